package net.pribevia.swatchit.domain.aggregates.swatch

import kotlin.math.round

/**
 * Rounds half away from zero at the first decimal: 2.35 becomes 2.4, and -2.35 becomes -2.4.
 */
internal fun Double.roundToOneDecimalPlace() = round(this * 10) / 10
