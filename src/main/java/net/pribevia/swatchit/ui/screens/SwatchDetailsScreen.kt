/*
 * Renders the read-only details of one swatch held by an EditSwatchViewModel, along with the
 * dialogs that edit its gauge, delete it, or change its photo. The screen collects the view
 * model's flows into Compose state and switches on the load state. Only the Success branch shows
 * the card column and the gauge dialog. Dialog visibility flags live in local remembered state.
 * Two result flows from the view model close the gauge dialog after a save and, after a delete,
 * either navigate back or open the delete error dialog. Navigation leaves the screen only through
 * the callbacks passed in.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import java.io.File
import net.pribevia.swatchit.R
import net.pribevia.swatchit.ui.elements.CardCaption
import net.pribevia.swatchit.ui.elements.ConfirmDeleteDialog
import net.pribevia.swatchit.ui.elements.DetailsCard
import net.pribevia.swatchit.ui.elements.ErrorCard
import net.pribevia.swatchit.ui.elements.ErrorDialog
import net.pribevia.swatchit.ui.elements.ErrorMessage
import net.pribevia.swatchit.ui.elements.LabeledText
import net.pribevia.swatchit.ui.elements.ProgressIndicator
import net.pribevia.swatchit.ui.elements.ValidatedTextField
import net.pribevia.swatchit.ui.models.GaugeFormState
import net.pribevia.swatchit.ui.models.LoadState
import net.pribevia.swatchit.ui.models.PhotoState
import net.pribevia.swatchit.ui.models.SwatchFormState
import net.pribevia.swatchit.ui.models.toFormattedDate
import net.pribevia.swatchit.ui.viewmodels.EditSwatchViewModel

/**
 * The details of a swatch are displayed in several cards. The cards are grouped around common
 * properties to make it easier to read. Further actions are reachable through an options menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwatchDetailsScreen(
    viewModel: EditSwatchViewModel,
    onNavigateBack: () -> Unit,
    onEdit: () -> Unit,
    onViewMeasurements: () -> Unit,
    onViewCalculations: () -> Unit
) {
    // Set up
    val formState = viewModel.formManager.swatchFormState.collectAsStateWithLifecycle()
    // The gauge form state is kept apart from the swatch form state. Its emptiness decides whether
    // the gauge numbers and both Calculations entries are available.
    val gaugeFormState = viewModel.gaugeFormState.collectAsStateWithLifecycle()
    val photoState = viewModel.photoState.collectAsStateWithLifecycle()
    // The same behavior instance must be given both to the Scaffold's nestedScroll and to the top
    // bar, so the bar can react to content scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val loadState = viewModel.loadState.collectAsStateWithLifecycle()
    // This flag is saveable, so an open gauge dialog survives a configuration change. The delete
    // error flag below uses plain remember and is lost on recreation.
    val showEditGaugeDialog = rememberSaveable { mutableStateOf(false) }
    // The initial value is true, so the dialog's error card stays hidden until the save flow
    // actually emits false.
    val gaugeFormSuccessfullySaved = viewModel.gaugeFormSuccessfullySaved.collectAsStateWithLifecycle(true)
    val showDeleteErrorDialog = remember { mutableStateOf(false) }

    // This is a second collector of the save-result flow, started once when the screen enters
    // composition. A true result closes the gauge dialog. A false result leaves it open, and the
    // state collected above then makes it show its error card.
    LaunchedEffect(Unit) {
        viewModel.gaugeFormSuccessfullySaved.collect { successfullySaved ->
            if (successfullySaved) {
                showEditGaugeDialog.value = false
            }
        }
    }

    // A successful delete leaves the screen through the same callback as the back arrow. A failed
    // delete opens the error dialog rendered after the load-state switch.
    LaunchedEffect(Unit) {
        viewModel.successfullyDeleted.collect { successfullyDeleted ->
            if (successfullyDeleted) {
                onNavigateBack()
            } else {
                showDeleteErrorDialog.value = true
            }
        }
    }

    // The system back gesture is routed to onNavigateBack, so it behaves exactly like the toolbar
    // arrow.
    BackHandler {
        onNavigateBack()
    }

    // Layout
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = formState.value.name.value,
                        modifier = Modifier.testTag("Name"),
                        maxLines = 1,
                        softWrap = false,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { onNavigateBack() },
                        modifier = Modifier.testTag("DismissButton")
                    ) {
                        backIcon()
                    }
                },
                actions = {
                    IconButton(
                        onClick = { onEdit() },
                        modifier = Modifier.testTag("EditButton"),
                        enabled = formState.value.isValid()
                    ) {
                        // Edit is disabled while the swatch form is invalid. Calculations in the
                        // options menu is disabled while the gauge form is empty, which matches
                        // the gauge card's own Calculations button.
                        editIcon()
                    }
                    OptionsMenu(
                        onDeleteConfirmed = { viewModel.deleteSwatch() },
                        onViewMeasurements = onViewMeasurements,
                        onViewCalculations = onViewCalculations,
                        calculationsEnabled = !gaugeFormState.value.isEmpty()
                    )
                },
                scrollBehavior = scrollBehavior
            )
        }
    ) { innerPadding ->
        when (val state = loadState.value) {
            is LoadState.Loading -> {
                // The indicator receives the scaffold padding so it is laid out below the top bar.
                ProgressIndicator(innerPadding)
            }

            is LoadState.Error -> {
                // A null message falls back to a generic localized text. Both this branch and
                // NotFound offer a retry that calls loadSwatch again.
                val errorMessage = state.message ?: stringResource(R.string.unknown_error)
                ErrorMessage(
                    message = errorMessage,
                    testTag = "LoadStateError",
                    onRetry = {viewModel.loadSwatch()},
                    padding = innerPadding
                )
            }

            is LoadState.NotFound -> {
                val message = stringResource(R.string.swatch_not_found)
                ErrorMessage(
                    message = message,
                    testTag = "LoadStateNotFound",
                    onRetry = {viewModel.loadSwatch()},
                    padding = innerPadding
                )
            }

            is LoadState.Success -> {
                // The column receives plain state values rather than flows, so it recomposes
                // whenever any of the collected states change. The photo callbacks forward
                // straight to the view model.
                SwatchDetailsColumn(
                    innerPadding = innerPadding,
                    swatchFormState = formState.value,
                    gaugeFormState = gaugeFormState.value,
                    photoState = photoState.value,
                    onViewMeasurements = onViewMeasurements,
                    onEditGauge = { showEditGaugeDialog.value = true },
                    onViewCalculations = onViewCalculations,
                    onPickPhoto = { uri -> viewModel.updateSwatchPhoto(uri) },
                    onDeletePhoto = { viewModel.deleteSwatchPhoto() }
                )
                // The dialog sits inside the Success branch. If the load state leaves Success, the
                // dialog vanishes while its saved flag stays true, and it reappears when Success
                // returns.
                if (showEditGaugeDialog.value) {
                    // Cancel hides the dialog and then calls updateFormStates on the view model.
                    // Save only calls saveGaugeForm and leaves hiding the dialog to the result
                    // collector above.
                    EditGaugeDialog(
                        formState = gaugeFormState.value,
                        model = viewModel,
                        saveSuccessful = gaugeFormSuccessfullySaved.value,
                        onCancel = {
                            showEditGaugeDialog.value = false
                            viewModel.updateFormStates()
                        },
                        onSave = { viewModel.saveGaugeForm() }
                    )
                }
            }

            is LoadState.Initial -> {}
        }

        // This dialog sits outside the load-state switch, so it can appear in any load state.
        // Retry hides it before deleting again, and another false result opens it anew.
        if (showDeleteErrorDialog.value) {
            ErrorDialog(
                text = stringResource(R.string.error_while_deleting_swatch),
                testTag = "DeleteErrorDialog",
                onCancel = { showDeleteErrorDialog.value = false },
                onRetry = {
                    showDeleteErrorDialog.value = false
                    viewModel.deleteSwatch()
                }
            )
        }
    }
}

/**
 * Provides the overflow button and its dropdown. Delete goes through a confirmation dialog before
 * onDeleteConfirmed runs, while the two navigation entries call their callbacks directly. Both
 * flags are saveable, so an open menu or an open confirmation survives recreation.
 */
