package BrilaVo.ICApproach;

/**
 * Define the implemented IC measure type variable.
 */
public enum ICMeasure {

    Lin1998(0),

    Resnik1995(0),

    Pirro2009(-1000000),

    Meng2012(0),

    JiangConrath1997(1000000);
    /**
     * The value each measure reports for terms that were not treated.
     */
    private double nonTreatedValue;

    private ICMeasure(double nonTreatedValue) {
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
