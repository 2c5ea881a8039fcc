/*
 * Wraps text of at most 50 characters. Because the constructor is private, create is the only way
 * to build a Name.
 */
package net.pribevia.swatchit.data.models

import net.pribevia.swatchit.R
import net.pribevia.swatchit.data.models.validation.ValidationResult
import net.pribevia.swatchit.data.models.validation.ValidationResult.Companion.error
import net.pribevia.swatchit.data.models.validation.ValidationResult.Companion.success

private const val MAX = 50

@JvmInline
value class Name private constructor(val value: String) {
    init {
        // A create call with more than 50 characters fails here with an IllegalArgumentException.
        require(validate(value).isValid) { "Name invalid" }
    }

    override fun toString(): String {
        return value
    }

    companion object {
        fun validate(value: String): ValidationResult {
            // Length is measured without trimming, so spaces at either end count toward the limit.
            return if (value.length > MAX) {
                error(R.string.max_50)
            } else {
                success()
            }
        }

        /**
         * Creates Name if valid or empty
         * Otherwise throws an exception
         */
        fun create(value: String): Name? {
            // Blank or whitespace-only input yields no Name at all.
            if (value.isBlank()) {
                return null
            }
            return Name(value)
        }
    }
}
