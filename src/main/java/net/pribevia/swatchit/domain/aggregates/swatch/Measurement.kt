package net.pribevia.swatchit.domain.aggregates.swatch

sealed interface Measurement {
  val count: GaugeCount
  val size: GaugeSize

  /**
   * Private constructors leave no way to build either case from this file.
   */
  data class Stitches private constructor(
    override val count: GaugeCount,
    override val size: GaugeSize
  ) : Measurement

  data class Rows private constructor(
    override val count: GaugeCount,
    override val size: GaugeSize
  ) : Measurement
}
