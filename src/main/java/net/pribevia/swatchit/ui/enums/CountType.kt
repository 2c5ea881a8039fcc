/*
 * Mirrors MeasurementType for the UI with two exhaustive mappings; adding a constant to either
 * enum fails compilation until both when blocks handle it.
 */
package net.pribevia.swatchit.ui.enums

import net.pribevia.swatchit.domain.aggregates.swatch.MeasurementType

enum class CountType {
    Stitches,
    Rows
}

fun MeasurementType.toCountType() = when (this) {
    MeasurementType.Rows -> CountType.Rows
    MeasurementType.Stitches -> CountType.Stitches
}

fun CountType.toDataEnum() = when (this) {
    CountType.Rows -> MeasurementType.Rows
    CountType.Stitches -> MeasurementType.Stitches
}
