package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.aggregates.preferences.SortDirection
import net.pribevia.swatchit.domain.aggregates.preferences.SwatchSort
import net.pribevia.swatchit.ui.enums.SortProperty
import net.pribevia.swatchit.ui.enums.toDomainEnum
import net.pribevia.swatchit.ui.enums.toUiEnum

data class SortState(
    val property: SortProperty,
    val descending: Boolean,
) {
    fun toSwatchSort(): SwatchSort =
        SwatchSort(
            property = property.toDomainEnum(),
            direction = if (descending) SortDirection.DESCENDING else SortDirection.ASCENDING,
        )

    companion object {
        fun default(): SortState = fromSwatchSort(SwatchSort.default())

        // descending is true only for DESCENDING, so toSwatchSort gives back the same direction.
        fun fromSwatchSort(swatchSort: SwatchSort): SortState =
            SortState(
                property = swatchSort.property.toUiEnum(),
                descending = swatchSort.direction == SortDirection.DESCENDING,
            )
    }
}
