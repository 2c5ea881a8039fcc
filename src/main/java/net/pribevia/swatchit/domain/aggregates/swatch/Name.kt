/*
 * Holds a non-blank swatch name of at most MAX characters; create returns null for blank input,
 * while a value that is too long makes init throw IllegalArgumentException.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

private const val MAX = 50

@JvmInline
value class Name private constructor(val value: String) {

    init {
        require(validate(value) is ValidationResult.Success) {
            "Name invalid"
        }
    }

    override fun toString(): String {
        return value
    }

    companion object {
        fun validate(value: String): ValidationResult {
            // Length counts UTF-16 chars, so 50 passes and 51 returns the max_50 message.
            if (value.length > MAX)
                return ValidationResult.Error(R.string.max_50)
            return ValidationResult.Success
        }

        fun create(value: String): Name? {
            if (value.isBlank()) return null
            return Name(value)
        }
    }
}
