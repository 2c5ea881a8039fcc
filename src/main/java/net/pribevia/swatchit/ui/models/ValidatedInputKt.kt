@file:JvmName("ValidatedInputKt")

package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

fun ValidatedInput.isBlank() = value.isBlank()

/**
 * Keeps the entered text in both cases; only an Error result adds its message resource id. A value
 * of extension function type, so both `text.toValidatedInput(result)` and
 * `toValidatedInput(text, result)` call it.
 */
val toValidatedInput: String.(ValidationResult) -> ValidatedInput = { validationResult ->
    when (validationResult) {
        is ValidationResult.Success -> ValidatedInput.Valid(this)
        is ValidationResult.Error -> ValidatedInput.Invalid(value = this, errorMessageId = validationResult.errorMessageId)
    }
}
