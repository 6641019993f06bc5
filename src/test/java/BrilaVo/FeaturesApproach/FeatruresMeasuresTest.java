/*
 * Exercises the three features measures on the noun WordNet. For each measure, the synonyms car
 * and automobile must score the top value and an unrelated pair must score lower. A word WordNet
 * does not hold must give exactly the enum's non-treated value. One FeatruresMeasures and one
 * connection serve all tests.
 */
package BrilaVo.FeaturesApproach;

import static org.junit.Assert.*;

import BrilaVo.DataBaseConnection.DataBaseConnection;
import BrilaVo.TestSettings;
import BrilaVo.WordNetTreatment.Depth;

import net.sf.extjwnl.data.POS;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FeatruresMeasuresTest {

    private static DataBaseConnection dbc;
    private static FeatruresMeasures fm;

    /**
     * Static and run once, because building the WordNet view may create the topological table,
     * which is slow to repeat per test.
     */
    @BeforeClass
    public static void open() throws Exception {
        dbc = TestSettings.openConnection();
        fm = new FeatruresMeasures(TestSettings.wordNet(dbc, POS.NOUN));
    }

    @AfterClass
    public static void close() throws Exception {
        dbc.closeConnection();
    }

    @Test
    public void rodriguez2003() throws Exception {
        // For Rodriguez the top score is 3.0, while the other two measures top out at 1.0.
        assertEquals(3.0, fm.Rodriguez_2003("car", "automobile", Depth.depthMax), 1e-12);
        assertTrue(fm.Rodriguez_2003("rooster", "voyage", Depth.depthMax) < 3.0);
        // A delta of 0 demands the exact non-treated value. The unknown word is placed second here
        // and first in the XSimilarity case, so both argument positions are covered.
        assertEquals(FeaturesMeasuresEnum.Rodriguez_2003.getNonTreatedValue(), fm.Rodriguez_2003("car", "xyzzyq", Depth.depthMax), 0);
    }

    @Test
    public void xSimilarity2006() throws Exception {
        assertEquals(1.0, fm.XSimilarity_2006("car", "automobile"), 1e-12);
        assertTrue(fm.XSimilarity_2006("rooster", "voyage") < 1.0);
        assertEquals(FeaturesMeasuresEnum.XSimilarity_2006.getNonTreatedValue(), fm.XSimilarity_2006("xyzzyq", "car"), 0);
    }

    @Test
    public void tversky1977() throws Exception {
        assertEquals(1.0, fm.Tversky_1977("car", "automobile"), 1e-12);
        assertTrue(fm.Tversky_1977("rooster", "voyage") < 1.0);
        assertEquals(FeaturesMeasuresEnum.Tversky_1977.getNonTreatedValue(), fm.Tversky_1977("car", "xyzzyq"), 0);
    }
}
