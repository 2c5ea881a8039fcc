/*
 * Wraps an optional swatch name of at most 50 characters. validate reports the length rule as a
 * string-resource error, and create maps blank input to no name.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

@JvmInline
value class SwatchName private constructor(val value: String) {
    init {
        require(validate(value) is ValidationResult.Success) { "SwatchName invalid" }
    }

    override fun toString(): String = value

    companion object {
        fun validate(value: String): ValidationResult {
            return when {
                value.length > MAX -> ValidationResult.Error(R.string.max_50)
                else -> ValidationResult.Success
            }
        }

        /**
         * Blank input gives null. Non-blank input over 50 characters is not checked here, so the
         * init require throws IllegalArgumentException.
         */
        fun create(value: String): SwatchName? {
            if (value.isBlank()) return null

            return SwatchName(value)
        }
    }
}

private const val MAX = 50
