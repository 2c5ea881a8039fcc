/*
 * Shows the measurements recorded for one item and lets the user add or delete them and work out a
 * gauge from them. MeasurementViewModel owns all data; the screen collects its flows as
 * lifecycle-aware state and sends user actions back as calls to it. loadState decides whether a
 * spinner, an error with retry, or the list is drawn. Two saveable flags choose which dialog is
 * open, and only one is drawn at a time. Result flows from the view model close those dialogs,
 * reset the form or raise a snackbar.
 */
package net.pribevia.swatchit.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.pribevia.swatchit.domain.extensions.toPlainStringWithoutTrailingZeros
import net.pribevia.swatchit.ui.elements.ConfirmDeleteDialog
import net.pribevia.swatchit.ui.elements.ErrorCard
import net.pribevia.swatchit.ui.elements.ErrorMessage
import net.pribevia.swatchit.ui.elements.ProgressIndicator
import net.pribevia.swatchit.ui.elements.ValidatedTextField
import net.pribevia.swatchit.ui.models.GaugeCalculationState
import net.pribevia.swatchit.ui.models.LoadState
import net.pribevia.swatchit.ui.models.MeasurementFormState
import net.pribevia.swatchit.ui.models.MeasurementListItem
import net.pribevia.swatchit.ui.viewmodels.MeasurementViewModel
import net.pribevia.swatchit.R

