/*
 * Drives the measurement screen for one swatch. It loads the swatch by its injected id, keeps an
 * editable stitches-or-rows measurement form, and writes added or deleted measurements and
 * calculated gauges back through the repository. Each write turns the private swatch state back
 * into a domain Swatch, changes it and saves it, and replaces the state only if the save succeeds.
 * Load status, form, measurement list and gauge result are exposed as state flows, while write
 * outcomes are one-shot Boolean events on shared flows. Saving a gauge reads the last calculation
 * result, so calculateGauge must run first.
 */
package net.pribevia.swatchit.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.pribevia.swatchit.domain.aggregates.swatch.Gauge
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeCount
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeSize
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.repositories.SwatchRepository
import net.pribevia.swatchit.domain.resultWrappers.CalculationResult
import net.pribevia.swatchit.domain.resultWrappers.DatabaseResult
import net.pribevia.swatchit.ui.models.GaugeCalculationState
import net.pribevia.swatchit.ui.models.LoadState
import net.pribevia.swatchit.ui.models.MeasurementFormState
import net.pribevia.swatchit.ui.models.MeasurementsState
import net.pribevia.swatchit.ui.models.SwatchState
import net.pribevia.swatchit.ui.models.ValidatedInput
import net.pribevia.swatchit.ui.models.toValidatedInput

/**
 * The swatch id comes from the caller through Factory.create, while Hilt supplies the repository.
 */
