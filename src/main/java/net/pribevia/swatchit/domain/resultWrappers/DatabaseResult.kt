/*
 * Outcome of a database call: data on Success, or an Exception on Error.
 */
package net.pribevia.swatchit.domain.resultWrappers

sealed interface DatabaseResult<out T> {
    data class Success<T>(val data: T) : DatabaseResult<T>
    data class Error(val exception: Exception) : DatabaseResult<Nothing>
}
