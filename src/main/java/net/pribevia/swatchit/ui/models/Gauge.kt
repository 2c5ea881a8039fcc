/*
 * Holds a measured knitting gauge: stitch and row counts over a given length.
 */
package net.pribevia.swatchit.ui.models

data class Gauge(
    val nrOfStitches: Int,
    val nrOfRows: Int,
    val gaugeLength: Double,
)
