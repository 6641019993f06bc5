package BrilaVo.WordNetTreatment;

/**
 * The two depths of a synset in WordNet's hypernym hierarchy.
 */
public enum Depth {

    depthMin("DepthMin"),

    depthMax("DepthMax");
    /**
     * The name of the database column that holds this depth.
     */
    private String depthName;

    private Depth(String depthName) {
        this.depthName = depthName;
    }

    /**
     * @return The depth's column name.
     */
    public String getDepthName() {
        return depthName;
    }
}
