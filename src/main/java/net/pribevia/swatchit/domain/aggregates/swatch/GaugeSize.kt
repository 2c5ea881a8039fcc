/*
 * Holds a measured length between 0.1 and 99 with at most one decimal place. Its unit is always
 * CM. Numeric and text validation return ValidationResult errors, while init and create throw on
 * bad input.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.extensions.toPlainStringWithoutTrailingZeros
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

private const val MIN = 0.1

private const val MAX = 99

private const val MAX_DECIMAL_NUMBERS = 1

data class GaugeSize(val value: Double) {
  init {
    require(validate(this.value) is ValidationResult.Success) { "GaugeSize invalid" }
  }

  val unit = LengthUnit.CM

  override fun toString(): String = value.toPlainStringWithoutTrailingZeros()

  companion object {
    fun validate(value: Double): ValidationResult = when {
      value < MIN -> ValidationResult.Error(R.string.must_be_greater_than_zero)
      value > MAX -> ValidationResult.Error(R.string.max_99)
      // NaN fails both comparisons above, so it falls through to this check.
      value.isNaN() -> ValidationResult.Error(R.string.invalid_number)
      else -> ValidationResult.Success
    }

    fun validate(value: String): ValidationResult {
      val num = value.trim()

      return when {
        value.isBlank() -> ValidationResult.Error(R.string.mandatory)
        // Counts the characters after the last dot: "10.25" has two and is rejected, and text
        // without a dot counts as zero.
        num.substringAfterLast('.', "").length > MAX_DECIMAL_NUMBERS -> ValidationResult.Error(R.string.max_1_decimal)
        else -> num.toDoubleOrNull()?.let {
          validate(it)
        } ?: ValidationResult.Error(R.string.invalid_number)
      }
    }

    fun create(value: String): GaugeSize {
      val num = value.trim()
      require(validate(num) is ValidationResult.Success) { "Size invalid" }
      return num.toDouble().let {
        GaugeSize(it)
      }
    }
  }
}
