/*
 * Checks minimal path lengths on WordNet nouns and verbs. Synonyms give 0, an unrelated pair gives
 * more than 0, and an unknown word gives the non-treated value. The offset overload must count a
 * direct hypernym as one edge. Each test opens and closes its own connection.
 */
package BrilaVo.PathApproach;

import static org.junit.Assert.*;

import BrilaVo.DataBaseConnection.DataBaseConnection;
import BrilaVo.TestSettings;

import net.sf.extjwnl.data.POS;

import org.junit.Test;

public class MinPathLengthTest {

    @Test
    public void nounPathLengths() throws Exception {
        DataBaseConnection dbc = TestSettings.openConnection();
        MinPathLength mpl = new MinPathLength(TestSettings.wordNet(dbc, POS.NOUN));
        // car and automobile are expected to share a synset, so no edge lies between them.
        assertEquals(0, mpl.getMinPathLength("car", "automobile"), 0);
        assertTrue(mpl.getMinPathLength("rooster", "voyage") > 0);
        assertEquals(mpl.getNonTreatedValue(), mpl.getMinPathLength("car", "xyzzyq"), 0);
        // car#1 and its direct hypernym, motor vehicle#1
        assertEquals(1, mpl.getMinPathLength(2958343L, 3791235L), 0);
        dbc.closeConnection();
    }

    @Test
    public void verbsWithoutACommonAncestorAreNotTreated() throws Exception {
        DataBaseConnection dbc = TestSettings.openConnection();
        MinPathLength mpl = new MinPathLength(TestSettings.wordNet(dbc, POS.VERB));
        assertEquals(0, mpl.getMinPathLength("make", "earn"), 0);
        // These verbs are expected to share no ancestor, which yields the non-treated value rather
        // than a length.
        assertEquals(mpl.getNonTreatedValue(), mpl.getMinPathLength("correlate", "levy"), 0);
        dbc.closeConnection();
    }
}
