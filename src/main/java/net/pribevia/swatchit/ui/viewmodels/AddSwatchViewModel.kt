/*
 * Backs the add-swatch screen. It holds a form state manager built with the injected date-time
 * provider. addSwatch validates the current form, converts it to a Swatch, stores it through the
 * repository and emits the outcome as a one-shot Boolean event. The form is reset when the view
 * model is created and again after each successful save.
 */
package net.pribevia.swatchit.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.repositories.SwatchRepository
import net.pribevia.swatchit.domain.resultWrappers.DatabaseResult
import net.pribevia.swatchit.ui.models.SwatchFormStateManager
import net.pribevia.swatchit.ui.providers.DateTimeProvider

@HiltViewModel
class AddSwatchViewModel @Inject constructor(
    private val swatchRepository: SwatchRepository,
    dateTimeProvider: DateTimeProvider
) : ViewModel() {

    val formManager = SwatchFormStateManager(dateTimeProvider)

    /**
     * This flow has no replay and no buffer, so emit suspends until collectors receive the value,
     * and a value emitted while nobody collects is dropped.
     */
    private val _savedSuccessfully = MutableSharedFlow<Boolean>()

    val savedSuccessfully: SharedFlow<Boolean> = _savedSuccessfully.asSharedFlow()

    init {
        formManager.resetFormState()
    }

    fun addSwatch() {
        viewModelScope.launch {
            val isValid = formManager.swatchFormState.value.isValid()

            if (isValid) {
                val formState = formManager.swatchFormState.value
                val swatch: Swatch = formState.toSwatch()

                val result: DatabaseResult<Unit> = swatchRepository.add(swatch)
                val isSuccess = result is DatabaseResult.Success

                // Reset form state after successfully saving the swatch
                if (isSuccess) {
                    formManager.resetFormState()
                }

                // False is emitted both for an invalid form and for a failed save, so observers
                // cannot tell the two apart.
                _savedSuccessfully.emit(isSuccess)
            } else {
                _savedSuccessfully.emit(false)
            }
        }
    }
}