/**
 * Builds the view model through its assisted Hilt factory, passing itemId, so all loading, saving
 * and gauge work happens for that item. The add and calculate dialogs are composed only once
 * loading has succeeded. Closing them on success is handled by the effects below, not by the
 * dialogs themselves. onNavigateBack is used by both the app bar arrow and the system back
 * gesture.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MeasurementsScreen(
    itemId: Int,
    viewModel: MeasurementViewModel =
        hiltViewModel(
            creationCallback = { factory: MeasurementViewModel.Factory ->
                factory.create(itemId)
            },
        ),
    onNavigateBack: () -> Unit,
) {
    val measurementsState = viewModel.measurementsState.collectAsStateWithLifecycle()
    val measurementFormState = viewModel.measurementFormState.collectAsStateWithLifecycle()
    val gaugeCalculationState = viewModel.gaugeCalculationState.collectAsStateWithLifecycle()
    val loadState = viewModel.loadState.collectAsStateWithLifecycle()
    var addDialogVisible by rememberSaveable { mutableStateOf(false) }
    var calculateDialogVisible by rememberSaveable { mutableStateOf(false) }
    // Both save flags start as true so that no error card appears before the first save result
    // arrives. Only an emitted false turns an error on.
    val savedSuccessfully = viewModel.savedSuccessfully.collectAsStateWithLifecycle(initialValue = true)
    val gaugeSuccessfullySaved = viewModel.gaugeSuccessfullySaved.collectAsStateWithLifecycle(initialValue = true)
    // Set when the calculate dialog is cancelled and cleared by the next save, so a reopened dialog
    // shows no earlier failure.
    var gaugeErrorDismissed by remember { mutableStateOf(false) }
    // The host is remembered so the same instance survives recomposition and is shared by the
    // snackbar slot and the delete-failure effect.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so it starts once and keeps collecting while the screen is composed. A true
    // result hides the add dialog and resets the form through initFormState, so the next open
    // starts empty. A false result leaves the dialog open, and its error card is driven by the
    // collected state above.
    LaunchedEffect(Unit) {
        viewModel.savedSuccessfully.collect { success ->
            if (success) {
                addDialogVisible = false
                viewModel.initFormState()
            }
        }
    }

    // Every result, success or failure, clears the dismissed flag. A failure after the dialog was
    // cancelled and reopened is therefore shown again, while a success also closes the dialog.
    LaunchedEffect(Unit) {
        viewModel.gaugeSuccessfullySaved.collect { success ->
            gaugeErrorDismissed = false
            if (success) {
                calculateDialogVisible = false
            }
        }
    }

    // stringResource is composable and cannot run inside the coroutine below, so the text is
    // resolved here during composition and captured.
    val errorText = stringResource(R.string.error_while_deleting_measurement)

    // Only failed deletes give feedback. showSnackbar suspends until the snackbar goes away, so
    // later results wait in the collector until then.
    LaunchedEffect(Unit) {
        viewModel.deletedSuccessfully.collect { success ->
            if (!success) {
                snackbarHostState.showSnackbar(errorText)
            }
        }
    }

    // The pinned behaviour keeps the bar on screen. Wiring its connection into the Scaffold's
    // nestedScroll lets the bar react when the list beneath it scrolls.
    val scrollBehaviour = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // Routes the system back gesture to the same callback as the app bar arrow, so both leave the
    // screen the same way.
    BackHandler(onBack = {
        onNavigateBack()
    })

    // The body depends on loadState. Initial draws nothing and Loading shows a progress indicator.
    // Error and NotFound both show a message whose retry calls loadSwatch again; Error falls back
    // to a generic text when it has no message. Only Success shows the list and may open a dialog.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehaviour.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Measurements") },
                navigationIcon = {
                    IconButton(
                        modifier = Modifier.testTag("BackButton"),
                        onClick = onNavigateBack,
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    IconButton(
                        modifier = Modifier.testTag("CalculateGaugeButton"),
                        onClick = {
                            calculateDialogVisible = true
                        },
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Calculate,
                            contentDescription = null,
                        )
                    }
                },
                scrollBehavior = scrollBehaviour,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(
                modifier = Modifier.testTag("AddButton"),
                onClick = {
                    addDialogVisible = true
                },
            ) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { innerPadding ->
        when (val state = loadState.value) {
            is LoadState.Initial -> Unit
            is LoadState.Loading -> ProgressIndicator(innerPadding)
            is LoadState.Error -> ErrorMessage(
                message = state.message ?: stringResource(id = R.string.unknown_error),
                onRetry = { viewModel.loadSwatch() },
                padding = innerPadding,
            )
            is LoadState.NotFound -> ErrorMessage(
                message = stringResource(R.string.swatch_not_found),
                onRetry = { viewModel.loadSwatch() },
                padding = innerPadding,
            )
            is LoadState.Success -> {
                val measurements = measurementsState.value

                // The list comes from measurementsState, which is separate from loadState. The
                // delete callback receives the row's position in this list and passes it unchanged
                // to deleteMeasurementAt.
                MeasurementsColumn(
                    innerPadding = innerPadding,
                    measurements = measurements.items,
                    onDeleteMeasurement = { itemIndex: Int ->
                        viewModel.deleteMeasurementAt(itemIndex)
                    },
                )

                // The add dialog takes priority: if both flags are set, only it is shown and the
                // gauge branch is skipped.
                if (addDialogVisible) {
                    AddMeasurementDialog(
                        viewModel = viewModel,
                        addSuccessful = savedSuccessfully.value,
                        state = measurementFormState.value,
                        onCancel = {
                            addDialogVisible = false
                            viewModel.initFormState()
                        },
                        onAdd = { viewModel.addMeasurement() },
                    )
                } else if (calculateDialogVisible) {
                    // Runs a gauge calculation each time this branch is composed while the dialog
                    // is open. The dialog then draws whatever gaugeCalculationState currently
                    // holds.
                    viewModel.calculateGauge()
                    // The error card is suppressed when the last save succeeded or the user has
                    // since cancelled. For example, a failed save emits false with the dismissed
                    // flag false, so the card shows. Cancel sets the flag to true, so reopening
                    // hides the card. The next save clears the flag again.
                    CalculateGaugeDialog(
                        gaugeCalculationState = gaugeCalculationState.value,
                        gaugeUpdateSuccessful = gaugeSuccessfullySaved.value || gaugeErrorDismissed,
                        onCancel = {
                            calculateDialogVisible = false
                            gaugeErrorDismissed = true
                        },
                        onSave = { viewModel.saveGaugeCalculationState() },
                    )
                }
            }
        }
    }
}

/**
 * Lists the measurements inside the Scaffold's inner padding so the first rows are not hidden
 * under the top bar. Each row's delete callback is bound to its own index.
 */
