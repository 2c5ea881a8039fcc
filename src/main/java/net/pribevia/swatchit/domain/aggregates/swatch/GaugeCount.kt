/*
 * Wraps an Int stitch or row count limited to 1 through 99. It checks the value either as an Int
 * or as raw text, and the init block enforces the same range. create expects text that has already
 * passed validate and throws otherwise.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

private const val MIN = 1

private const val MAX = 99

@JvmInline
value class GaugeCount(val value: Int) {
  init {
    require(validate(this.value) is ValidationResult.Success) { "Count invalid" }
  }

  override fun toString(): String = "$value"

  companion object {
    fun validate(value: Int): ValidationResult = when {
      value < MIN -> ValidationResult.Error(R.string.must_be_greater_than_zero)
      value > MAX -> ValidationResult.Error(R.string.max_99)
      else -> ValidationResult.Success
    }

    fun validate(value: String): ValidationResult{
      val number = value.trim().toIntOrNull()

      return when {
        // Unlike Count, blank text is an error here. "abc" gives invalid_number, "0" gives
        // must_be_greater_than_zero and "100" gives max_99.
        value.isBlank() -> ValidationResult.Error(R.string.mandatory)
        number == null -> ValidationResult.Error(R.string.invalid_number)
        else -> validate(number)
      }
    }

    fun create(value: String): GaugeCount {
      val num = value.trim()
      require(validate(num) is ValidationResult.Success) { "Count invalid" }
      // This toInt call cannot fail, because the require above already proved the text parses.
      return num.toInt().let {
        GaugeCount(it)
      }
    }
  }
}
