/*
 * Carries a validity flag and, on failure, an optional string resource id; the private constructor
 * means instances come only from success() or error().
 */
package net.pribevia.swatchit.data.models.validation

import androidx.annotation.StringRes

class ValidationResult private constructor(
    val isValid: Boolean,
    val errorMessageId: Int? = null
) {
    companion object {
        fun success() = ValidationResult(true, null)
        fun error(@StringRes errorMessageId: Int?) = ValidationResult(false, errorMessageId)
    }
}
