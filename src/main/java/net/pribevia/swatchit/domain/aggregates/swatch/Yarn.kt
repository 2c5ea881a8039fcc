/*
 * Holds a yarn's optional name and manufacturer; the init check throws if both are null.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

data class Yarn private constructor(
    val name: YarnName?,
    val manufacturer: YarnManufacturer?,
) {
    init {
        require(name != null || manufacturer != null) {
            "Yarn must have at least a name or manufacturer"
        }
    }

    companion object {
        fun create(name: YarnName?, manufacturer: YarnManufacturer?): Yarn? {
            // With both null, create returns null instead of tripping the init exception.
            return if (name == null && manufacturer == null)
                null
            else Yarn(name, manufacturer)
        }
    }
}
