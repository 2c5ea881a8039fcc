/*
 * Shows the swatch edit screen, reading the form state, the change flag and the load state from
 * the view model as lifecycle-aware state. The top bar holds a back button and a save action that
 * is enabled only for a valid, changed form. The body switches on the load state between a
 * spinner, an error view with retry, and the editable properties column. Save results arrive on a
 * separate flow that is collected once. Success navigates back, and failure opens a retry dialog.
 */
package net.pribevia.swatchit.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.pribevia.swatchit.R
import net.pribevia.swatchit.ui.elements.ErrorDialog
import net.pribevia.swatchit.ui.elements.ErrorMessage
import net.pribevia.swatchit.ui.elements.ProgressIndicator
import net.pribevia.swatchit.ui.elements.SwatchPropertiesColumn
import net.pribevia.swatchit.ui.models.LoadState
import net.pribevia.swatchit.ui.viewmodels.EditSwatchViewModel

@Composable
fun EditSwatchScreen(
    viewModel: EditSwatchViewModel,
    onNavigateBack: () -> Unit,
) {
    // These collections pause while the lifecycle is below STARTED, so a backgrounded screen stops
    // observing the flows.
    val formState by viewModel.formManager.swatchFormState.collectAsStateWithLifecycle()
    val hasChanged by viewModel.swatchHasChanged.collectAsStateWithLifecycle()
    val loadState by viewModel.loadState.collectAsStateWithLifecycle()

    // rememberSaveable keeps a visible error dialog open across configuration changes such as
    // rotation.
    var showUpdateErrorDialog by rememberSaveable { mutableStateOf(false) }

    // One pinned behavior is shared by the Scaffold's nested scroll and the top bar, so the bar
    // reacts to content scrolling but never collapses.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // Keyed on Unit, this collector starts once when the screen enters composition and is not
    // restarted by recompositions. It keeps using the onNavigateBack captured at that point.
    LaunchedEffect(Unit) {
        viewModel.swatchFormSuccessfullySaved.collect { success ->
            if (success) {
                onNavigateBack()
            } else {
                // A failed save keeps the user on the screen with their edits intact and offers a
                // retry instead.
                showUpdateErrorDialog = true
            }
        }
    }

    // Back press simply navigates back
    BackHandler {
        // This leaves without saving or confirming, even when hasChanged is true.
        onNavigateBack()
    }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                // One line with an ellipsis keeps a long translated title from wrapping the bar.
                title = {
                    Text(
                        text = stringResource(id = R.string.edit),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = onNavigateBack,
                        modifier = Modifier.testTag("BackButton"),
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = stringResource(id = R.string.back_button_description),
                        )
                    }
                },
                actions = {
                    TextButton(
                        onClick = { viewModel.saveSwatchForm() },
                        modifier = Modifier.testTag("SaveChangesButton"),
                        enabled = formState.isValid() && hasChanged,
                    ) {
                        // The button above is enabled only when the form is valid and hasChanged
                        // is true. An untouched but valid form therefore cannot be saved.
                        Text(
                            text = stringResource(R.string.save_changes).uppercase(),
                        )
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { innerPadding ->
        when (val state = loadState) {
            LoadState.Loading -> {
                // The spinner is placed inside innerPadding so it stays clear of the top bar.
                ProgressIndicator(innerPadding)
            }

            is LoadState.Error -> {
                // An error with a null message falls back to a generic string. Retry reruns
                // loadSwatch.
                ErrorMessage(
                    message = state.message ?: stringResource(R.string.unknown_error),
                    onRetry = { viewModel.loadSwatch() },
                    padding = innerPadding,
                )
            }

            LoadState.NotFound -> {
                // A missing swatch uses the same retry path as an error, only with a different
                // message.
                ErrorMessage(
                    message = stringResource(R.string.swatch_not_found),
                    onRetry = { viewModel.loadSwatch() },
                    padding = innerPadding,
                )
            }

            LoadState.Success -> {
                // The column receives the manager to apply edits and formState to display current
                // values.
                SwatchPropertiesColumn(
                    innerPadding = innerPadding,
                    manager = viewModel.formManager,
                    formState = formState,
                )
            }

            LoadState.Initial -> {
                // Show nothing initially
            }
        }

        // Drawn after the when, the dialog overlays whichever state is showing. Retry hides it
        // before saving again, so a second failure reopens it through the collector.
        if (showUpdateErrorDialog) {
            ErrorDialog(
                text = stringResource(R.string.error_while_updating_swatch),
                testTag = "UpdateErrorDialog",
                onCancel = { showUpdateErrorDialog = false },
                onRetry = {
                    showUpdateErrorDialog = false
                    viewModel.saveSwatchForm()
                },
            )
        }
    }
}