@Composable
private fun MeasurementsColumn(
    innerPadding: PaddingValues,
    measurements: List<MeasurementListItem>,
    onDeleteMeasurement: (Int) -> Unit,
) {
    Column {
        LazyColumn(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .testTag("Column"),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Rows are identified only by position, so i serves as both the test tag suffix and
            // the index handed to deletion.
            items(measurements.size) { i ->
                MeasurementItem(
                    measurement = measurements[i],
                    index = i,
                    onDeleteConfirmed = { onDeleteMeasurement(i) },
                )
            }
        }
    }
}

/**
 * Draws one measurement as a card holding a single row: count and type, an equivalence sign, the
 * size in centimetres, and the options menu. The three texts share the width 3:1:2 through their
 * weights. Each shrinks from 24sp to 12sp in 1sp steps before being cut off with an ellipsis, and
 * none wraps.
 */
@Composable
fun MeasurementItem(
    measurement: MeasurementListItem,
    index: Int,
    onDeleteConfirmed: () -> Unit,
) {
    Column(modifier = Modifier) {
        ElevatedCard(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
            ) {
                // Any item that is not a Stitches entry is labelled as rows.
                val countType =
                    stringResource(
                        id =
                            when (measurement is MeasurementListItem.Stitches) {
                                true -> R.string.stitches
                                else -> R.string.rows
                            },
                    )

                Text(
                    text = "${measurement.count} $countType",
                    style = MaterialTheme.typography.headlineSmall,
                    modifier =
                        Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                            .testTag("measurement_${index}_count")
                            .weight(3f),
                    autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 24.sp, stepSize = 1.sp),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                )

                // This text separates the count from the size and takes the smallest share of the
                // width.
                Text(
                    text = "≙",
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                        .weight(1f),
                    autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 24.sp, stepSize = 1.sp),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                )

                Text(
                    text = "${measurement.size} cm",
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                        .testTag("measurement_${index}_size")
                        .weight(2f),
                    autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 24.sp, stepSize = 1.sp),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                )

                // The index is used only for the menu's test tag. Deletion goes through the
                // callback already bound to this row.
                OptionsMenu(onDeleteConfirmed, index)
            }
        }
    }
}

/**
 * Deleting takes two steps: the menu item only raises a confirmation dialog, and only confirming
 * it calls onDeleteConfirmed. Both flags are saveable, so an open menu or a pending confirmation
 * survives configuration changes.
 */
@Composable
private fun OptionsMenu(
    onDeleteConfirmed: () -> Unit,
    index: Int,
) {
    // expanded toggles on the icon and returns to false on dismissal, cancelling or confirming.
    var expanded by rememberSaveable { mutableStateOf(false) }
    var showConfirm by rememberSaveable { mutableStateOf(false) }

    IconButton(
        modifier = Modifier
            .testTag("optionsMenu_$index")
            .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        onClick = { expanded = !expanded },
    ) {
        Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.main_menu))
        // The menu is placed inside the IconButton so it anchors to the icon.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            DropdownMenuItem(
                modifier = Modifier.testTag("DeleteButton"),
                text = { Text("Delete") },
                onClick = {
                    showConfirm = true
                },
                leadingIcon = { Icon(Icons.Filled.Delete, contentDescription = null) },
            )
            // The confirmation dialog sits inside the menu content, so it can only be composed
            // while the menu is expanded. Confirming and dismissing both reset the two flags, so
            // the next menu opening starts with no dialog showing.
            if (showConfirm) {
                val message = stringResource(R.string.clicking_confirm_will_permanently_delete_the_measurement)
                ConfirmDeleteDialog(
                    text = message,
                    onDismiss = {
                        showConfirm = false
                        expanded = false
                    },
                    onConfirmation = {
                        showConfirm = false
                        expanded = false
                        onDeleteConfirmed()
                    },
                )
            }
        }
    }
}

