package net.pribevia.swatchit.data.models

import kotlin.math.ceil
import kotlin.math.round

/**
 * No division guard is needed: GaugeCount and GaugeSize reject zero, so no calculation divides by
 * zero.
 */
data class Gauge(
    val nrOfStitches: GaugeCount,
    val nrOfRows: GaugeCount,
    val size: GaugeSize,
) {
    /**
     * Rounds to one decimal place
     */
    fun calculateHeightFor(rows: Count): Size =
        rows.value
            .let { it * size.value / nrOfRows.value }
            .roundToOneDecimalPlace()
            .let { Size(it) }

    /**
     * Rounds to one decimal place
     */
    fun calculateWidthFor(stitches: Count): Size =
        stitches.value
            .let { it * size.value / nrOfStitches.value }
            .roundToOneDecimalPlace()
            .let { Size(it) }

    /**
     * Rounds up
     */
    fun calculateStitchesFor(width: Size): Count? =
        (width.value * nrOfStitches.value / size.value)
            .takeIf { it <= Long.MAX_VALUE }
            ?.let { Count(ceil(it).toLong()) }


    /**
     * Rounds up
     */
    fun calculateRowsFor(height: Size): Count? =
        (height.value * nrOfRows.value / size.value)
            .takeIf { it <= Long.MAX_VALUE }
            ?.let { Count(ceil(it).toLong()) }
}

/**
 * Example: 12.345 becomes round(123.45) / 10 = 12.3.
 */
private fun Double.roundToOneDecimalPlace(): Double {
    return round(this * 10) / 10
}
