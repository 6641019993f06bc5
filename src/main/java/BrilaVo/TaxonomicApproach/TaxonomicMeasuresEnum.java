package BrilaVo.TaxonomicApproach;

/**
 * Define the taxonomic measure type variable.
 */
public enum TaxonomicMeasuresEnum {

    WuPalmer1994(0),

    LeacockChodorow1998(0);
    /**
     * The value each measure reports for terms that were not treated.
     */
    private double nonTreatedValue;

    private TaxonomicMeasuresEnum(double nonTreatedValue) {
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
