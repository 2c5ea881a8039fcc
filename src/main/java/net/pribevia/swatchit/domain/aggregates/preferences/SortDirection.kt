/*
 * Chooses whether SwatchSort orders swatches by a rising or a falling key.
 */
package net.pribevia.swatchit.domain.aggregates.preferences

enum class SortDirection {
    ASCENDING,
    DESCENDING,
}
