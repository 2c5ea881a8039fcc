/*
 * Flat display values for one measurement in a list, with rows and stitches variants sharing count
 * and size.
 */
package net.pribevia.swatchit.ui.models

sealed interface MeasurementListItem {
    val count: Int
    val size: Double

    data class Rows(
        override val count: Int,
        override val size: Double,
    ) : MeasurementListItem

    data class Stitches(
        override val count: Int,
        override val size: Double,
    ) : MeasurementListItem
}
