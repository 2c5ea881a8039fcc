package net.pribevia.swatchit.domain.aggregates.preferences

/**
 * This aggregate is used to store user preferences for the application.
 */
data class UserPreferences(
    val swatchSort: SwatchSort
) {
    companion object {
        /**
         * Used when no stored preferences exist yet.
         */
        fun default() = UserPreferences(swatchSort = SwatchSort.default())
    }
}
