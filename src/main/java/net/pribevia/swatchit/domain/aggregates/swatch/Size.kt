/*
 * Holds a positive length in centimetres, with at least 0.1 required. The string validate checks
 * raw user text for blankness, decimal places, length and parseability, then hands the parsed
 * number to the numeric validate. create repeats that check and builds the Size.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.extensions.toPlainStringWithoutTrailingZeros
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult.Error
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult.Success

data class Size(val value: Double) {
    /**
     * Every Size is in centimetres, and no constructor parameter can change that.
     */
    val unit = LengthUnit.CM

    init {
        require(validate(value) is ValidationResult.Success) { "Size invalid" }
    }

    override fun toString(): String = value.toPlainStringWithoutTrailingZeros()

    companion object {
        // Values below 0.1 are rejected, including zero and negatives, and so are NaN and infinity.
        fun validate(value: Double): ValidationResult {
            return when {
                value < MIN -> Error(R.string.must_be_greater_than_zero)
                !value.isFinite() -> Error(R.string.invalid_number)
                else -> Success
            }
        }

        // Checks run in order, so blank text passes as Success before any other rule. With no dot,
        // substringAfterLast returns the empty default, giving 0 decimals. "12.34" has 2 decimals
        // and fails, while "12.3" parses and goes on to the numeric check. Text of 22 or more
        // characters fails even when it is a valid number.
        fun validate(value: String): ValidationResult {
            val trimmed = value.trim()
            val decimalDigits = trimmed.substringAfterLast('.', "")
            return when {
                trimmed.isBlank() -> Success
                decimalDigits.length > MAX_DECIMAL_NUMBERS -> Error(R.string.max_1_decimal)
                trimmed.length >= MAX_CHARS -> Error(R.string.number_too_big)
                else -> trimmed.toDoubleOrNull().let {
                    when {
                        it == null -> Error(R.string.invalid_number)
                        else -> validate(it)
                    }
                }
            }
        }

        // Invalid text throws IllegalArgumentException. Blank text passes validation but does not
        // parse, so it returns null rather than a Size.
        fun create(value: String): Size? {
            val trimmed = value.trim()
            require(validate(trimmed) is ValidationResult.Success) { "Size invalid" }
            return trimmed.toDoubleOrNull()?.let { Size(it) }
        }
    }
}

private const val MAX_CHARS = 22
private const val MAX_DECIMAL_NUMBERS = 1
private const val MIN = .1
