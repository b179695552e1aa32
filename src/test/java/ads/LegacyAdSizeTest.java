/*
 * Checks that BANNER measures 320 by 50 and equals a LegacyAdSize built from 320-by-50 dimensions.
 */
package ads;

import static org.junit.Assert.assertEquals;

import adformats.AdDimensions;

import org.junit.Test;

public class LegacyAdSizeTest {
    @Test
    public void bannerIs320By50AndEqualsThatSize() {
        assertEquals(320, LegacyAdSize.BANNER.getWidth());
        assertEquals(50, LegacyAdSize.BANNER.getHeight());
        assertEquals(new LegacyAdSize(new AdDimensions(320, 50)), LegacyAdSize.BANNER);
        // Equal objects must have equal hash codes, so both are asserted.
        assertEquals(new LegacyAdSize(new AdDimensions(320, 50)).hashCode(), LegacyAdSize.BANNER.hashCode());
    }
}
