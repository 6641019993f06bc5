/*
 * Checks Pearson and Spearman against hand-worked values. It also checks that each filtering
 * overload drops exactly the couples at its measure's non-treated value. On real AG203 couples,
 * the path overload must give the same result as filtering by hand. Inputs of unequal length must
 * be refused.
 */
package DorviNex;

import static org.junit.Assert.*;

import BrilaVo.FeaturesApproach.FeaturesMeasuresEnum;
import BrilaVo.ICApproach.ICMeasure;
import BrilaVo.PathApproach.MinPathLength;
import BrilaVo.TaxonomicApproach.TaxonomicMeasuresEnum;
import BrilaVo.TestSettings;
import BrilaVo.DataBaseConnection.DataBaseConnection;

import java.util.Iterator;

import org.junit.Test;

public class CorrelationTest {

    /**
     * Shared by several tests; the second couple is the one each filtering test drops.
     */
    private static final double[] JUDGMENTS = {1, 2, 3, 4};
    // With the second couple left out: {1,3,4} against {1,3,2}, deviations {-5/3,1/3,4/3} and
    // {-1,1,0}, so Pearson is 2 / sqrt(42/9 * 2) = 6 / sqrt(84); the ranks are {1,2,3} and {1,3,2},
    // so Spearman is 0.5.
    private static final double PEARSON = 6 / Math.sqrt(84), SPEARMAN = 0.5;

    @Test
    public void pearsonAndSpearmanMatchHandWorkedValues() throws CorrelationException {
        // Spearman gets {1,30,2}, which ranks the same as {1,3,2}, so the same 0.5 shows that it
        // depends only on ranks.
        assertEquals(PEARSON, Correlation.computePearsonCorrelation(new double[]{1, 3, 4}, new double[]{1, 3, 2}), 1e-12);
        assertEquals(SPEARMAN, Correlation.computeSpearmanCorrelation(new double[]{1, 3, 4}, new double[]{1, 30, 2}), 1e-12);
    }

    @Test
    public void eachMeasureTypeDropsTheCouplesAtItsNonTreatedValue() throws CorrelationException {
        TaxonomicMeasuresEnum tm = TaxonomicMeasuresEnum.WuPalmer1994;
        ICMeasure wic = ICMeasure.JiangConrath1997;
        FeaturesMeasuresEnum fm = FeaturesMeasuresEnum.Tversky_1977;
        // Each array holds its measure's non-treated value at index 1. Dropping that couple leaves
        // {1,3,4} against {1,3,2}, the case worked out above.
        double[] t = {1, tm.getNonTreatedValue(), 3, 2}, i = {1, wic.getNonTreatedValue(), 3, 2}, f = {1, fm.getNonTreatedValue(), 3, 2};
        // All three overloads must match the hand-worked figures for the three couples that
        // remain.
        assertEquals(PEARSON, Correlation.computePearsonCorrelationWithoutNonTreatedCouples(JUDGMENTS, t, tm), 1e-12);
        assertEquals(SPEARMAN, Correlation.computeSpearmanCorrelationWithoutNonTreatedCouples(JUDGMENTS, t, tm), 1e-12);
        assertEquals(PEARSON, Correlation.computePearsonCorrelationWithoutNonTreatedCouples(JUDGMENTS, i, wic), 1e-12);
        assertEquals(SPEARMAN, Correlation.computeSpearmanCorrelationWithoutNonTreatedCouples(JUDGMENTS, i, wic), 1e-12);
        assertEquals(PEARSON, Correlation.computePearsonCorrelationWithoutNonTreatedCouples(JUDGMENTS, f, fm), 1e-12);
        assertEquals(SPEARMAN, Correlation.computeSpearmanCorrelationWithoutNonTreatedCouples(JUDGMENTS, f, fm), 1e-12);
    }

    @Test
    public void minPathLengthDropsTheCoupleWithAnUnknownWord() throws Exception {
        DataBaseConnection dbc = TestSettings.openConnection();
        // The WordNet view uses AG203's own POS, as the example program does.
        MinPathLength mpl = new MinPathLength(TestSettings.wordNet(dbc, Benchmarks.AG203.getPOS()));
        // AG203's couples 39 to 45; the 43rd, media/gain, has a word that WordNet does not index.
        double[] judgments = new double[7], computed = new double[7], kept = new double[6], keptValues = new double[6];
        Iterator<WordCoupleBenchmark> it = Benchmarks.AG203.getIterator();
        // While i is negative, the loop only advances the iterator. From i = 0 to 6 it fills the
        // arrays, and only the couple at i == 3 is kept out of kept and keptValues, so k ends at
        // 6.
        for (int i = -39, k = 0; i < 7; i++) {
            WordCoupleBenchmark c = it.next();
            if (i >= 0) {
                judgments[i] = c.getJudgment();
                computed[i] = mpl.getMinPathLength(c.getWord1(), c.getWord2());
                if (i != 3) {
                    kept[k] = judgments[i];
                    keptValues[k++] = computed[i];
                }
            }
        }
        // Closed before the assertions, since every value is already computed.
        dbc.closeConnection();
        // Confirms the couple really is non-treated; otherwise the filtered and unfiltered inputs
        // would not correspond.
        assertEquals(mpl.getNonTreatedValue(), computed[3], 0);
        // The filtering overload must equal the plain method applied to the arrays filtered by
        // hand.
        assertEquals(Correlation.computePearsonCorrelation(kept, keptValues),
                Correlation.computePearsonCorrelationWithoutNonTreatedCouples(judgments, computed, mpl), 1e-12);
        assertEquals(Correlation.computeSpearmanCorrelation(kept, keptValues),
                Correlation.computeSpearmanCorrelationWithoutNonTreatedCouples(judgments, computed, mpl), 1e-12);
    }

    @Test
    public void unequalLengthsAreRefused() {
        // JUDGMENTS has four entries against these three. Every method, including both filtering
        // overloads, must throw CorrelationException rather than pair up only part of the values.
        double[] three = {1, 2, 3};
        assertThrows(CorrelationException.class, () -> Correlation.computePearsonCorrelation(JUDGMENTS, three));
        assertThrows(CorrelationException.class, () -> Correlation.computeSpearmanCorrelation(JUDGMENTS, three));
        assertThrows(CorrelationException.class, () -> Correlation.computePearsonCorrelationWithoutNonTreatedCouples(JUDGMENTS, three, ICMeasure.Lin1998));
        assertThrows(CorrelationException.class, () -> Correlation.computeSpearmanCorrelationWithoutNonTreatedCouples(JUDGMENTS, three, FeaturesMeasuresEnum.Rodriguez_2003));
    }
}
