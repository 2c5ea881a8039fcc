/*
 * Wraps a positive Long count and checks it either as a number or as raw text. The init block
 * reruns the numeric check, so every Count holds at least 1; text checks return a ValidationResult
 * error instead of throwing.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

private const val MIN = 1

private const val MAX_CHARS = 19

@JvmInline
value class Count(val value: Long) {
  init {
    require(validate(this.value) is ValidationResult.Success) { "Count invalid" }
  }

  override fun toString(): String = "$value"

  companion object {
    fun validate(value: Long): ValidationResult = if (value < MIN) ValidationResult.Error(R.string.must_be_greater_than_zero)
    else ValidationResult.Success

    fun validate(value: String): ValidationResult{
      val number = value.trim()

      return when {
        number.isBlank() -> ValidationResult.Success
        // Any text of 19 or more characters is rejected before parsing, and 18 characters always
        // fit in a Long.
        number.length >= MAX_CHARS -> ValidationResult.Error(R.string.number_too_big)
        else -> number.toLongOrNull().let { num ->
          if (num == null) ValidationResult.Error(R.string.invalid_number)
          else validate(num)
        }
      }
    }

    fun create(value: String): Count? {
      val num = value.trim()
      require(validate(num) is ValidationResult.Success) { "Count invalid" }
      // Blank text passes validate, but toLongOrNull then yields null, so create("  ") returns
      // null instead of throwing.
      return num.toLongOrNull()?.let {
        Count(it)
      }
    }
  }
}
