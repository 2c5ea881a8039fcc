/*
 * Keeps the swatch form's state in a StateFlow and replaces it with a modified copy on each input
 * change. It starts from SwatchFormState.init with a creation time read once at construction.
 * reloadSwatchFormState loads an existing swatch and resetFormState returns to the initial state.
 * Text handlers store each raw value together with its domain validator's result, which
 * swatchFormIsValid checks.
 */
package net.pribevia.swatchit.ui.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import net.pribevia.swatchit.domain.aggregates.swatch.Notes
import net.pribevia.swatchit.domain.aggregates.swatch.Pattern
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchName
import net.pribevia.swatchit.domain.aggregates.swatch.YarnManufacturer
import net.pribevia.swatchit.domain.aggregates.swatch.YarnName
import net.pribevia.swatchit.ui.enums.KnittingNeedleSize
import net.pribevia.swatchit.ui.providers.DateTimeProvider

/**
 * Holds the SwatchFormState shown by the swatch form and updates it when the form's
 * inputs change.
 */
class SwatchFormStateManager(dateTimeProvider: DateTimeProvider) {
    /**
     * Read once, so resetFormState reuses this same timestamp rather than the current time.
     */
    private val defaultCreatedAt = dateTimeProvider.now().time

    private val _swatchFormState: MutableStateFlow<SwatchFormState> =
        MutableStateFlow(SwatchFormState.init(defaultCreatedAt))
    val swatchFormState: StateFlow<SwatchFormState> = _swatchFormState

    /**
     * Recomputed from the current value on every read; reading it does not subscribe to changes.
     */
    val swatchFormIsValid: Boolean
        get() = _swatchFormState.value.isValid()

    fun resetFormState() {
        _swatchFormState.value = SwatchFormState.init(defaultCreatedAt)
    }

    /**
     * Builds a new Swatch from the current state, carrying over the given swatch's measurements,
     * gauge and photo; the form state itself is unchanged.
     */
    fun mergeStateWith(swatch: Swatch) =
        swatchFormState.value.mergeWith(swatch)

    fun reloadSwatchFormState(swatchState: SwatchState) {
        // Throws IllegalArgumentException when the swatch has no id; every text field is marked
        // Valid without running the validators.
        _swatchFormState.value = SwatchFormState.fromSwatchState(swatchState)
    }

    fun onNameChange(value: String) {
        // update retries the lambda if another writer changes the value concurrently, so no edit
        // is lost.
        _swatchFormState.update { currentState ->
            currentState.copy(name = value.toValidatedInput(
                SwatchName.validate(value)
            ))
        }
    }

    fun onYarnManufacturerChange(value: String) {
        _swatchFormState.update { currentState ->
            currentState.copy(yarnManufacturer = value.toValidatedInput(
                YarnManufacturer.validate(value)
            ))
        }
    }

    fun onYarnNameChange(value: String) {
        _swatchFormState.update { currentState ->
            currentState.copy(yarnName = value.toValidatedInput(
                YarnName.validate(value)
            ))
        }
    }

    fun onNeedleSizeChange(value: KnittingNeedleSize) {
        // Needle size has no validator, so it never affects isValid.
        _swatchFormState.update { currentState ->
            currentState.copy(needleSize = value)
        }
    }

    fun onPatternChange(value: String) {
        _swatchFormState.update { currentState ->
            currentState.copy(pattern = value.toValidatedInput(
                Pattern.validate(value)
            ))
        }
    }

    fun onNotesChange(value: String) {
        _swatchFormState.update { currentState ->
            currentState.copy(notes = value.toValidatedInput(
                Notes.validate(value)
            ))
        }
    }

    fun onCreatedAtChange(value: Long) {
        _swatchFormState.update { currentState ->
            currentState.copy(createdAt = value)
        }
    }
}
