package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.aggregates.swatch.Measurement

data class MeasurementsState(
    val items: List<MeasurementListItem>,
) {
    companion object {
        /**
         * Keeps the input order, and an empty list gives an empty state.
         */
        fun fromMeasurements(measurements: List<Measurement>): MeasurementsState =
            MeasurementsState(items = measurements.map(Measurement::toListItem))
    }
}
