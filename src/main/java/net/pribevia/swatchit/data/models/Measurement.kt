/*
 * Pairs a GaugeCount and GaugeSize with what was counted.
 */
package net.pribevia.swatchit.data.models

data class Measurement(
    val gaugeCount: GaugeCount,
    val size: GaugeSize,
    val measurementType: MeasurementType,
)
