/*
 * Formats a Double without exponent or trailing zeros: 3.0 gives "3", 1.0E-5 gives "0.00001".
 */
package net.pribevia.swatchit.data.models.extensions

import java.math.BigDecimal

fun Double.toPlainStringWithoutTrailingZeros() =
    BigDecimal(this.toString()).stripTrailingZeros().toPlainString()