@Composable
private fun OptionsMenu(
    onDeleteConfirmed: () -> Unit,
    onViewMeasurements: () -> Unit,
    onViewCalculations: () -> Unit,
    calculationsEnabled: Boolean
) {
    val expanded = rememberSaveable { mutableStateOf(false) }
    val showDeleteConfirmationDialog = rememberSaveable { mutableStateOf(false) }

    IconButton(
        onClick = { expanded.value = !expanded.value },
        modifier = Modifier.testTag("OptionsMenu")
    ) {
        optionsIcon()
    }
    // Tapping outside the menu only collapses it and never triggers an action.
    DropdownMenu(expanded = expanded.value, onDismissRequest = {expanded.value = false}) {
        // Choosing delete keeps the menu open and only raises the confirmation flag. The menu
        // collapses when the dialog is confirmed or dismissed.
        DropdownMenuItem(
            text = { deleteItemText() },
            onClick = { showDeleteConfirmationDialog.value = true },
            modifier = Modifier.testTag("DeleteButton"),
            leadingIcon = { deleteItemIcon() }
        )
        DropdownMenuItem(
            text = { viewMeasurementsItemText() },
            onClick = { onViewMeasurements() },
            modifier = Modifier.testTag("ViewMeasurementsDropdownItem"),
            leadingIcon = { viewMeasurementsItemIcon() }
        )
        // The entry is disabled whenever the caller reports an empty gauge.
        DropdownMenuItem(
            text = { calculationsItemText() },
            onClick = { onViewCalculations() },
            modifier = Modifier.testTag("CalculationsDropdownItem"),
            leadingIcon = { calculationsItemIcon() },
            enabled = calculationsEnabled
        )
        // The dialog is declared within the menu content. Both of its exits reset the confirmation
        // flag and collapse the menu, and only confirming calls onDeleteConfirmed.
        if (showDeleteConfirmationDialog.value ) {
            ConfirmDeleteDialog(
                text = stringResource(R.string.clicking_confirm_will_permanently_delete_the_swatch),
                onDismiss = {
                    showDeleteConfirmationDialog.value = false
                    expanded.value = false
                },
                onConfirmation = {
                    showDeleteConfirmationDialog.value = false
                    expanded.value = false
                    onDeleteConfirmed()
                }
            )
        }
    }
}

