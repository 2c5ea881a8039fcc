/*
 * Checks Gauge's conversions for a gauge of 20 stitches and 24 rows per 10 cm: lengths round to
 * one decimal, counts round up, and counts too large for a Long give null.
 */
package net.pribevia.swatchit.domain

import net.pribevia.swatchit.domain.aggregates.swatch.Count
import net.pribevia.swatchit.domain.aggregates.swatch.Gauge
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeCount
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeSize
import net.pribevia.swatchit.domain.aggregates.swatch.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GaugeTest {
    private val gauge = Gauge(GaugeCount(20), GaugeCount(24), GaugeSize(10.0))

    @Test
    fun widthAndHeightAreRoundedToOneDecimal() {
        // 22 stitches * 10 cm / 20 stitches = 11.0 exactly, so only the height shows rounding.
        assertEquals(Size(11.0), gauge.calculateWidthFor(22))
        // 22 rows * 10 cm / 24 rows = 9.1666 -> 9.2
        assertEquals(Size(9.2), gauge.calculateHeightFor(22))
    }

    @Test
    fun stitchesAndRowsAreRoundedUp() {
        // 10.1 cm * 20 / 10 = 20.2 -> 21 stitches
        assertEquals(Count(21), gauge.calculateStitchesFor(Size(10.1)))
        // 5 cm * 24 / 10 = 12 rows exactly
        assertEquals(Count(12), gauge.calculateRowsFor(Size(5.0)))
    }

    @Test
    fun countsPastLongRangeGiveNull() {
        val dense = Gauge(GaugeCount(99), GaugeCount(99), GaugeSize(0.1))
        // 1e18 cm * 99 / 0.1 cm is about 9.9e20, above Long.MAX_VALUE of about 9.22e18.
        assertNull(dense.calculateStitchesFor(Size(1e18)))
        assertNull(dense.calculateRowsFor(Size(1e18)))
    }
}
