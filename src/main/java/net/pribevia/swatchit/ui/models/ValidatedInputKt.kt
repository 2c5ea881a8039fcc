@file:JvmName("ValidatedInputKt")

package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

fun ValidatedInput.isBlank() = value.isBlank()

/**
 * Keeps the entered text in both cases; only an Error result adds its message resource id.
 */
fun String.toValidatedInput(validationResult: ValidationResult<*>): ValidatedInput = when (validationResult) {
    is ValidationResult.Success -> ValidatedInput.Valid(this)
    is ValidationResult.Error -> ValidatedInput.Invalid(value = this, errorMessageId = validationResult.errorMessageId)
}