/**
 * Stateless layout of the swatch cards, taking all data and callbacks as parameters. It stacks
 * yarn, setup, gauge, notes, creation date and photo cards in a vertically scrolling column.
 */
@Composable
private fun SwatchDetailsColumn(
    innerPadding: PaddingValues,
    swatchFormState: SwatchFormState,
    gaugeFormState: GaugeFormState,
    photoState: PhotoState,
    onViewMeasurements: () -> Unit,
    onEditGauge: () -> Unit,
    onViewCalculations: () -> Unit,
    onPickPhoto: (Uri) -> Unit,
    onDeletePhoto: () -> Unit
) {
    // Padding is applied before verticalScroll, so content scrolls inside the area left free by
    // the top bar.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DetailsCard {
            CardCaption(stringResource(R.string.yarn))
            // Equal weights of 2f give each of the two fields half of the row width.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                LabeledText(
                    value = swatchFormState.yarnManufacturer.value,
                    labelText = stringResource(R.string.yarn_manufacturer),
                    modifier = Modifier.weight(2f),
                    testTag = "YarnManufacturer"
                )
                LabeledText(
                    value = swatchFormState.yarnName.value,
                    labelText = stringResource(R.string.yarn_name),
                    modifier = Modifier.weight(2f),
                    testTag = "YarnName"
                )
            }
        }

        DetailsCard {
            CardCaption(stringResource(R.string.setup))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The needle size uses displayValue rather than the raw value shown for the other
                // fields.
                LabeledText(
                    value = swatchFormState.needleSize.displayValue,
                    labelText = stringResource(R.string.needle_size),
                    modifier = Modifier.weight(2f),
                    testTag = "NeedleSize"
                )
                LabeledText(
                    value = swatchFormState.pattern.value,
                    labelText = stringResource(R.string.pattern),
                    modifier = Modifier.weight(2f),
                    testTag = "Pattern"
                )
            }
        }

        // The Spacer with weight 1f pushes the edit button to the end of the caption row.
        DetailsCard {
            Row {
                CardCaption(stringResource(R.string.gauge))
                Spacer(modifier = Modifier
                    .weight(1f)
                )
                IconButton(
                    onClick = onEditGauge,
                    modifier = Modifier.testTag("EditGaugeButton")
                ) {
                    editGaugeIcon()
                }
            }
            // The numbers appear only when the gauge is not empty. The buttons below are always
            // shown.
            if (!gaugeFormState.isEmpty()) {
                GaugeInformation(gaugeFormState)
            }
            // FlowRow wraps the buttons onto a new line when they do not fit. Their weight 1f
            // splits the width of each line between them.
            FlowRow() {
                // Calculations are disabled until a gauge exists, the same rule the options menu
                // applies.
                Button(
                    onClick = onViewCalculations,
                    modifier = Modifier
                        .padding(8.dp)
                        .testTag("CalculationsButton")
                        .weight(1f),
                    enabled = !gaugeFormState.isEmpty()
                ) {
                    calculationsButtonText()
                }
                // Viewing measurements is always enabled, whatever the gauge state.
                Button(
                    onClick = onViewMeasurements,
                    modifier = Modifier
                        .padding(8.dp)
                        .testTag("ViewMeasurementsButton")
                        .weight(1f)

                ) {
                    viewMeasurementsButtonText()
                }
            }
        }

        DetailsCard {
            LabeledText(
                value = swatchFormState.notes.value,
                labelText = stringResource(R.string.notes),
                testTag = "Notes",
                softWrap = true,
            )
        }

        // The creation timestamp is turned into text through the toFormattedDate extension.
        DetailsCard {
            LabeledText(
                value = swatchFormState.createdAt.toFormattedDate(),
                labelText = stringResource(R.string.created_at),
                testTag = "CreatedAt"
            )
        }

        // The photo card is placed last in the column. Its argument order is state, then delete
        // callback, then pick callback.
        PhotoPickerCard(photoState, onDeletePhoto, onPickPhoto)
    }
}

