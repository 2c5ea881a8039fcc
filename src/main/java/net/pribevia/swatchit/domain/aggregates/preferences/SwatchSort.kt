/*
 * Orders swatches by one chosen property and direction: apply picks a key selector for the
 * property, and createComparator turns it into an ascending or descending comparator.
 */
package net.pribevia.swatchit.domain.aggregates.preferences

import java.util.Locale
import net.pribevia.swatchit.domain.aggregates.preferences.SortDirection.ASCENDING
import net.pribevia.swatchit.domain.aggregates.preferences.SortProperty.DATE
import net.pribevia.swatchit.domain.aggregates.preferences.SortProperty.GAUGE_STITCHES
import net.pribevia.swatchit.domain.aggregates.preferences.SortProperty.NAME
import net.pribevia.swatchit.domain.aggregates.swatch.Gauge
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch

data class SwatchSort(
    val property: SortProperty,
    val direction: SortDirection,
) {
    private fun <T: Comparable<T>> createComparator(selector: (Swatch) -> T?) =
        if (direction == ASCENDING) {
            compareBy<Swatch, T?>(nullsLast(naturalOrder()), selector)
        } else {
            // Kotlin's compareValues ranks null below any value, so reversing it also puts
            // swatches with a null key last, matching the ascending branch.
            compareByDescending<Swatch>(selector)
        }

    fun apply(items: List<Swatch>): List<Swatch> {
        val comparator = when (property) {
            NAME -> createComparator { it.name?.value?.lowercase(Locale.getDefault()) }
            DATE -> createComparator { it.createdAt.value }
            // The key is stitches per unit of size, so 20 stitches over a size of 10 gives 2; a
            // swatch without a gauge gets a null key.
            GAUGE_STITCHES -> createComparator { swatch -> swatch.gauge?.let { gauge: Gauge -> gauge.nrOfStitches.value / gauge.size.value } }
        }

        return items.sortedWith(comparator)
    }

    companion object {
        val DEFAULT_PROPERTY = DATE
        val DEFAULT_DIRECTION = ASCENDING

        fun default() = SwatchSort(DEFAULT_PROPERTY, DEFAULT_DIRECTION)
    }
}
