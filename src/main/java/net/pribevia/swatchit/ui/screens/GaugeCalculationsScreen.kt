/*
 * Shows the gauge-calculation screen for one swatch and pairs a width with a stitch count and a
 * height with a row count. GaugeCalculationsScreen observes two flows from EditSwatchViewModel:
 * loadState decides what the Scaffold body shows, and calculationsState feeds the fields.
 * CalculationsColumn lays out two cards, one horizontal and one vertical, each holding two
 * NumericTextFields. Every edit, including the clear button, goes back to the view model as a raw
 * string. The view model then publishes a new calculationsState, and collecting it recomposes the
 * fields with their new values and validation results.
 */
package net.pribevia.swatchit.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.pribevia.swatchit.R
import net.pribevia.swatchit.ui.elements.CardCaption
import net.pribevia.swatchit.ui.elements.DetailsCard
import net.pribevia.swatchit.ui.elements.ErrorMessage
import net.pribevia.swatchit.ui.elements.ProgressIndicator
import net.pribevia.swatchit.ui.models.CalculationsState
import net.pribevia.swatchit.ui.models.LoadState
import net.pribevia.swatchit.ui.models.ValidatedInput
import net.pribevia.swatchit.ui.viewmodels.EditSwatchViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GaugeCalculationsScreen(
    viewModel: EditSwatchViewModel,
    onNavigateBack: () -> Unit
) {
    // Lifecycle-aware collection stops observing while the screen is below STARTED, so no
    // recomposition happens in the background.
    val state by viewModel.loadState.collectAsStateWithLifecycle()
    // remember keeps the same SnackbarHostState across recompositions, so the SnackbarHost below
    // always refers to one host.
    val snackbarHostState = remember { SnackbarHostState() }
    // Collected at the top level and not only inside the Success branch, so the latest field
    // values are already at hand when loading finishes.
    val calculationsState by viewModel.calculationsState.collectAsStateWithLifecycle()
    // A pinned top bar never scrolls away. Its nestedScrollConnection is attached to the Scaffold
    // so that scrolling the content can still change the bar's appearance.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // Routes the system back gesture to the same callback as the toolbar arrow, so both ways of
    // leaving behave identically.
    BackHandler { onNavigateBack() }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, modifier = Modifier.testTag("BackButton")) {
                        // The AutoMirrored icon flips in right-to-left layouts, so "back" keeps
                        // pointing toward the leading edge.
                        Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = stringResource(
                            R.string.back_button_description
                        )
                        )
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButtonPosition = FabPosition.Center
    ) { innerPadding ->
        when (val loadState = state) {
            // Each branch receives innerPadding so its content sits below the top bar and does not
            // draw under it.
            LoadState.Loading -> ProgressIndicator(innerPadding)
            is LoadState.Error -> ErrorMessage(
                message = loadState.message ?: stringResource(R.string.unknown_error),
                testTag = "LoadStateError",
                padding = innerPadding,
                onRetry = { viewModel.loadSwatch() },
            )
            // NotFound offers the same retry as Error, calling loadSwatch again. Either way, a
            // successful reload moves the state to Success and brings in the fields.
            LoadState.NotFound -> ErrorMessage(
                message = stringResource(R.string.swatch_not_found),
                testTag = "LoadStateNotFound",
                padding = innerPadding,
                onRetry = { viewModel.loadSwatch() },
            )
            // Success is the only state in which the editable calculation fields appear.
            LoadState.Success -> CalculationsColumn(innerPadding, calculationsState, viewModel)
            // Initial draws nothing, leaving the body blank until loading starts.
            LoadState.Initial -> {}
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalculationsColumn(
    innerPadding: PaddingValues,
    calculationsState: CalculationsState,
    viewModel: EditSwatchViewModel,
) {
    // The padding is applied first and then scrolling, so the scrollable area starts below the top
    // bar. imePadding keeps the lower fields reachable while the keyboard is open.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DetailsCard {
            CardCaption(stringResource(R.string.horizontal))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The method reference passes each raw keystroke string to the view model. This
                // field keeps no local state and only shows what calculationsState holds.
                NumericTextField(
                    validatedInput = calculationsState.width,
                    onValueChange = viewModel::onCalculationWidthChange,
                    labelText = stringResource(R.string.width_cm),
                    modifier = Modifier.testTag("CalculationWidth")
                )
                // The correspondence sign between the two fields shrinks in 1 sp steps from 24 sp
                // down to 12 sp to fit on one line. Only if it still does not fit at 12 sp is it
                // cut off with an ellipsis.
                Text(
                    text = "≙",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 24.dp),
                    style = MaterialTheme.typography.headlineSmall,
                    autoSize = TextAutoSize.StepBased(
                        minFontSize = 12.sp,
                        maxFontSize = 24.sp,
                        stepSize = 1.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
                // Edits to the stitch count go to their own handler, so the view model can tell
                // which side of the pair the user changed.
                NumericTextField(
                    validatedInput = calculationsState.nrOfStitches,
                    onValueChange = viewModel::onCalculationStitchesChange,
                    labelText = stringResource(R.string.nr_of_stitches),
                    modifier = Modifier.testTag("CalculationStitches")
                )
            }
        }
        // The vertical card mirrors the horizontal one, with height in centimetres paired with a
        // number of rows.
        DetailsCard {
            CardCaption(stringResource(R.string.vertical))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                NumericTextField(
                    validatedInput = calculationsState.height,
                    onValueChange = viewModel::onCalculationHeightChange,
                    labelText = stringResource(R.string.height_cm),
                    modifier = Modifier.testTag("CalculationHeight")
                )
                Text(
                    text = "≙",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 24.dp),
                    style = MaterialTheme.typography.headlineSmall,
                    autoSize = TextAutoSize.StepBased(
                        minFontSize = 12.sp,
                        maxFontSize = 24.sp,
                        stepSize = 1.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
                // Rows use a separate handler from height, matching the split between width and
                // stitches above.
                NumericTextField(
                    validatedInput = calculationsState.nrOfRows,
                    onValueChange = viewModel::onCalculationRowsChange,
                    labelText = stringResource(R.string.nr_of_rows),
                    modifier = Modifier.testTag("CalculationRows")
                )
            }
        }
    }
}

/**
 * Renders a ValidatedInput as a single-line text field. The text is shown whether it is valid or
 * not, so the user can keep editing an invalid value. For the Invalid case, the error flag is set
 * and the message resource carried by the input is shown below the field. The clear icon sends ""
 * through the same onValueChange path as typing, so validation treats an empty field like any
 * other edit. KeyboardType.Number only asks the keyboard for a numeric layout and filters nothing,
 * so any check on the content depends on the validation behind the ValidatedInput.
 */
@Composable
fun NumericTextField(
    validatedInput: ValidatedInput,
    onValueChange: (String) -> Unit,
    labelText: String,
    modifier: Modifier = Modifier
) {
    OutlinedTextField(
        value = validatedInput.value,
        onValueChange = onValueChange,
        modifier = modifier
            .padding(horizontal = 24.dp, vertical = 6.dp)
            .fillMaxWidth(),
        label = { Text(labelText) },
        trailingIcon = { IconButton(onClick = { onValueChange("") }) { Icon(Icons.Default.Clear, contentDescription = stringResource(R.string.clear_input)) } },
        supportingText = { if (validatedInput is ValidatedInput.Invalid) Text(stringResource(validatedInput.errorMessageId), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onErrorContainer) },
        isError = validatedInput is ValidatedInput.Invalid,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
}