/**
 * Photo picker GUI with:
 * - A label
 * - The actual bitmap of the photo, if one is present
 * - Buttons to delete the photo and to launch the picker
 */
@Composable
private fun PhotoPickerCard(state: PhotoState, onDeletePhoto: () -> Unit, onPickPhoto: (Uri) -> Unit) {
    // The context is only needed for filesDir, the base directory of the stored photo.
    val context = LocalContext.current

    DetailsCard {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.photo),
                modifier = Modifier
                    .padding(top = 12.dp, start = 24.dp, end = 24.dp, bottom = 0.dp)
                    .testTag("SwatchPhotoCaption"),
                style = MaterialTheme.typography.labelLarge
            )

            // The file name is resolved under an images folder in the app's files directory. For
            // example, a name of a.jpg yields filesDir/images/a.jpg. With no file name, both path
            // and file are null.
            val path = state.fileName?.let { "${context.filesDir}/images/$it" }
            val file = path?.let { File(it) }
            // A missing file name counts as existing, so the not-found error appears only when a
            // name is set but no file is at that path.
            val bitmapExists = file?.exists() ?: true

            if (!bitmapExists) {
                Text(
                    text = stringResource(R.string.bitmap_not_found_message),
                    modifier = Modifier
                        .padding(24.dp)
                        .testTag("BitmapNotFoundError"),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The image gets the same File, or null when the swatch has no photo name.
                // FillWidth scales it to the box width.
                AsyncImage(
                    model = file,
                    contentDescription = stringResource(R.string.photo_of_the_swatch),
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .testTag("SwatchBitmap"),
                    contentScale = ContentScale.FillWidth
                )
            }

            // This error text depends only on the lastUpdateSuccessful flag, not on whether the
            // file exists.
            if (!state.lastUpdateSuccessful) {
                Text(
                    text = stringResource(R.string.error_updating_photo),
                    modifier = Modifier
                        .padding(24.dp)
                        .testTag("PhotoUpdateError"),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // Delete is enabled only while a photo name is set. The weighted Spacer pushes the
            // picker button to the end when both buttons fit on one line.
            FlowRow {
                DeletePhotoButton(
                    enabled = state.fileName != null,
                    onDeletePhoto = onDeletePhoto
                )

                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )

                PhotoPickerButton(onPickPhoto)
            }
        }
    }
}

