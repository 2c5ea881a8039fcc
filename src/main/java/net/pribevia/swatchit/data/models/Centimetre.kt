/*
 * Wraps a centimetre value that can only be built through a validating factory, which accepts 1 to
 * 99 inclusive, and compares instances by that value.
 */
package net.pribevia.swatchit.data.models

import net.pribevia.swatchit.R
import net.pribevia.swatchit.data.models.validation.ValidationResult

class Centimetre private constructor(val value: Double) {
  companion object {
    fun validate(value: Double): ValidationResult {
      if (value < 1 || value > 99) return ValidationResult.error(R.string.between_1_and_99)
      return ValidationResult.success()
    }

    fun validate(value: String): ValidationResult {
      // Text that does not parse, such as "abc", gets the same range error as an out-of-range
      // number.
      val double = value.toDoubleOrNull() ?: return ValidationResult.error(R.string.between_1_and_99)
      return validate(double)
    }

    fun create(value: Double): Centimetre {
      // Throws instead of returning the result, so call validate first to get a user-facing
      // message.
      if (!validate(value).isValid) throw IllegalArgumentException("Centimetre invalid")
      return Centimetre(value)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Centimetre

    return value == other.value
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }
}
