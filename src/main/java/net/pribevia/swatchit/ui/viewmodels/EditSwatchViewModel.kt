/*
 * Drives the screen that edits one stored swatch, chosen by the id passed through the assisted
 * factory. A load reads the swatch from the repository into a private swatch state. It then seeds
 * the swatch form manager and the gauge form from that state and clears both changed flags. Saves,
 * deletes and photo changes each run in the view model scope and write through the repository.
 * They refresh the swatch state only on success and report the outcome through shared flows or the
 * photo state. The calculation handlers use the loaded swatch's gauge to turn a typed size into a
 * stitch or row count, or the reverse, and fill in the other field.
 */
package net.pribevia.swatchit.ui.viewmodels

import android.net.Uri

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

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.aggregates.swatch.Count
import net.pribevia.swatchit.domain.aggregates.swatch.Gauge
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeCount
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeSize
import net.pribevia.swatchit.domain.aggregates.swatch.Photo
import net.pribevia.swatchit.domain.aggregates.swatch.Size
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.providers.UUIDProvider
import net.pribevia.swatchit.domain.repositories.SwatchRepository
import net.pribevia.swatchit.domain.resultWrappers.DatabaseResult
import net.pribevia.swatchit.infrastructure.resultWrappers.PhotoResult
import net.pribevia.swatchit.infrastructure.services.PhotoStorageService
import net.pribevia.swatchit.ui.models.CalculationsState
import net.pribevia.swatchit.ui.models.GaugeFormState
import net.pribevia.swatchit.ui.models.LoadState
import net.pribevia.swatchit.ui.models.PhotoState
import net.pribevia.swatchit.ui.models.SwatchFormStateManager
import net.pribevia.swatchit.ui.models.SwatchState
import net.pribevia.swatchit.ui.models.ValidatedInput
import net.pribevia.swatchit.ui.models.toValidatedInput
import net.pribevia.swatchit.ui.providers.DateTimeProvider

/**
 * Built through Factory so the swatch id can be supplied at runtime alongside the injected
 * dependencies.
 */
