package net.pribevia.swatchit.domain.aggregates.swatch

/**
 * A sealed interface pairs a GaugeCount with the GaugeSize it spans. Stitches and Rows are its
 * only kinds, so a when over it needs no else branch.
 */
sealed interface Measurement {
  val count: GaugeCount
  val size: GaugeSize

  data class Stitches(
    override val count: GaugeCount,
    override val size: GaugeSize
  ) : Measurement

  data class Rows(
    override val count: GaugeCount,
    override val size: GaugeSize
  ) : Measurement
}
