package BrilaVo.FeaturesApproach;

/**
 * Define the implemented features-based measure type variable.
 */
public enum FeaturesMeasuresEnum {

    Rodriguez_2003(0),

    XSimilarity_2006(0),

    Tversky_1977(0);
    /**
     * The value each measure reports for terms that were not treated.
     */
    private double nonTreatedValue;

    private FeaturesMeasuresEnum(double nonTreatedValue) {
        this.nonTreatedValue = nonTreatedValue;
    }

    /**
     * Return the corresponding value for non-treated terms.
     * @return nonTreatedValue
     */
    public double getNonTreatedValue() {
        return nonTreatedValue;
    }
}
