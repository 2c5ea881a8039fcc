/*
 * Outcome of a validation: the Success singleton, or Error with a string resource id.
 */
package net.pribevia.swatchit.domain.resultWrappers

sealed interface ValidationResult {
    data object Success : ValidationResult
    data class Error(val errorMessageId: Int) : ValidationResult
}
