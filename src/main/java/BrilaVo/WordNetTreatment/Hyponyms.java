package BrilaVo.WordNetTreatment;

/**
 * The hyponym information an IC computing method may use: their cardinality, their leaves or their
 * depth max.
 */
public enum Hyponyms {

    HypCard("HypCard"),

    HypLeaf("HypLeaf"),

    HypDepthmax("HypDepthmax");
    /**
     * The name appended to an IC column name.
     */
    private String hyponymName;

    private Hyponyms(String hyponymName) {
        this.hyponymName = hyponymName;
    }

    /**
     * @return The hyponyms' name.
     */
    public String getHyponymName() {
        return hyponymName;
    }
}
