/*
 * Wraps a yarn name of at most 50 characters. A blank value becomes null, and an over-long value
 * makes the constructor throw.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import kotlin.jvm.JvmInline
import kotlin.text.isBlank
import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

@JvmInline
value class YarnName private constructor(val value: String) {
    init {
        require(validate(value) is ValidationResult.Success) { "YarnName invalid" }
    }

    override fun toString(): String = value

    companion object {
        private const val MAX = 50
        fun validate(value: String): ValidationResult {
            // Example: 50 characters gives Success, while 51 gives Error with the max_50 message
            // id.
            return if (value.length > MAX) {
                ValidationResult.Error(R.string.max_50)
            } else ValidationResult.Success
        }

        fun create(value: String): YarnName? {
            // Whitespace-only input gives null, and the text is kept untrimmed.
            return if (value.isBlank()) null else YarnName(value)
        }
    }
}
