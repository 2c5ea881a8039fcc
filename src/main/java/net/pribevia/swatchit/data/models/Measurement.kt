package net.pribevia.swatchit.data.models

/**
 * The private constructor allows creation only from inside this class.
 */
data class Measurement private constructor(
    val gaugeCount: GaugeCount,
    val size: GaugeSize,
    val measurementType: MeasurementType,
)
