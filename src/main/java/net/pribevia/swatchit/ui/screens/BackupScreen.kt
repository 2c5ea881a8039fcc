/*
 * Lets the user create a backup and share the zip, or pick a zip to restore after confirming in a
 * dialog. Taps call the view model, whose exportState and importState flows drive the screen. An
 * export Success starts the share chooser once and is then reported as handled. A Failure of
 * either kind shows an error card under its button.
 */
package net.pribevia.swatchit.ui.screens

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.material.icons.filled.SettingsBackupRestore
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.pribevia.swatchit.R
import net.pribevia.swatchit.ui.elements.ErrorCard
import net.pribevia.swatchit.ui.models.BackupExportState
import net.pribevia.swatchit.ui.models.BackupImportState
import net.pribevia.swatchit.ui.viewmodels.BackupViewModel

/**
 * Creates a backup zip and offers it to share, or restores one after confirmation; a successful
 * restore ends in the restart that the view model asks for.
 */
@Composable
fun BackupScreen(
    viewModel: BackupViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so states
    // are not observed while the screen is in the background.
    val exportState by viewModel.exportState.collectAsStateWithLifecycle()
    val importState by viewModel.importState.collectAsStateWithLifecycle()
    // rememberSaveable keeps an open confirmation dialog across rotation and process recreation.
    var confirmingRestore by rememberSaveable { mutableStateOf(false) }
    // OpenDocument returns null when the user backs out of the picker, and then no restore starts.
    val zipPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { viewModel.restoreBackup(it) }
    }

    // The zip is offered once through the share sheet, by the manifest's FileProvider.
    LaunchedEffect(exportState) {
        (exportState as? BackupExportState.Success)?.let { state ->
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", state.fileToShare)
            // The read grant lets the chosen app open the content URI for this one share.
            val send = Intent(Intent.ACTION_SEND)
                .setType("application/zip")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A null title leaves the system's default chooser heading.
            context.startActivity(Intent.createChooser(send, null))
            // The effect is keyed on exportState, so it reruns only when the value changes;
            // onShareHandled has to move the state off this Success, or the effect would share
            // again whenever the screen re-enters composition.
            viewModel.onShareHandled()
        }
    }

    // System back calls the same onBack as the top-bar arrow.
    BackHandler { onBack() }

    // innerPadding comes before verticalScroll and the 24 dp padding after it, so content starts
    // below the top bar and its margin scrolls along with it.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                // Kept to one line and ellipsized so long translations cannot wrap the top bar.
                title = {
                    Text(
                        stringResource(R.string.backup),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack, modifier = Modifier.testTag("BackButton")) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            stringResource(R.string.back_button_description)
                        )
                    }
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(R.string.create_backup_description))
            // Each tap asks for a new backup; the outcome shows only through exportState, via the
            // share effect or the error card below.
            Button(onClick = { viewModel.prepareBackup() }, modifier = Modifier.testTag("CreateBackupButton")) {
                Icon(
                    Icons.Filled.SaveAlt, stringResource(
                        R.string.create_backup
                    )
                )
                Text(stringResource(R.string.create_backup))
            }
            // Only Failure is shown here; other export states leave the column unchanged.
            if (exportState is BackupExportState.Failure) {
                // Test tags such as CreateBackupError give UI tests a handle on each element.
                ErrorCard(stringResource(R.string.could_not_create_backup), "CreateBackupError")
            }
            Text(stringResource(R.string.restore_backup_description))
            // Only opens the confirmation dialog; the picker is launched from the dialog's confirm
            // button.
            Button(onClick = { confirmingRestore = true }, modifier = Modifier.testTag("RestoreBackupButton")) {
                Icon(
                    Icons.Filled.SettingsBackupRestore, stringResource(
                        R.string.restore_backup
                    )
                )
                Text(stringResource(R.string.restore_backup))
            }
            (importState as? BackupImportState.Failure)?.let {
                // The message comes from the Failure's errorMessageId, so each kind of restore
                // failure can show its own text.
                ErrorCard(stringResource(it.errorMessageId), "RestoreBackupError")
            }
        }

        // The document picker opens only after the user confirms that the data is replaced.
        if (confirmingRestore) {
            // Dismissing by tapping outside, by back or with the dismiss button clears
            // confirmingRestore. Confirming clears it before launching the picker, so the dialog
            // is gone when the picker returns, and the picker offers only application/zip
            // documents.
            AlertDialog(
                modifier = Modifier.testTag("ConfirmRestoreDialog"),
                onDismissRequest = { confirmingRestore = false },
                icon = {
                    Icon(
                        Icons.Default.SettingsBackupRestore,
                        stringResource(R.string.restore_backup)
                    )
                },
                title = { Text(stringResource(R.string.are_you_sure)) },
                text = { Text(stringResource(R.string.restore_backup_dialog_warning)) },
                confirmButton = {
                    TextButton(
                        onClick = {
                            confirmingRestore = false
                            zipPicker.launch(arrayOf("application/zip"))
                        },
                        modifier = Modifier.testTag("ConfirmRestoreButton"),
                    ) {
                        Text(stringResource(R.string.confirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { confirmingRestore = false }) {
                        Text(stringResource(R.string.dismiss))
                    }
                },
            )
        }
    }
}
