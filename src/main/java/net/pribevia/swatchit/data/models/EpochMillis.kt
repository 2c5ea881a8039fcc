/*
 * Wraps a raw Long as its own type, with no range check.
 */
package net.pribevia.swatchit.data.models

@JvmInline
value class EpochMillis(val value: Long)
