/*
 * Says whether a Measurement counts stitches or rows.
 */
package net.pribevia.swatchit.data.models

enum class MeasurementType {
    Stitches,
    Rows
}
