/*
 * Holds optional free-text notes of at most 500 characters. The constructor is private, so create
 * is the only way to build Notes.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

private const val MAX = 500

@JvmInline
value class Notes private constructor(val value: String) {
  init {
    require(validate(value) is ValidationResult.Success) { "Notes invalid" }
  }

  override fun toString(): String = value

  companion object {
    fun validate(value: String): ValidationResult = if (value.length > MAX) ValidationResult.Error(R.string.max_500)
    else ValidationResult.Success

    /**
     * Blank text gives null instead of empty Notes, and text over 500 characters makes init throw.
     */
    fun create(value: String): Notes? = if (value.isBlank()) null
    else Notes(value)
  }
}
