/*
 * Outcome of a photo operation: success, or an error with a nullable message.
 */
package net.pribevia.swatchit.infrastructure.resultWrappers

sealed interface PhotoResult {
    data object Success : PhotoResult
    data class Error(val errorMessage: String?) : PhotoResult
}
