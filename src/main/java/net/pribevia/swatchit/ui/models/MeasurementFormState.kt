/*
 * Holds the form input for one gauge measurement as two validated fields and turns it into a
 * domain Measurement of the same kind, rows or stitches. isValid is true only when both fields are
 * Valid, and toMeasurement hands the raw field values to GaugeCount.create and GaugeSize.create
 * without checking them itself.
 */
package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.aggregates.swatch.GaugeCount
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeSize
import net.pribevia.swatchit.domain.aggregates.swatch.Measurement

sealed interface MeasurementFormState {
    val count: ValidatedInput
    val size: ValidatedInput

    fun toMeasurement(): Measurement
    /**
     * One invalid field, count or size, makes the whole form invalid.
     */
    fun isValid(): Boolean = count is ValidatedInput.Valid && size is ValidatedInput.Valid

    data class Rows(
        override val count: ValidatedInput,
        override val size: ValidatedInput,
    ) : MeasurementFormState {
        override fun toMeasurement(): Measurement.Rows = Measurement.Rows(
            GaugeCount.create(count.value),
            GaugeSize.create(size.value),
        )
    }

    data class Stitches(
        override val count: ValidatedInput,
        override val size: ValidatedInput,
    ) : MeasurementFormState {
        override fun toMeasurement(): Measurement.Stitches = Measurement.Stitches(
            GaugeCount.create(count.value),
            GaugeSize.create(size.value),
        )
    }
}