@HiltViewModel(assistedFactory = MeasurementViewModel.Factory::class)
class MeasurementViewModel @AssistedInject constructor(
    @Assisted private val swatchId: Int,
    private val swatchRepository: SwatchRepository
) : ViewModel() {

    private val _loadState = MutableStateFlow<LoadState>(LoadState.Initial)
    val loadState = _loadState.asStateFlow()

    /**
     * With no replay, an emission made while nothing is collecting is dropped, so the UI must
     * collect before triggering a save.
     */
    private val _savedSuccessfully = MutableSharedFlow<Boolean>()
    val savedSuccessfully = _savedSuccessfully.asSharedFlow()

    private val _deletedSuccessfully = MutableSharedFlow<Boolean>()
    val deletedSuccessfully = _deletedSuccessfully.asSharedFlow()

    private val _gaugeCalculationState =
        MutableStateFlow<GaugeCalculationState>(GaugeCalculationState.NotCalculated)
    val gaugeCalculationState: StateFlow<GaugeCalculationState> =
        _gaugeCalculationState.asStateFlow()

    private val _gaugeSuccessfullySaved = MutableSharedFlow<Boolean>()
    val gaugeSuccessfullySaved = _gaugeSuccessfullySaved.asSharedFlow()
    /**
     * These default inputs are replaced at once in init, where initFormState runs empty strings
     * through the validators.
     */
    private val _measurementFormState =
        MutableStateFlow<MeasurementFormState>(
            MeasurementFormState.Stitches(
                count = ValidatedInput.Valid(),
                size = ValidatedInput.Valid()
            )
        )
    val measurementFormState: StateFlow<MeasurementFormState> = _measurementFormState

    private val _measurementsState = MutableStateFlow(MeasurementsState(emptyList()))
    val measurementsState: StateFlow<MeasurementsState> = _measurementsState

    /**
     * This stays null until loadSwatch succeeds. Every action that needs a swatch checks it and
     * reports failure or NotCalculated while it is null.
     */
    private val _swatchState = MutableStateFlow<SwatchState?>(null)

    /**
     * initFormState runs synchronously, but loadSwatch only launches a coroutine. Actions called
     * right after construction can therefore still see a null swatch state.
     */
    init {
        initFormState()
        loadSwatch()
    }

    @AssistedFactory
    interface Factory {
        fun create(swatchId: Int): MeasurementViewModel
    }

    /**
     * The save is rejected with a false event if the form fails validation or no swatch is loaded.
     * Otherwise the measurement is appended, the swatch is saved, and both swatch state and
     * measurement list are refreshed before the outcome is emitted.
     */
    fun addMeasurement() {
        viewModelScope.launch {
            val currentState = _swatchState.value
            if (!_measurementFormState.value.isValid() || currentState == null) {
                _savedSuccessfully.emit(false)
                return@launch
            }
            // The change is made on a new Swatch built from the state. If the update fails, the
            // screen keeps showing the previous measurements.
            val currentSwatch = currentState.toSwatch()
                .withMeasurement(_measurementFormState.value.toMeasurement())
            val result = swatchRepository.update(currentSwatch)
            val success = result is DatabaseResult.Success

            if (success) {
                _swatchState.update { SwatchState.from(currentSwatch) }
                _measurementsState.value =
                    MeasurementsState.fromMeasurements(currentSwatch.measurements)
            }
            _savedSuccessfully.emit(success)
        }
    }

    /**
     * Works like addMeasurement but removes the measurement at index. A bad index or a failed save
     * emits false and leaves both states unchanged.
     */
    fun deleteMeasurementAt(index: Int) {
        viewModelScope.launch {
            val currentState = _swatchState.value
            if (currentState == null) {
                _deletedSuccessfully.emit(false)
                return@launch
            }
            // An index outside the measurement list is rejected with IllegalArgumentException
            val currentSwatch = try {
                currentState.toSwatch().withoutMeasurementAt(index)
            } catch (e: IllegalArgumentException) {
                _deletedSuccessfully.emit(false)
                return@launch
            }
            val result = swatchRepository.update(currentSwatch)
            val success = result is DatabaseResult.Success

            if (success) {
                _swatchState.update { SwatchState.from(currentSwatch) }
                _measurementsState.value =
                    MeasurementsState.fromMeasurements(currentSwatch.measurements)
            }

            _deletedSuccessfully.emit(success)
        }
    }

    /**
     * Empty count and size are validated with the same rules as typed input, and the form is set
     * to stitches while keeping those values.
     */
    fun initFormState() {
        onCountChanged("")
        onSizeChanged("")
        onTypeChanged(true)
    }

    /**
     * Moves loadState through Loading to Success, NotFound or Error. It can be called again to
     * retry, and an earlier loaded swatch state is not cleared on failure.
     */
    fun loadSwatch() {
        viewModelScope.launch {
            _loadState.value = LoadState.Loading

            when (val result = swatchRepository.get(swatchId)) {
                is DatabaseResult.Success -> {
                    val swatch = result.data
                    // A successful query returning no swatch means the id does not exist, which is
                    // reported as NotFound rather than Error.
                    if (swatch != null) {
                        _swatchState.value = SwatchState.from(swatch)
                        _measurementsState.value =
                            MeasurementsState.fromMeasurements(swatch.measurements)
                        _loadState.value = LoadState.Success
                    } else {
                        _loadState.value = LoadState.NotFound
                    }
                }

                is DatabaseResult.Error -> {
                    // Throwable.message may be null, so the error state can carry no text.
                    _loadState.value = LoadState.Error(result.exception.message)
                }
            }

        }
    }

    /**
     * Both branches are the same, but copy is defined on each subtype separately, so each must be
     * matched to keep the current form type.
     */
    fun onCountChanged(value: String) {
        _measurementFormState.update {
            when (it) {
                is MeasurementFormState.Stitches -> it.copy(
                    count = value.toValidatedInput(GaugeCount.validate(value))
                )

                is MeasurementFormState.Rows -> it.copy(
                    count = value.toValidatedInput(GaugeCount.validate(value))
                )
            }
        }
    }

    fun onSizeChanged(value: String) {
        _measurementFormState.update {
            when (it) {
                is MeasurementFormState.Stitches -> it.copy(
                    size = value.toValidatedInput(GaugeSize.validate(value))
                )

                is MeasurementFormState.Rows -> it.copy(
                    size = value.toValidatedInput(GaugeSize.validate(value))
                )
            }
        }
    }

    /**
     * Rebuilds the form as the other subtype with the same count and size. For example, a valid
     * count "20" entered under Stitches stays "20" with its validation result after switching to
     * Rows.
     */
    fun onTypeChanged(toStitches: Boolean) {
        _measurementFormState.update {
            if (toStitches) {
                MeasurementFormState.Stitches(count = it.count, size = it.size)
            } else {
                MeasurementFormState.Rows(count = it.count, size = it.size)
            }
        }
    }

    /**
     * Runs synchronously with no repository call and computes the gauge from the in-memory
     * measurements of the loaded swatch.
     */
    fun calculateGauge() {
        val currentSwatch = _swatchState.value
        if (currentSwatch == null) {
            _gaugeCalculationState.value = GaugeCalculationState.NotCalculated
            return
        }
        val gauge = currentSwatch.toSwatch()
            .calculateGaugeFromMeasurements()

        if (gauge is CalculationResult.Error) {
            _gaugeCalculationState.value =
                GaugeCalculationState.Invalid(gauge.errorMessageId)
            return
        }
        if (gauge is CalculationResult.Success) {
            _gaugeCalculationState.value = GaugeCalculationState.fromGauge(gauge.data)
        }
    }

    /**
     * Gives a swatch to save only when one is loaded and the last calculation was Valid. Invalid
     * and NotCalculated both give null.
     */
    private fun gaugeStateToSwatch(): Swatch? {
        val currentSwatch = _swatchState.value ?: return null
        val gaugeState = _gaugeCalculationState.value
        return when (gaugeState) {
            is GaugeCalculationState.Valid -> {
                val gauge = gaugeState.gaugeState.toGauge()
                currentSwatch.toSwatch().withUpdatedGauge(gauge)
            }

            is GaugeCalculationState.Invalid -> null
            is GaugeCalculationState.NotCalculated -> null
        }

    }

    /**
     * No recalculation happens here. A measurement added or deleted after calculateGauge is not
     * reflected in the saved gauge until calculateGauge runs again.
     */
    fun saveGaugeCalculationState() {
        viewModelScope.launch {

            val currentSwatch = gaugeStateToSwatch()
            if (currentSwatch == null) {
                _gaugeSuccessfullySaved.emit(false)
                return@launch
            }

            val updateResult = swatchRepository.update(currentSwatch)
            val success = updateResult is DatabaseResult.Success

            if (success) {
                // Only the swatch state is refreshed after a gauge save; the measurement list flow
                // is left as it was.
                _swatchState.update { SwatchState.from(currentSwatch) }
            }

            _gaugeSuccessfullySaved.emit(success)
        }
    }


}