/**
 * Registers a system media-picker launcher that survives recomposition. Only a non-null result
 * reaches onPickPhoto, so cancelling the picker does nothing.
 */
@Composable
private fun PhotoPickerButton(onPickPhoto: (uri: Uri) -> Unit){
    // Photo Picker
    val pickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> // called after photo has been selected
            uri?.let {
                onPickPhoto(it)
            }
        }
    )

    // The request limits the picker to images, with no video allowed.
    Button(
        onClick = {
            pickerLauncher.launch(
                PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        },
        modifier = Modifier
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 12.dp)
            .testTag("PhotoPickerButton")
    ) {
        pickPhotoButtonText()
    }
}

/**
 * Puts a confirmation step in front of onDeletePhoto. The saveable flag keeps an open confirmation
 * across recreation, and dismissing it only clears the flag.
 */
@Composable
private fun DeletePhotoButton(enabled: Boolean, onDeletePhoto: () -> Unit) {
    val confirmingDelete = rememberSaveable { mutableStateOf(false) }
    Button(
        onClick = { confirmingDelete.value = true },
        modifier = Modifier
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 12.dp)
            .testTag("DeletePhotoButton"),
        enabled = enabled
    ) {
        deletePhotoButtonContent()
    }
    if (confirmingDelete.value) {
        ConfirmDeleteDialog(
            text = stringResource(id = R.string.clicking_confirm_will_permanently_delete_the_photo),
            onDismiss = {confirmingDelete.value = false},
            onConfirmation = {
                confirmingDelete.value = false
                onDeletePhoto()
            }
        )
    }
}

/**
 * Shows stitches and rows side by side, then the measured length. For example, a size of 10 is
 * shown as "10 cm".
 */
@Composable
private fun GaugeInformation(gaugeFormState: GaugeFormState) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LabeledText(
            value = gaugeFormState.nrOfStitches.value,
            labelText = stringResource(R.string.nr_of_stitches),
            modifier = Modifier.weight(2f),
            testTag = "NrOfStitches"
        )
        LabeledText(
            value = gaugeFormState.nrOfRows.value,
            labelText = stringResource(R.string.nr_of_rows),
            modifier = Modifier.weight(2f),
            testTag = "NrOfRows"
        )
    }
    LabeledText(
        value = gaugeFormState.size.value + " cm",
        labelText = stringResource(R.string.Per),
        testTag = "GaugeLength"
    )
}

/**
 * Dialog where the user can edit the gauge.
 */
@Composable
private fun EditGaugeDialog(formState: GaugeFormState, model: EditSwatchViewModel, saveSuccessful: Boolean, onCancel: () -> Unit, onSave: () -> Unit) {
    // Saving requires both a valid form and a change reported by the view model's gaugeHasChanged
    // flow.
    val canSave = formState.isValid()
    val hasChanged = model.gaugeHasChanged.collectAsStateWithLifecycle()

    // Tapping outside the dialog behaves exactly like the Cancel button.
    Dialog(onDismissRequest = {onCancel()}) {
        // The card height is fixed at 450dp, so the scrollable column inside keeps all fields
        // reachable when space is short.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(450.dp)
                .padding(16.dp)
                .testTag("EditGaugeDialog"),
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                Text(
                    text = stringResource(R.string.edit_gauge),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.headlineSmall
                )
                // The error card is shown while the last save result collected by the screen is
                // false.
                if (!saveSuccessful) {
                    ErrorCard(
                        text = stringResource(R.string.error_while_updating_swatch),
                        testTag = "GaugeSaveError"
                    )
                }
                // Each field passes its input to the matching view-model handler. The Number
                // keyboard option is only a hint to the input method and does not restrict what is
                // typed.
                ValidatedTextField(formState.nrOfStitches, { model.onNrOfStitchesChange(it) },
                    stringResource(R.string.nr_of_stitches), KeyboardOptions(keyboardType = KeyboardType.Number), "NrOfStitchesInput")
                ValidatedTextField(formState.nrOfRows, { model.onNrOfRowsChange(it) },
                    stringResource(R.string.nr_of_rows), KeyboardOptions(keyboardType = KeyboardType.Number), "NrOfRowsInput")
                ValidatedTextField(formState.size, { model.onGaugeLengthChange(it) },
                    stringResource(R.string.Per_cm), KeyboardOptions(keyboardType = KeyboardType.Number), "GaugeLengthInput")
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(
                        onClick = {onCancel()},
                        modifier = Modifier
                            .padding(8.dp)
                            .testTag("CancelEditGaugeButton")
                    ) {
                        cancelButtonText()
                    }

                    // Save stays disabled until the input is valid and differs from the stored
                    // gauge, so an unchanged gauge cannot be resaved.
                    TextButton(
                        onClick = {onSave()},
                        modifier = Modifier
                            .padding(8.dp)
                            .testTag("SaveGaugeButton"),
                        enabled = canSave && hasChanged.value
                    ) {
                        saveButtonText()
                    }

                }
            }
        }
    }
}

