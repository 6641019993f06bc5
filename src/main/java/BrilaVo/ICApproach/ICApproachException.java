/*
 * Checked exception whose message explains a rejected IC method parameter.
 */
package BrilaVo.ICApproach;

public class ICApproachException extends Exception {

    public ICApproachException(String message) {
        super(message);
    }
}
