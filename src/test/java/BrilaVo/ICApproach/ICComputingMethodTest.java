/*
 * Checks how IC computing methods name their database column and guard their parameters. The
 * column name is the method's base name followed by the depth and hyponym names it uses. Setting a
 * parameter a method does not use throws ICApproachException.
 */
package BrilaVo.ICApproach;

import static org.junit.Assert.*;

import BrilaVo.WordNetTreatment.Depth;
import BrilaVo.WordNetTreatment.Hyponyms;

import org.junit.Test;

public class ICComputingMethodTest {

    @Test
    public void columnNameAppendsTheParametersInUse() {
        // Zhou2008 appends both the depth name (DepthMax) and the hyponym name (HypCard).
        // Sebti2008 uses neither, so it gets no suffix.
        assertEquals("ZhouICDepthMaxHypCard", ICComputingMethod.Zhou2008.getICColumnName());
        assertEquals("SebtiIC", ICComputingMethod.Sebti2008.getICColumnName());
    }

    @Test
    public void aParameterThatIsNotUsedCannotBeSet() {
        assertThrows(ICApproachException.class, () -> ICComputingMethod.Seco2004.setDepth(Depth.depthMin));
        assertThrows(ICApproachException.class, () -> ICComputingMethod.Sebti2008.setHyponyms(Hyponyms.HypLeaf));
    }

    @Test
    public void anAllowedChangeShowsInTheColumnName() throws ICApproachException {
        // Enum constants are shared for the whole JVM run, so the finally block puts back depthMax
        // and HypDepthmax even when an assertion fails.
        try {
            ICComputingMethod.Meng2012.setDepth(Depth.depthMin);
            ICComputingMethod.Meng2012.setHyponyms(Hyponyms.HypLeaf);
            assertEquals("MengICDepthMinHypLeaf", ICComputingMethod.Meng2012.getICColumnName());
        } finally {
            ICComputingMethod.Meng2012.setDepth(Depth.depthMax);
            ICComputingMethod.Meng2012.setHyponyms(Hyponyms.HypDepthmax);
        }
    }
}
