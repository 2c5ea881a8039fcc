/*
 * Outcome of a backup import; an error carries a string resource ID rather than text.
 */
package net.pribevia.swatchit.infrastructure.resultWrappers

import androidx.annotation.StringRes

sealed interface ImportResult {
    data object Success : ImportResult
    data class Error(@param:StringRes val errorMessageId: Int) : ImportResult
}
