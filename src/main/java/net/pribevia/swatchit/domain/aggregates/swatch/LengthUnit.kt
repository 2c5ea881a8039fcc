package net.pribevia.swatchit.domain.aggregates.swatch

/**
 * The only length unit defined is CM, which GaugeSize always uses.
 */
enum class LengthUnit {
  CM;
}
