package net.pribevia.swatchit.domain.aggregates.swatch

/**
 * Domain-side counterpart of CountType; CountType.kt maps the two both ways.
 */
enum class MeasurementType {
    Stitches,
    Rows
}
