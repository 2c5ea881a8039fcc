package net.pribevia.swatchit.ui.models

import androidx.annotation.StringRes

/**
 * Text field content paired with its validation outcome; both variants keep the raw text so the
 * field can still show it.
 */
sealed interface ValidatedInput {
    val value: String
    data class Valid(override val value: String = "") : ValidatedInput
    data class Invalid(override val value: String, @StringRes val errorMessageId: Int) : ValidatedInput
}
