/*
 * Keeps a swatch form's state in a StateFlow and changes one field per handler call. Each text
 * handler validates the raw string with Name, Pattern or Notes. It stores the text together with
 * the resulting error message id, so invalid input stays in the form with its error. Needle size
 * and creation time are stored without validation. Subclasses can write the mutable flow directly,
 * while observers see only the read-only view.
 */
package net.pribevia.swatchit.ui.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import net.pribevia.swatchit.data.models.Name
import net.pribevia.swatchit.data.models.Notes
import net.pribevia.swatchit.data.models.Pattern
import net.pribevia.swatchit.ui.enums.KnittingNeedleSize
import net.pribevia.swatchit.ui.models.SwatchFormState
import net.pribevia.swatchit.ui.models.ValidatedInput
import net.pribevia.swatchit.ui.providers.DateTimeProvider

abstract class BaseSwatchViewModel(
    dateTimeProvider: DateTimeProvider,
) : ViewModel() {
    /**
     * Read once at construction, so every reset restores this same timestamp rather than the time
     * of the reset.
     */
    private val defaultCreatedAt = dateTimeProvider.now().time

    /**
     * Protected so subclasses can write it; outside code reads only the StateFlow below.
     */
    protected val _swatchFormState = MutableStateFlow(SwatchFormState.init(defaultCreatedAt))
    val swatchFormState: StateFlow<SwatchFormState> = _swatchFormState

    fun resetFormState() {
        _swatchFormState.value = SwatchFormState.init(defaultCreatedAt)
    }

    fun onNameChange(value: String) {
        val validationResult = Name.validate(value)
        // update applies copy to the latest value, so changes made concurrently to other fields
        // are not overwritten.
        _swatchFormState.update { currentState ->
            currentState.copy(
                name = ValidatedInput(value, validationResult.errorMessageId),
            )
        }
    }

    fun onYarnManufacturerChange(value: String) {
        // The yarn manufacturer and yarn name are checked with the same Name rule as the swatch
        // name.
        val validationResult = Name.validate(value)
        _swatchFormState.update { currentState ->
            currentState.copy(
                yarnManufacturer = ValidatedInput(value, validationResult.errorMessageId),
            )
        }
    }

    fun onYarnNameChange(value: String) {
        val validationResult = Name.validate(value)
        _swatchFormState.update { currentState ->
            currentState.copy(
                yarnName = ValidatedInput(value, validationResult.errorMessageId),
            )
        }
    }

    fun onNeedleSizeChange(value: KnittingNeedleSize) {
        _swatchFormState.update { currentState ->
            currentState.copy(
                needleSize = value,
            )
        }
    }

    fun onPatternChange(value: String) {
        val validationResult = Pattern.validate(value)
        _swatchFormState.update { currentState ->
            currentState.copy(
                pattern = ValidatedInput(value, validationResult.errorMessageId),
            )
        }
    }

    fun onNotesChange(value: String) {
        val validationResult = Notes.validate(value)
        _swatchFormState.update { currentState ->
            currentState.copy(
                notes = ValidatedInput(value, validationResult.errorMessageId),
            )
        }
    }

    /**
     * Taken as given; the value is not checked or clamped.
     */
    fun onCreatedAtChange(value: Long) {
        _swatchFormState.update { currentState ->
            currentState.copy(
                createdAt = value,
            )
        }
    }
}
