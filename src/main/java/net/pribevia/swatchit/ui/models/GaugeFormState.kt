/*
 * Form model for entering a gauge as three validated text inputs. The screen checks it with
 * isEmpty and isValid, builds a domain Gauge from the text with toGauge, and prefills it from a
 * stored gauge with fromGauge.
 */
package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.aggregates.swatch.Gauge
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeCount
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeSize

data class GaugeFormState(
    val nrOfStitches: ValidatedInput,
    val nrOfRows: ValidatedInput,
    val size: ValidatedInput
) {
    /**
     * True only if every one of the three inputs reports itself as blank.
     */
    fun isEmpty(): Boolean = listOf(nrOfStitches, nrOfRows, size).all(ValidatedInput::isBlank)

    /**
     * Checks only the input types, not the text, so parsing is left to toGauge.
     */
    fun isValid(): Boolean =
        nrOfStitches is ValidatedInput.Valid && nrOfRows is ValidatedInput.Valid && size is ValidatedInput.Valid

    /**
     * Passes the raw text values to the create factories of GaugeCount and GaugeSize.
     */
    fun toGauge(): Gauge {
        return Gauge(
            GaugeCount.create(nrOfStitches.value),
            GaugeCount.create(nrOfRows.value),
            GaugeSize.create(size.value)
        )
    }

    companion object {
        fun init(): GaugeFormState {
            return GaugeFormState(
                ValidatedInput.Valid(),
                ValidatedInput.Valid(),
                ValidatedInput.Valid()
            )
        }

        /**
         * A null gauge gives the empty init form; otherwise each part's toString text is shown as
         * valid input.
         */
        fun fromGauge(gauge: Gauge?): GaugeFormState {
            return gauge?.let {
                GaugeFormState(
                    ValidatedInput.Valid(it.nrOfStitches.toString()),
                    ValidatedInput.Valid(it.nrOfRows.toString()),
                    ValidatedInput.Valid(it.size.toString())
                )
            } ?: init()
        }
    }
}