/**
 * Shows the current gauge calculation and lets the user save it. Save is enabled only for a Valid
 * result and forwards straight to onSave. Cancelling, or dismissing outside the dialog, both call
 * onCancel.
 */
@Composable
private fun CalculateGaugeDialog(
    gaugeCalculationState: GaugeCalculationState,
    gaugeUpdateSuccessful: Boolean,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    // Dismissing by tapping outside or pressing back is treated the same as the Cancel button.
    Dialog(onDismissRequest = onCancel) {
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState())
                    .testTag("CalculateGaugeDialog"),
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.calculated_gauge),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.headlineMedium,
                )
                // Shown above the result so that a failed save keeps the dialog open and explains
                // why. The flag is true until a save fails, and again once the dialog is cancelled.
                if (!gaugeUpdateSuccessful) {
                    ErrorCard(stringResource(R.string.error_while_updating_swatch), "Error")
                }
                // Invalid shows the error text whose resource id comes with the state.
                // NotCalculated shows a fixed could-not-calculate note. Valid shows the result and
                // a hint about saving. Only Valid carries gauge values.
                when (gaugeCalculationState) {
                    is GaugeCalculationState.Invalid -> {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = 24.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                            ),
                        ) {
                            Text(
                                text = stringResource(gaugeCalculationState.errorMessageId),
                                modifier = Modifier
                                    .padding(12.dp)
                                    .testTag("CalculateGaugeErrorMessage"),
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                    is GaugeCalculationState.NotCalculated -> {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = 24.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                            ),
                        ) {
                            Text(
                                text = stringResource(R.string.could_not_calculate),
                                modifier = Modifier.padding(12.dp),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                    is GaugeCalculationState.Valid -> {
                        Text(
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                            text = "${stringResource(R.string.gauge_calculation_sub_heading)}:",
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The result string is formatted from the stitch count, the row count and
                        // the gauge size. The size goes through toPlainStringWithoutTrailingZeros
                        // before being inserted.
                        Text(
                            modifier = Modifier
                                .padding(PaddingValues(16.dp, 16.dp, 16.dp, 16.dp))
                                .testTag("GaugeCalculationResult"),
                            text = stringResource(
                                R.string.sts_x_rows_per_cm,
                                gaugeCalculationState.gaugeState.nrOfStitches,
                                gaugeCalculationState.gaugeState.nrOfRows,
                                gaugeCalculationState.gaugeState.gaugeSize.toPlainStringWithoutTrailingZeros(),
                            ),
                            autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 20.sp, stepSize = 1.sp),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // The hint is built by inserting the save_gauge label into
                        // save_gauge_info.
                        Text(
                            modifier = Modifier.padding(PaddingValues(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)),
                            text =
                                stringResource(
                                    R.string.save_gauge_info,
                                    stringResource(id = R.string.save_gauge),
                                ),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            // This row is placed after the Column inside the Card, so the buttons stack below the
            // content and scroll with it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(
                    onClick = onCancel,
                    modifier =
                        Modifier
                            .padding(8.dp)
                            .testTag("CancelCalculateGaugeButton"),
                ) { Text("Cancel") }
                // Saving is only possible while a Valid calculation is shown. Invalid and
                // NotCalculated leave the button disabled.
                TextButton(
                    onClick = onSave,
                    modifier =
                        Modifier
                            .padding(8.dp)
                            .testTag("SaveGaugeCalculation"),
                    enabled = gaugeCalculationState is GaugeCalculationState.Valid,
                ) { Text("Save") }
            }
        }
    }
}

/**
 * Turns the form state's subtype into a radio selection. onTypeChanged receives true for stitches
 * and false for rows. If the state is neither subtype, no button is selected.
 */
@Composable
fun MeasurementTypeSelector(
    selectedType: MeasurementFormState,
    onTypeChanged: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The stitches and rows options are separated by a 16dp spacer.
            RadioButtonWithLabel(
                selected = selectedType is MeasurementFormState.Stitches,
                onClick = { onTypeChanged(true) },
                label = stringResource(id = R.string.stitches),
                testTag = "CountType_Stitches",
            )

            Spacer(modifier = Modifier.width(16.dp))

            RadioButtonWithLabel(
                selected = selectedType is MeasurementFormState.Rows,
                onClick = { onTypeChanged(false) },
                label = stringResource(id = R.string.rows),
                testTag = "CountType_Rows",
            )
        }
    }
}

