/*
 * Wraps a swatch id. Zero is accepted, and negative values throw IllegalArgumentException.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

@JvmInline
value class SwatchId(val value: Int) {
    init {
        require(value >= 0) { "Id must be positive!" }
    }

    override fun toString(): String = value.toString()
}
