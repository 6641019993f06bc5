package BrilaVo.WordNetTreatment;

/**
 * Checked exception raised when WordNet or its topological parameters cannot be opened or built.
 */
public class WordnetTreatmentException extends Exception {

    public WordnetTreatmentException(String message) {
        super(message);
    }
}