@HiltViewModel(assistedFactory = EditSwatchViewModel.Factory::class)
class EditSwatchViewModel @AssistedInject constructor(
    @Assisted private val swatchId: Int,
    private val swatchRepository: SwatchRepository,
    dateTimeProvider: DateTimeProvider,
    private val photoStorageService: PhotoStorageService,
    private val uuidProvider: UUIDProvider,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        /**
         * The id given here is fixed for the lifetime of the view model and is used by every
         * repository read.
         */
        fun create(swatchId: Int): EditSwatchViewModel
    }

    val formManager = SwatchFormStateManager(dateTimeProvider)

    /**
     * Set to true each time the collectors in init receive a form state, and set back to false by
     * updateFormStates after a load or a successful save.
     */
    val swatchHasChanged = MutableStateFlow(false)
    val gaugeHasChanged = MutableStateFlow(false)

    private val _loadState = MutableStateFlow<LoadState>(LoadState.Initial)
    val loadState: StateFlow<LoadState> = _loadState.asStateFlow()

    /**
     * Stays null until a load succeeds. While it is null, the saves, the photo changes and the
     * delete all return without touching the repository, and the calculations produce empty
     * fields.
     */
    private val _swatchState = MutableStateFlow<SwatchState?>(null)

    private val _gaugeFormState = MutableStateFlow(GaugeFormState.init())
    val gaugeFormState: StateFlow<GaugeFormState> = _gaugeFormState

    /**
     * Holds the current photo file name and whether the last photo operation succeeded. Failures
     * only flip that flag and keep the file name as it was.
     */
    private val _photoState = MutableStateFlow(PhotoState(null, true))
    val photoState: StateFlow<PhotoState> = _photoState

    /**
     * These result flows have no replay, so a result emitted while nothing is collecting is lost.
     */
    private val _gaugeFormSuccessfullySaved = MutableSharedFlow<Boolean>()
    val gaugeFormSuccessfullySaved: SharedFlow<Boolean> = _gaugeFormSuccessfullySaved.asSharedFlow()

    private val _swatchFormSuccessfullySaved = MutableSharedFlow<Boolean>()
    val swatchFormSuccessfullySaved: SharedFlow<Boolean> = _swatchFormSuccessfullySaved.asSharedFlow()

    private val _successfullyDeleted = MutableSharedFlow<Boolean>()
    val successfullyDeleted: SharedFlow<Boolean> = _successfullyDeleted.asSharedFlow()

    private val _calculationsState = MutableStateFlow(CalculationsState.init())
    val calculationsState: StateFlow<CalculationsState> = _calculationsState

    /**
     * Loading is started first. The collectors are then launched and react to every later form
     * state emission.
     */
    init {
        loadSwatch()
        /*
         * Whenever the swatch or gauge form state emits, mark that form as changed.
         */
        viewModelScope.launch { formManager.swatchFormState.collect { swatchHasChanged.value = true } }
        viewModelScope.launch { gaugeFormState.collect { gaugeHasChanged.value = true } }
    }

    /**
     * Rebuilds both forms from the stored swatch state and then clears the changed flags. It does
     * nothing at all while no swatch has been loaded.
     */
    fun updateFormStates() {
        // Feeds each current gauge field value back through its change handler, so every field
        // carries a fresh validation result instead of whatever fromGauge produced.
        fun validateGaugeForm() {
            _gaugeFormState.value.also { gaugeFormState ->
                onNrOfStitchesChange(gaugeFormState.nrOfStitches.value)
                onNrOfRowsChange(gaugeFormState.nrOfRows.value)
                onGaugeLengthChange(gaugeFormState.size.value)
            }
        }

        _swatchState.value?.let { swatchState ->
            formManager.reloadSwatchFormState(swatchState)
            _gaugeFormState.value = GaugeFormState.fromGauge(swatchState.gauge)
            validateGaugeForm()

            swatchHasChanged.value = false
            gaugeHasChanged.value = false
        }
    }

    /**
     * Sets Loading synchronously, then queries in a coroutine. A successful query with no data
     * gives NotFound, and a failed query gives Error carrying the exception message.
     */
    fun loadSwatch() {
        _loadState.value = LoadState.Loading
        viewModelScope.launch {
            when (val result = swatchRepository.get(swatchId)) {
                is DatabaseResult.Success -> {
                    if (result.data != null) {
                        val swatch = result.data
                        _swatchState.value = SwatchState.from(swatch)
                        _photoState.value = PhotoState(swatch.photo?.fileName, true)

                        // Must come after the swatch state is assigned, because updateFormStates
                        // reads that state and is a no-op while it is null.
                        updateFormStates()
                        _loadState.value = LoadState.Success
                    } else {
                        _loadState.value = LoadState.NotFound
                    }
                }

                is DatabaseResult.Error -> _loadState.value = LoadState.Error(result.exception.message)
            }
        }
    }

    /**
     * Emits false when the form is invalid, when no swatch is loaded, or when the repository
     * update fails. Only a successful update replaces the swatch state and resets the forms before
     * emitting true.
     */
    fun saveSwatchForm() {
        viewModelScope.launch {
            val swatchState = _swatchState.value
            if (
                ! formManager.swatchFormIsValid ||
                swatchState == null
            ) {
                _swatchFormSuccessfullySaved.emit(false)
                return@launch
            }

            // Form values are applied onto a swatch rebuilt from the last stored state, so fields
            // the form does not cover keep their stored values.
            val updatedSwatch = formManager.mergeStateWith(swatchState.toSwatch())
            val result = swatchRepository.update(updatedSwatch)
            if (result is DatabaseResult.Success) {
                _swatchState.update { SwatchState.from(updatedSwatch) }
                updateFormStates()
                _swatchFormSuccessfullySaved.emit(true)
            }
            else {
                _swatchFormSuccessfullySaved.emit(false)
            }
        }
    }

    /**
     * Does nothing and emits nothing if no swatch is loaded or the loaded swatch has no id. The
     * photo file is removed only after the database delete succeeds, and the result of that file
     * removal is not checked.
     */
    fun deleteSwatch() {
        _swatchState.value?.let { swatch ->
            swatch.id?.let { id ->
                viewModelScope.launch {
                    val result = swatchRepository.delete(id)
                    if (result is DatabaseResult.Success) {
                        swatch.photo?.let { photo ->
                            photoStorageService.deleteFromLocalFileSystem(photo)
                        }
                        _successfullyDeleted.emit(true)
                    }
                    else {
                        _successfullyDeleted.emit(false)
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as saveSwatchForm. The gauge built from the form replaces the gauge
     * of a swatch rebuilt from the stored state.
     */
    fun saveGaugeForm() {
        fun gaugeStateToSwatch(): Swatch? {
            val swatchState = _swatchState.value
            if (swatchState != null) {
                val gauge = _gaugeFormState.value.toGauge()
                return swatchState.toSwatch().withUpdatedGauge(gauge)
            }
            return null
        }

        viewModelScope.launch {
            // Validity is checked before the swatch state is read, so an invalid form reports
            // false even when nothing is loaded.
            if (! _gaugeFormState.value.isValid()) {
                _gaugeFormSuccessfullySaved.emit(false)
                return@launch
            }

            val updatedSwatch = gaugeStateToSwatch()
            if (updatedSwatch == null) {
                _gaugeFormSuccessfullySaved.emit(false)
                return@launch
            }

            val result = swatchRepository.update(updatedSwatch)
            if (result is DatabaseResult.Success) {
                _swatchState.update { SwatchState.from(updatedSwatch) }
                updateFormStates()
                _gaugeFormSuccessfullySaved.emit(true)
            }
            else {
                _gaugeFormSuccessfullySaved.emit(false)
            }
        }
    }

    /**
     * Removes the file first and the database reference second. If the file service returns null,
     * the coroutine ends without any state change. If the database update fails after the file is
     * gone, only the failure flag is set, and the swatch state still names the photo.
     */
    fun deleteSwatchPhoto() {
        val currentSwatch = _swatchState.value ?: return

        viewModelScope.launch photoDeleteLaunch@{
            val photoToDelete = currentSwatch.photo ?: return@photoDeleteLaunch

            // First, delete the file - if this fails, don't proceed with DB update
            val deleteResult = photoStorageService.deleteFromLocalFileSystem(photoToDelete)
                ?: return@photoDeleteLaunch
            if (deleteResult is PhotoResult.Error) {
                _photoState.update { it.copy(lastUpdateSuccessful = false) }
                return@photoDeleteLaunch
            }

            // Then update the database
            val swatchWithoutPhoto = currentSwatch.toSwatch().withoutPhoto()

            val updateResult = swatchRepository.update(swatchWithoutPhoto)
            if (updateResult is DatabaseResult.Success) {
                _swatchState.update { SwatchState.from(swatchWithoutPhoto) }
                _photoState.update { PhotoState(null, true) }
            } else {
                _photoState.update { it.copy(lastUpdateSuccessful = false) }
            }
        }
    }

    /**
     * An empty Uri is rejected at once with the failure flag. Otherwise a new Photo, named through
     * the UUID provider, is created before copying so that the same name is used for the copy, the
     * database update and any rollback.
     */
    fun updateSwatchPhoto(uri: Uri) {
        if (uri == Uri.EMPTY) {
            _photoState.update { it.copy(lastUpdateSuccessful = false) }
            return
        }
        val photo = Photo.create(uuidProvider)

        viewModelScope.launch photoUpdateLaunch@{
            val copyResult = photoStorageService.copyToLocalFileSystem(uri, photo)
            if (copyResult is PhotoResult.Error) {
                _photoState.update { it.copy(lastUpdateSuccessful = false) }
                return@photoUpdateLaunch
            }

            // Read after the copy completes, so it reflects the swatch state at that moment rather
            // than at call time.
            val currentSwatchState = _swatchState.value
            if (currentSwatchState == null) {
                return@photoUpdateLaunch
            }

            val swatchWithNewPhoto = currentSwatchState.toSwatch().withUpdatedPhoto(photo)

            val updateResult = swatchRepository.update(swatchWithNewPhoto)
            if (updateResult !is DatabaseResult.Success) {
                // rollback the file system
                photoStorageService.deleteFromLocalFileSystem(photo)
                _photoState.update { it.copy(lastUpdateSuccessful = false) }
                return@photoUpdateLaunch
            }

            // we're good, delete the old photo file and update state
            currentSwatchState.photo?.let { photoStorageService.deleteFromLocalFileSystem(it) }

            _swatchState.update { SwatchState.from(swatchWithNewPhoto) }
            _photoState.update { PhotoState(photo.fileName, true) }
        }
    }

    /**
     * Each gauge handler stores the raw text together with its validation result, so the field
     * keeps showing what was typed even when it is invalid.
     */
    fun onNrOfStitchesChange(value: String) =
        _gaugeFormState.update {
            it.copy(nrOfStitches = value.toValidatedInput(GaugeCount.validate(value)))
        }

    fun onNrOfRowsChange(value: String) =
        _gaugeFormState.update {
            it.copy(nrOfRows = value.toValidatedInput(GaugeCount.validate(value)))
        }

    fun onGaugeLengthChange(value: String) =
        _gaugeFormState.update {
            it.copy(size = value.toValidatedInput(GaugeSize.validate(value)))
        }

    /**
     * Typing a width recomputes the stitch count from the loaded gauge. The width field keeps its
     * own validation result.
     */
    fun onCalculationWidthChange(value: String) {
        val validationResult = Size.validate(value)

        _calculationsState.update { state ->
            val validatedWidth = value.toValidatedInput(validationResult)
            state.copy(
                nrOfStitches = updateCount(validatedWidth) { gauge, width ->
                    gauge.calculateStitchesFor(width)
                },
                width = validatedWidth,
            )
        }
    }

    /**
     * Returns an empty Valid input when no gauge is loaded, when the size input is invalid, or
     * when Size.create rejects the value. This clears the derived field rather than flagging it.
     * Only a null count from the gauge produces Invalid, with empty text and the
     * could_not_calculate message.
     */
    private fun updateCount(
        validatedSize: ValidatedInput,
        calculateCount: (Gauge, Size) -> Count?,
    ): ValidatedInput {
        val masterGauge = _swatchState.value?.gauge ?: return ValidatedInput.Valid()

        if (validatedSize is ValidatedInput.Invalid) {
            return ValidatedInput.Valid()
        }
        val size = Size.create(validatedSize.value) ?: return ValidatedInput.Valid()

        val count = calculateCount(masterGauge, size)

        return if (count != null) {
            ValidatedInput.Valid(count.toString())
        } else {
            ValidatedInput.Invalid("", R.string.could_not_calculate)
        }
    }

    /**
     * The reverse direction: typing a stitch count recomputes the width from the gauge.
     */
    fun onCalculationStitchesChange(value: String) {
        val validationResult = Count.validate(value)

        _calculationsState.update { state ->
            val validatedStitches = value.toValidatedInput(validationResult)
            state.copy(
                nrOfStitches = validatedStitches,
                width = updateSize(validatedStitches) { gauge, stitches ->
                    gauge.calculateWidthFor(stitches.value)
                },
            )
        }
    }

    /**
     * Uses the same early returns as updateCount. Because the calculation always returns a Size, a
     * count that passes those checks always yields a Valid result with the size text.
     */
    private fun updateSize(
        validatedCount: ValidatedInput,
        calculateSize: (Gauge, Count) -> Size,
    ): ValidatedInput {
        val masterGauge = _swatchState.value?.gauge ?: return ValidatedInput.Valid()

        if (validatedCount is ValidatedInput.Invalid) {
            return ValidatedInput.Valid()
        }
        val count = Count.create(validatedCount.value) ?: return ValidatedInput.Valid()

        val size = calculateSize(masterGauge, count)

        return ValidatedInput.Valid(size.toString())
    }

    /**
     * Same as the width handler, but for height and the number of rows.
     */
    fun onCalculationHeightChange(value: String) {
        val validationResult = Size.validate(value)

        _calculationsState.update { state ->
            val validatedHeight = value.toValidatedInput(validationResult)
            state.copy(
                nrOfRows = updateCount(validatedHeight) { gauge, height ->
                    gauge.calculateRowsFor(height)
                },
                height = validatedHeight,
            )
        }
    }

    /**
     * Typing a row count recomputes the height through updateSize.
     */
    fun onCalculationRowsChange(value: String) {
        val validationResult = Count.validate(value)

        _calculationsState.update { state ->
            val validatedRows = value.toValidatedInput(validationResult)
            state.copy(
                nrOfRows = validatedRows,
                height = updateSize(validatedRows) { gauge, rows -> gauge.calculateHeightFor(rows.value) },
            )
        }
    }
}
