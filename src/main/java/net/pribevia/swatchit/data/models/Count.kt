/*
 * Wraps a non-negative Long count and checks raw text before it becomes one. validate(String)
 * trims, accepts blank input, caps the length, parses, then defers to validate(Long), which the
 * init block also runs.
 */
package net.pribevia.swatchit.data.models

import net.pribevia.swatchit.R
import net.pribevia.swatchit.data.models.validation.ValidationResult
import net.pribevia.swatchit.data.models.validation.ValidationResult.Companion.error
import net.pribevia.swatchit.data.models.validation.ValidationResult.Companion.success

private const val MIN = 0
/**
 * Text of 19 or more characters is rejected before parsing, so at most 18 digits reach
 * toLongOrNull, and 18 nines still fit in a Long.
 */
private const val MAX_CHARS = 19

@JvmInline
value class Count(val value: Long) {
    init {
        require(validate(value).isValid) { "Count invalid" }
    }

    override fun toString(): String {
        return value.toString()
    }

    companion object {
        fun validate(value: Long): ValidationResult {
            // MIN is 0, so zero passes and only negatives fail.
            return if (value < MIN) {
                error(R.string.must_be_positive)
            } else {
                success()
            }
        }

        fun validate(value: String): ValidationResult {
            val value = value.trim()
            // Blank is valid here, so create returns null for it because blank text does not parse
            // to a Long.
            if (value.isBlank()) {
                return success()
            }
            if (value.length >= MAX_CHARS) {
                return error(R.string.number_too_big)
            }
            val longValue = value.toLongOrNull() ?: return error(R.string.invalid_number)
            return validate(longValue)
        }

        /**
         * Creates Count if valid or empty
         * Otherwise throws an exception
         */
        fun create(value: String): Count? {
            val value = value.trim()
            require(validate(value).isValid) { "Count invalid" }
            return value.toLongOrNull()?.let { Count(it) }
        }
    }
}
