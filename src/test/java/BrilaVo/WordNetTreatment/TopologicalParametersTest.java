/*
 * Checks the topological table built by WordNetProcessing through TopologicalParameters, using
 * car#1's hypernyms and depths and an id that has no row. It also checks that a database failure
 * during construction surfaces as WordnetTreatmentException.
 */
package BrilaVo.WordNetTreatment;

import static org.junit.Assert.*;

import BrilaVo.DataBaseConnection.DataBaseConnection;
import BrilaVo.TestSettings;

import java.util.Vector;

import net.sf.extjwnl.data.POS;

import org.junit.Test;

public class TopologicalParametersTest {

    @Test
    public void theBuiltTableHoldsEachSynsetsDepthsAndHypernyms() throws Exception {
        DataBaseConnection dbc = TestSettings.openConnection();
        WordNetProcessing wp = TestSettings.wordNet(dbc, POS.NOUN);
        // Passing wp.getVersion() makes the table name match the one WordNetProcessing built.
        TopologicalParameters tp = new TopologicalParameters(dbc, wp.getVersion(), POS.NOUN);
        // car#1: itself first, then motor vehicle#1 above it, up to entity, the one noun root
        Vector hypernyms = tp.getHypernyms(2958343L);
        assertEquals(2958343L, hypernyms.firstElement());
        assertTrue(hypernyms.contains(3791235L));
        assertTrue(hypernyms.contains(1740L));
        // Clearing the returned vector and querying again shows that each call returns a fresh
        // vector, untouched by caller changes.
        hypernyms.clear();
        assertEquals(2958343L, tp.getHypernyms(2958343L).firstElement());
        // The minimum and maximum depths differ by one, so car#1 has at least two hypernym routes
        // of different lengths to the root.
        assertEquals(10, tp.getDepth(2958343L, Depth.depthMin));
        assertEquals(11, tp.getDepth(2958343L, Depth.depthMax));
        // The root has no hypernyms, so both of its depths are 0.
        assertEquals(0, tp.getDepth(1740L, Depth.depthMax));
        // An id without a row gives -1 for the depth and an empty vector.
        assertEquals(-1, tp.getDepth(1L, Depth.depthMin));
        assertTrue(tp.getHypernyms(1L).isEmpty());
        dbc.closeConnection();
    }

    @Test
    public void aDatabaseErrorBecomesAWordnetTreatmentException() throws Exception {
        DataBaseConnection dbc = TestSettings.openConnection();
        // Closing first makes the constructor's information_schema query fail, and the constructor
        // wraps the SQLException.
        dbc.closeConnection();
        assertThrows(WordnetTreatmentException.class, () -> TestSettings.wordNet(dbc, POS.NOUN));
    }
}
