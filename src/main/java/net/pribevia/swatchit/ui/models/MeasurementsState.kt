/*
 * Builds the list screen state by mapping each domain Measurement, in order, to a list item of the
 * same kind with count and size unwrapped to plain numbers.
 */
package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.aggregates.swatch.Measurement

data class MeasurementsState(
    val items: List<MeasurementListItem>,
) {
    companion object {
        fun fromMeasurements(measurements: List<Measurement>): MeasurementsState =
            MeasurementsState(items = measurements.map(Measurement::toListItem))
    }
}

/**
 * The when has no else branch, so a new Measurement subtype stops this from compiling until it is
 * mapped here.
 */
internal fun Measurement.toListItem(): MeasurementListItem =
    when (this) {
        is Measurement.Stitches -> MeasurementListItem.Stitches(
            count = this.count.value,
            size = this.size.value,
        )

        is Measurement.Rows -> MeasurementListItem.Rows(
            count = this.count.value,
            size = this.size.value,
        )
    }
