package net.pribevia.swatchit.domain.aggregates.swatch

/**
 * Domain-side counterpart of CountType; CountTypeKt maps the two both ways.
 */
enum class MeasurementType {
    Stitches,
    Rows
}