/**
 * Draws a radio button with a label beside it. The whole row and the button share the same
 * onClick, so tapping the label selects the option too.
 */
@Composable
fun RadioButtonWithLabel(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    testTag: String,
) {
    // The clickable row covers the label; the RadioButton handles taps on itself with the same
    // callback.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.testTag(testTag),
        )

        Text(
            text = label,
            modifier = Modifier.padding(start = 4.dp),
        )
    }
}

/**
 * Edits a new measurement. Every change is sent straight to the view model, and the dialog redraws
 * from the returned state. Labels switch between stitch and row wording by the state's subtype.
 * Add is enabled only when the state reports itself valid.
 */
@Composable
private fun AddMeasurementDialog(
    state: MeasurementFormState,
    viewModel: MeasurementViewModel,
    addSuccessful: Boolean,
    onCancel: () -> Unit,
    onAdd: () -> Unit,
) {
    // Dismissing from outside routes to onCancel, which in the caller hides the dialog and resets
    // the form.
    Dialog(onDismissRequest = onCancel) {
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState())
                    .testTag("AddMeasurementDialog"),
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.add_measurement),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.headlineSmall,
                )
                // addSuccessful starts true and turns false only after a failed add, so the error
                // card appears only then. A later successful add closes the dialog.
                if (!addSuccessful) {
                    ErrorCard(stringResource(R.string.error_while_updating_swatch), "Error")
                }
                MeasurementTypeSelector(
                    selectedType = state,
                    onTypeChanged = { isStitches -> viewModel.onTypeChanged(isStitches) },
                )
                // The count field shows state.count and reports each change through
                // onCountChanged. The size field below does the same with state.size and
                // onSizeChanged. Both use a number keyboard.
                ValidatedTextField(
                    validatedInput = state.count,
                    onValueChange = { viewModel.onCountChanged(it) },
                    labelText = stringResource(id = if (state is MeasurementFormState.Stitches) R.string.nr_of_stitches else R.string.nr_of_rows),
                    keyboardOptions =
                        KeyboardOptions(keyboardType = KeyboardType.Number),
                    testTag = "Count",
                )
                ValidatedTextField(
                    validatedInput = state.size,
                    onValueChange = { viewModel.onSizeChanged(it) },
                    labelText = stringResource(id = if (state is MeasurementFormState.Stitches) R.string.width_cm else R.string.height_cm),
                    keyboardOptions =
                        KeyboardOptions(keyboardType = KeyboardType.Number),
                    testTag = "Size",
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    TextButton(
                        onClick = onCancel,
                        modifier =
                            Modifier
                                .padding(8.dp)
                                .testTag("CancelAddMeasurementButton"),
                    ) { Text("Cancel") }
                    // Whether Add is enabled depends entirely on isValid of the current form
                    // state.
                    TextButton(
                        onClick = onAdd,
                        modifier =
                            Modifier
                                .padding(8.dp)
                                .testTag("AddMeasurementButton"),
                        enabled = state.isValid(),
                    ) { Text("Add") }
                }
            }
        }
    }
}
