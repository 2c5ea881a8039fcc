/*
 * Lists the length units a GaugeSize can carry; CM only.
 */
package net.pribevia.swatchit.data.models

enum class LengthUnit {
    CM,
}
