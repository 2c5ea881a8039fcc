@file:JvmName("CountTypeKt")

package net.pribevia.swatchit.ui.enums

import net.pribevia.swatchit.domain.aggregates.swatch.MeasurementType

/**
 * Exhaustive when without else, so adding an enum entry breaks compilation here.
 */
fun MeasurementType.toCountType() = when (this) {
    MeasurementType.Rows -> CountType.Rows
    MeasurementType.Stitches -> CountType.Stitches
}

fun CountType.toDataEnum() = when (this) {
    CountType.Rows -> MeasurementType.Rows
    CountType.Stitches -> MeasurementType.Stitches
}
