/*
 * Holds a knitted swatch's stitch and row counts over a measured size and converts between counts
 * and lengths by simple proportion.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import kotlin.math.ceil
import kotlin.math.round

data class Gauge(
  val nrOfStitches: GaugeCount,
  val nrOfRows: GaugeCount,
  val size: GaugeSize
) {
  /**
   * Example with size 10, 20 stitches and 30 rows: 45 rows give 45*10/30 = 15.0.
   */
  fun calculateHeightFor(rows: Long): Size = (rows * size.value / nrOfRows.value)
    .roundToOneDecimalPlace()
    .let { Size(it) }

  fun calculateWidthFor(stitches: Long): Size = (stitches * size.value / nrOfStitches.value)
    .roundToOneDecimalPlace()
    .let { Size(it) }

  /**
   * With the same gauge, width 7.5 gives 7.5*20/10 = 15.0; ceil rounds any fraction up, so 15.1
   * becomes 16.
   */
  fun calculateStitchesFor(width: Size): Count? {
    val count = width.value * nrOfStitches.value / size.value
    return if (count > Long.MAX_VALUE) null
    else Count(ceil(count).toLong())
  }

  fun calculateRowsFor(height: Size): Count? {
    val count = height.value * nrOfRows.value / size.value
    return if (count > Long.MAX_VALUE) null
    else Count(ceil(count).toLong())
  }
}

/**
 * kotlin.math.round rounds ties to even, so 7.25 becomes 72.5, then 72, then 7.2.
 */
internal fun Double.roundToOneDecimalPlace() = round(this * 10) / 10
