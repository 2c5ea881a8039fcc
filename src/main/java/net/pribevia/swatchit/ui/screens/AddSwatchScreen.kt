/*
 * Shows the form for adding a swatch, with a top bar holding cancel and save actions, and reacts
 * to the result of a save. The form state comes from the view model's form manager, and both are
 * handed to SwatchPropertiesColumn. Save is enabled only while that state reports itself valid.
 * Pressing save calls addSwatch, and its result arrives on savedSuccessfully: true leaves the
 * screen, and false opens an error dialog whose retry saves again.
 */
package net.pribevia.swatchit.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.pribevia.swatchit.R
import net.pribevia.swatchit.ui.elements.ErrorDialog
import net.pribevia.swatchit.ui.elements.SwatchPropertiesColumn
import net.pribevia.swatchit.ui.viewmodels.AddSwatchViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddSwatchScreen(
    viewModel: AddSwatchViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit
) {
    // Collection follows the lifecycle, so updates pause while the screen is not at least STARTED;
    // reading .value below recomposes on each form change.
    val swatchFormState = viewModel.formManager.swatchFormState.collectAsStateWithLifecycle()
    // The pinned behaviour keeps the bar fixed, and the nested-scroll modifier on the Scaffold
    // feeds it scroll events.
    val appBarScrollBehaviour = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // rememberSaveable keeps the dialog open across configuration changes such as rotation.
    val showSaveErrorDialog = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.savedSuccessfully.collect {
            // Each emitted result leads to one branch, either navigating away or showing the
            // dialog, never both.
            when {
                it -> onNavigateBack()
                else -> showSaveErrorDialog.value = true
            }
        }
    }

    // system back navigates back like the cancel button
    BackHandler { onNavigateBack() }

    Scaffold(
        modifier = Modifier.nestedScroll(appBarScrollBehaviour.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(id = R.string.add_swatch)) },
                navigationIcon = {
                    IconButton(
                        onClick = onNavigateBack,
                        modifier = Modifier.testTag("CancelButton")
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = stringResource(id = R.string.cancel),
                        )
                    }
                },
                actions = {
                    TextButton(
                        onClick = { viewModel.addSwatch() },
                        modifier = Modifier.testTag("AddSwatchButton"),
                        enabled = swatchFormState.value.isValid()
                    ) {
                        Text(
                            text = stringResource(id = R.string.save),
                        )
                    }
                },
                scrollBehavior = appBarScrollBehaviour,
            )
        }
    ) { padding ->
        SwatchPropertiesColumn(
            padding,
            viewModel.formManager,
            swatchFormState.value
        )

        // Cancel only clears the flag; retry clears it and saves again, so another failure reopens
        // the dialog through the collector above.
        if (showSaveErrorDialog.value) {
            ErrorDialog(
                text = stringResource(R.string.error_while_saving_swatch),
                testTag = "AddErrorDialog",
                onCancel = { showSaveErrorDialog.value = false },
                onRetry = {
                    showSaveErrorDialog.value = false
                    viewModel.addSwatch()
                }
            )
        }
    }
}