// Icon and label contents of the details screen's slots.

/**
 * The string resource is resolved each time the icon is composed, so a locale change is picked
 * up.
 */
@Composable
private fun backIcon() {
    // The description comes from a string resource, so screen readers announce it in the current
    // language.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back_button_description)
    )
}

@Composable
private fun editIcon() {
    Icon(
        imageVector = Icons.Filled.Edit,
        contentDescription = stringResource(R.string.edit_button_description)
    )
}

@Composable
private fun optionsIcon() {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = stringResource(R.string.main_menu)
    )
}

/**
 * Text-only content for the delete menu entry; the trash icon with its own description is kept
 * in a separate function.
 */
@Composable
private fun deleteItemText() {
    Text(
        text = stringResource(R.string.delete)
    )
}

@Composable
private fun deleteItemIcon() {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = stringResource(R.string.delete_swatch_description)
    )
}

@Composable
private fun viewMeasurementsItemText() {
    Text(
        text = stringResource(R.string.view_measurements)
    )
}

@Composable
private fun viewMeasurementsItemIcon() {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(R.string.view_measurements_description)
    )
}

@Composable
private fun calculationsItemText() {
    Text(
        text = stringResource(R.string.calculations)
    )
}

@Composable
private fun calculationsItemIcon() {
    Icon(
        imageVector = Icons.Filled.Calculate,
        contentDescription = stringResource(R.string.view_calculations_description)
    )
}

@Composable
private fun editGaugeIcon() {
    // This uses the same Edit image as the top-bar edit button but a different description, so
    // screen readers can tell the two apart.
    Icon(
        imageVector = Icons.Filled.Edit,
        contentDescription = stringResource(R.string.enter_edit_gauge)
    )
}

/**
 * This and the other RowScope helpers are called inside Button or TextButton content, which
 * provides a RowScope receiver.
 */
@Composable
private fun RowScope.calculationsButtonText() {
    Text(
        text = stringResource(R.string.calculations)
    )
}

@Composable
private fun RowScope.viewMeasurementsButtonText() {
    Text(
        text = stringResource(R.string.view_measurements)
    )
}

/**
 * The icon and text sit side by side in the button's row, and the icon carries its own
 * accessibility description.
 */
@Composable
private fun RowScope.pickPhotoButtonText() {
    Icon(
        imageVector = Icons.Filled.Image,
        contentDescription = stringResource(R.string.pick_a_photo)
    )
    Text(
        text = stringResource(R.string.pick)
    )
}

@Composable
private fun RowScope.deletePhotoButtonContent() {
    // Unlike the other helpers, this description is a fixed string rather than a string resource.
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = "Delete the photo"
    )
    Text(
        text = stringResource(R.string.delete)
    )
}

@Composable
private fun RowScope.cancelButtonText() {
    Text(
        text = stringResource(R.string.cancel)
    )
}

@Composable
private fun RowScope.saveButtonText() {
    Text(
        text = stringResource(R.string.save)
    )
}
