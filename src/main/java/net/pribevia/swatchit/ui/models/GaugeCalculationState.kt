/*
 * Tracks whether a gauge calculation is pending, failed with a string-resource message, or
 * succeeded with a UI copy of the gauge.
 */
package net.pribevia.swatchit.ui.models

import androidx.annotation.StringRes
import net.pribevia.swatchit.domain.aggregates.swatch.Gauge

sealed interface GaugeCalculationState {

    data object NotCalculated : GaugeCalculationState

    data class Invalid(@StringRes val errorMessageId: Int) : GaugeCalculationState

    data class Valid(val gaugeState: GaugeState) : GaugeCalculationState

    companion object {

        /**
         * Always yields Valid, because an existing Gauge needs no further checks.
         */
        fun fromGauge(gauge: Gauge): GaugeCalculationState {
            return Valid(GaugeState.fromGauge(gauge))
        }
    }
}
