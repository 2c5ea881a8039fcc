/*
 * Wraps a Long millisecond timestamp; toString prints it as EpochMillis(value=...).
 */
package net.pribevia.swatchit.domain.aggregates.swatch

@JvmInline
value class EpochMillis(val value: Long){
  override fun toString(): String = "EpochMillis(value=$value)"
}
