/*
 * Pairs the raw text of a form field with its validation outcome. An invalid value carries a
 * string resource id for its error message.
 */
package net.pribevia.swatchit.ui.models

import androidx.annotation.StringRes
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

sealed interface ValidatedInput {
    val value: String
    data class Valid(override val value: String = "") : ValidatedInput
    data class Invalid(override val value: String, @StringRes val errorMessageId: Int) : ValidatedInput
}

/**
 * Only the text is checked, so a blank Invalid also counts as blank.
 */
fun ValidatedInput.isBlank() = value.isBlank()

/**
 * Keeps the typed text in both cases.
 */
fun String.toValidatedInput(validationResult: ValidationResult): ValidatedInput = when (validationResult) {
    is ValidationResult.Success -> ValidatedInput.Valid(this)
    is ValidationResult.Error -> ValidatedInput.Invalid(value = this, errorMessageId = validationResult.errorMessageId)
}
