/*
 * Chooses the key that SwatchSort orders swatches by: name, creation date or stitch gauge.
 */
package net.pribevia.swatchit.domain.aggregates.preferences

enum class SortProperty {
    NAME,
    DATE,
    GAUGE_STITCHES,
}
