/*
 * Wraps optional pattern text of at most 150 characters. validate reports the length rule as a
 * string-resource error, and create maps blank input to no pattern.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

@JvmInline
value class Pattern private constructor(val value: String) {
    init {
        require(validate(value) is ValidationResult.Success) { "Pattern invalid" }
    }

    override fun toString(): String = value

    companion object {
        fun validate(value: String): ValidationResult {
            if (value.length > MAX) {
                return ValidationResult.Error(R.string.required_max_150)
            }
            return ValidationResult.Success
        }

        /**
         * Blank input gives null. Non-blank text over 150 characters is not checked here, so the
         * init require throws IllegalArgumentException; call validate first.
         */
        fun create(value: String): Pattern? {
            if (value.isBlank()) {
                return null
            }
            return Pattern(value)
        }
    }
}

private const val MAX = 150
