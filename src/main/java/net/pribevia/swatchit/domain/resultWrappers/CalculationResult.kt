/*
 * Outcome of a calculation: data on Success, or an Int message id on Error.
 */
package net.pribevia.swatchit.domain.resultWrappers

sealed interface CalculationResult<out T> {
    data class Success<T>(val data: T) : CalculationResult<T>
    data class Error(val errorMessageId: Int) : CalculationResult<Nothing>
}
