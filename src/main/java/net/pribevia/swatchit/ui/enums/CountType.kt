package net.pribevia.swatchit.ui.enums

/**
 * UI-side mirror of MeasurementType; new entries need both mappings updated.
 */
enum class CountType {
    Stitches,
    Rows
}
