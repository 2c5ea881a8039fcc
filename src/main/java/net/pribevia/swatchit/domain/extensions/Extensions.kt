/*
 * Formats a Double in plain notation with no trailing zeros, so 3.0 becomes "3".
 */
package net.pribevia.swatchit.domain.extensions

fun Double.toPlainStringWithoutTrailingZeros() =
    this.toBigDecimal().stripTrailingZeros().toPlainString()
