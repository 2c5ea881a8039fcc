/*
 * Wraps a whole-number gauge count from 1 to 99. validate(String) trims and parses the text, then
 * applies the same range check the init block uses. Unlike Count, blank text is an error, so
 * create never returns null.
 */
package net.pribevia.swatchit.data.models

import net.pribevia.swatchit.R
import net.pribevia.swatchit.data.models.validation.ValidationResult
import net.pribevia.swatchit.data.models.validation.ValidationResult.Companion.error
import net.pribevia.swatchit.data.models.validation.ValidationResult.Companion.success

/**
 * Both bounds are inclusive: 1 and 99 are valid.
 */
private const val MIN = 1
private const val MAX = 99

@JvmInline
value class GaugeCount(val value: Int) {
    init {
        require(validate(value).isValid) { "Count invalid" }
    }

    override fun toString(): String {
        return value.toString()
    }

    companion object {
        fun validate(value: Int): ValidationResult {
            return if (value < MIN) {
                error(R.string.must_be_positive)
            } else if (value > MAX) {
                error(R.string.max_99)
            } else {
                success()
            }
        }

        fun validate(value: String): ValidationResult {
            val value = value.trim()
            // Parsing happens before the blank check, but blank input still reports mandatory
            // rather than invalid_number.
            val intValue = value.toIntOrNull()
            if (value.isBlank()) {
                return error(R.string.mandatory)
            }
            if (intValue == null) {
                return error(R.string.invalid_number)
            }
            // For example, "100" parses but fails with max_99, and " 7 " trims to 7 and passes.
            return validate(intValue)
        }

        fun create(value: String): GaugeCount {
            val value = value.trim()
            require(validate(value).isValid) { "Count invalid" }
            // toInt cannot fail here because the require above has already confirmed the text
            // parses.
            return GaugeCount(value.toInt())
        }
    }
}
