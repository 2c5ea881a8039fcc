/*
 * Checks Swatch's gauge calculation from measurements and the errors when no gauge can be made. It
 * also checks SwatchSort over name, date and stitch gauge in both directions, and which fields go
 * into searchText. One helper builds minimal swatches, optionally with a stitch gauge, and two
 * more build stitch and row measurements.
 */
package net.pribevia.swatchit.domain

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.aggregates.preferences.SortDirection.ASCENDING
import net.pribevia.swatchit.domain.aggregates.preferences.SortDirection.DESCENDING
import net.pribevia.swatchit.domain.aggregates.preferences.SortProperty
import net.pribevia.swatchit.domain.aggregates.preferences.SwatchSort
import net.pribevia.swatchit.domain.aggregates.swatch.EpochMillis
import net.pribevia.swatchit.domain.aggregates.swatch.Gauge
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeCount
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeSize
import net.pribevia.swatchit.domain.aggregates.swatch.KnittingNeedleSize
import net.pribevia.swatchit.domain.aggregates.swatch.Measurement
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchId
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchName
import net.pribevia.swatchit.domain.aggregates.swatch.Yarn
import net.pribevia.swatchit.domain.aggregates.swatch.YarnManufacturer
import net.pribevia.swatchit.domain.aggregates.swatch.YarnName
import net.pribevia.swatchit.domain.resultWrappers.CalculationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SwatchTest {
    /**
     * Needle size is fixed at 3.5 and a null name leaves the swatch unnamed. When stitches is
     * given, the gauge is replaced with that stitch count, 30 rows and 10 cm, so sorting by stitch
     * gauge depends only on that argument.
     */
    private fun swatch(id: Int, name: String?, date: Long, stitches: Int? = null) = Swatch.create(
        KnittingNeedleSize.SIZE_3_5, createdAt = EpochMillis(date), id = SwatchId(id),
        name = name?.let { SwatchName.create(it) },
    ).let { s -> stitches?.let { s.withUpdatedGauge(Gauge(GaugeCount(it), GaugeCount(30), GaugeSize(10.0))) } ?: s }

    private fun stitches(count: Int, size: Double) = Measurement.Stitches(GaugeCount(count), GaugeSize(size))
    private fun rows(count: Int, size: Double) = Measurement.Rows(GaugeCount(count), GaugeSize(size))

    @Test
    fun gaugeIsTheRoundedUpAverageOverTenCentimetres() {
        // Per 10 cm the stitch measurements give 22 and 12 * 10 / 5 = 24, which average to 23; the
        // single row measurement gives 30.
        val swatch = swatch(1, "a", 1).withNewMeasurements(listOf(stitches(22, 10.0), rows(30, 10.0), stitches(12, 5.0)))
        assertEquals(CalculationResult.Success(Gauge(GaugeCount(23), GaugeCount(30), GaugeSize(10.0))),
            swatch.calculateGaugeFromMeasurements())
        // 22 and 21 over 10 cm average 21.5, which rounds up to 22
        assertEquals(GaugeCount(22), (swatch(1, "a", 1).withNewMeasurements(listOf(stitches(22, 10.0), stitches(21, 10.0), rows(1, 1.0)))
            .calculateGaugeFromMeasurements() as CalculationResult.Success).data.nrOfStitches)
    }

    @Test
    fun gaugeNeedsUsableStitchAndRowMeasurements() {
        val base = swatch(1, "a", 1)
        assertEquals(CalculationResult.Error(R.string.no_measurements), base.calculateGaugeFromMeasurements())
        assertEquals(CalculationResult.Error(R.string.no_rows), base.withMeasurement(stitches(20, 10.0)).calculateGaugeFromMeasurements())
        assertEquals(CalculationResult.Error(R.string.no_stitches), base.withMeasurement(rows(20, 10.0)).calculateGaugeFromMeasurements())
        // 99 stitches over 1 cm is 990 over 10 cm, past the gauge's limit
        assertEquals(CalculationResult.Error(R.string.count_too_high),
            base.withNewMeasurements(listOf(stitches(99, 1.0), rows(20, 10.0))).calculateGaugeFromMeasurements())
    }

    @Test
    fun sortsByEachPropertyInBothDirectionsWithMissingKeysLast() {
        // Names, dates and stitch gauges are chosen so that each property orders the three
        // swatches differently; banana has no gauge and unnamed has no name.
        val apple = swatch(1, "apple", 3, stitches = 20)
        val banana = swatch(2, "Banana", 1)
        val unnamed = swatch(3, null, 2, stitches = 10)
        val all = listOf(unnamed, banana, apple)
        fun sorted(property: SortProperty, up: Boolean) =
            SwatchSort(property, if (up) ASCENDING else DESCENDING).apply(all).map { it.id!!.value }

        // apple before Banana holds only when case is ignored; a plain comparison would put the
        // capital B first.
        assertEquals(listOf(1, 2, 3), sorted(SortProperty.NAME, true))
        // In descending order the unnamed swatch still comes last, so a missing key is treated as
        // neither smallest nor largest.
        assertEquals(listOf(2, 1, 3), sorted(SortProperty.NAME, false))
        assertEquals(listOf(2, 3, 1), sorted(SortProperty.DATE, true))
        assertEquals(listOf(1, 3, 2), sorted(SortProperty.DATE, false))
        // banana has no gauge and stays last in both directions, while the swatches with 10 and 20
        // stitches swap places.
        assertEquals(listOf(3, 1, 2), sorted(SortProperty.GAUGE_STITCHES, true))
        assertEquals(listOf(1, 3, 2), sorted(SortProperty.GAUGE_STITCHES, false))
    }

    @Test
    fun searchTextHoldsNameAndYarnOnly() {
        // Needle size and creation date are set but absent from the expected text; the second
        // check rejects the word value anywhere in it.
        val swatch = Swatch.create(KnittingNeedleSize.SIZE_4_0, createdAt = EpochMillis(1), name = SwatchName.create("Socks"),
            yarn = Yarn.create(YarnName.create("Merino"), YarnManufacturer.create("Drops")))
        assertEquals("Socks Merino Drops", swatch.searchText)
        assertFalse(swatch.searchText.contains("value"))
    }
}
