/*
 * Holds a gauge measuring length in centimetres, from 0.1 to 99. validate(String) trims the text,
 * requires a value, limits it to one digit after the last dot, parses it, then applies the same
 * range check the init block runs.
 */
package net.pribevia.swatchit.data.models

import net.pribevia.swatchit.R
import net.pribevia.swatchit.data.models.extensions.toPlainStringWithoutTrailingZeros
import net.pribevia.swatchit.data.models.validation.ValidationResult
import net.pribevia.swatchit.data.models.validation.ValidationResult.Companion.error
import net.pribevia.swatchit.data.models.validation.ValidationResult.Companion.success

private const val MIN = 0.1
/**
 * Bounds are inclusive doubles: 0.1 and 99.0 both pass.
 */
private const val MAX = 99
private const val MAX_DECIMAL_NUMBERS = 1

data class GaugeSize(val value: Double) {
    /**
     * This is declared in the body, so it is left out of the data class equals, hashCode and copy.
     */
    val unit: LengthUnit = LengthUnit.CM

    init {
        require(validate(value).isValid) { "GaugeSize invalid" }
    }

    override fun toString(): String {
        // Delegates formatting to toPlainStringWithoutTrailingZeros.
        return value.toPlainStringWithoutTrailingZeros()
    }

    companion object {
        fun validate(value: Double): ValidationResult {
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

            if (value.isBlank()) {
                return error(R.string.mandatory)
            }

            // Text with no dot yields an empty suffix and passes. "2.50" yields "50" and fails,
            // even though its value has one decimal.
            val decimals = value.substringAfterLast('.', "")
            if (decimals.length > MAX_DECIMAL_NUMBERS) {
                return error(R.string.max_1_decimal)
            }

            // Text that fails the decimal check never reaches parsing. "1e5" parses to 100000 and
            // fails with max_99.
            return value.toDoubleOrNull()
                ?.let { validate(it) }
                ?: error(R.string.invalid_number)
        }

        fun create(value: String): GaugeSize {
            val value = value.trim()
            require(validate(value).isValid) { "Size invalid" }
            return GaugeSize(value.toDouble())
        }
    }
}
