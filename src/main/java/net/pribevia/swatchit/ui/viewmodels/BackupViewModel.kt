/*
 * Drives backup export and restore. prepareBackup asks the backup service to zip the database and
 * pictures, then publishes the zip or a failure as export state. restoreBackup imports a chosen
 * zip and publishes either success or a failure carrying a message id; on success it also requests
 * an app restart. Both operations run in the view model scope, and each state is a StateFlow that
 * keeps its latest value for new observers.
 */
package net.pribevia.swatchit.ui.viewmodels

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.pribevia.swatchit.infrastructure.resultWrappers.ExportResult
import net.pribevia.swatchit.infrastructure.resultWrappers.ImportResult
import net.pribevia.swatchit.infrastructure.services.DataBackupService
import net.pribevia.swatchit.infrastructure.services.RestartService
import net.pribevia.swatchit.ui.models.BackupExportState
import net.pribevia.swatchit.ui.models.BackupImportState

@HiltViewModel
class BackupViewModel @Inject constructor(
    private val backupService: DataBackupService,
    private val restartService: RestartService
) : ViewModel() {

    /**
     * Export state starts as NotExported and becomes Success or Failure after each prepareBackup
     * call. It returns to NotExported only through onShareHandled.
     */
    private val _exportState = MutableStateFlow<BackupExportState>(BackupExportState.NotExported)
    val exportState: StateFlow<BackupExportState> = _exportState.asStateFlow()

    private val _importState = MutableStateFlow<BackupImportState>(BackupImportState.NotImported)
    val importState: StateFlow<BackupImportState> = _importState.asStateFlow()

    fun prepareBackup() {
        viewModelScope.launch {
            when (val result = backupService.zipDatabaseAndPictures()) {
                is ExportResult.Success -> {
                    _exportState.update {
                        BackupExportState.Success(fileToShare = result.zipFile)
                    }
                }
                is ExportResult.Error -> {
                    _exportState.update {
                        BackupExportState.Failure
                    }
                }
            }
        }
    }

    /**
     * Only Success is cleared, so a later observer does not see the same zip as still pending; a
     * Failure stays in place until the next prepareBackup call.
     */
    fun onShareHandled() {
        if (exportState.value is BackupExportState.Success) {
            _exportState.update {
                BackupExportState.NotExported
            }
        }
    }

    fun restoreBackup(zipUri: Uri) {
        viewModelScope.launch {
            when (val result = backupService.importDatabaseAndPictures(zipUri)) {
                is ImportResult.Success -> {
                    // Success is published before the restart is requested; on an import error no
                    // restart happens.
                    _importState.update {
                        BackupImportState.Success
                    }
                    restartService.restart()
                }
                is ImportResult.Error -> {
                    _importState.update {
                        BackupImportState.Failure(result.errorMessageId)
                    }
                }
            }
        }
    }

}
