/*
 * Plain numeric copy of a Gauge for the UI. It converts the wrapper value classes to raw Int and
 * Double and back.
 */
package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.aggregates.swatch.Gauge
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeCount
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeSize

data class GaugeState(
    val nrOfStitches: Int,
    val nrOfRows: Int,
    val gaugeSize: Double
) {
    /**
     * Uses the constructors directly instead of create, since the numbers are already numeric.
     */
    fun toGauge(): Gauge {
        return Gauge(
            GaugeCount(nrOfStitches),
            GaugeCount(nrOfRows),
            GaugeSize(gaugeSize)
        )
    }

    companion object {

        /**
         * Unwraps the value of each gauge part.
         */
        fun fromGauge(gauge: Gauge): GaugeState {
            return GaugeState(
                gauge.nrOfStitches.value,
                gauge.nrOfRows.value,
                gauge.size.value
            )
        }
    }
}
