/*
 * Wraps a manufacturer string of at most 50 characters. create turns blank input into null, and
 * the constructor throws on any value that validate rejects.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import kotlin.jvm.JvmInline
import kotlin.text.isBlank
import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

@JvmInline
value class YarnManufacturer private constructor(val value: String) {
    init {
        require(validate(value) is ValidationResult.Success) { "YarnManufacturer invalid" }
    }

    override fun toString(): String = value

    companion object {
        private const val MAX = 50
        fun validate(value: String): ValidationResult {
            // Length counts UTF-16 code units, so a 51-character string yields the max_50 message
            // id.
            return if (value.length > MAX) {
                ValidationResult.Error(R.string.max_50)
            } else ValidationResult.Success
        }

        fun create(value: String): YarnManufacturer? {
            // Non-blank input is kept untrimmed, and over 50 characters it still throws from init,
            // so validate is the non-throwing check.
            return if (value.isBlank()) null else YarnManufacturer(value)
        }
    }
}
