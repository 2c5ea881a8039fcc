package net.pribevia.swatchit.ui.models

import java.io.File

/**
 * Outcome of exporting a backup; only Success carries the exported file, so a share action needs
 * that state.
 */
sealed interface BackupExportState {
    /**
     * The backup has not been exported yet.
     *
     */
    object NotExported : BackupExportState

    /**
     * Exporting the backup failed.
     *
     */
    object Failure : BackupExportState

    /**
     * Exporting the backup succeeded.
     *
     * @property fileToShare The file that was successfully exported
     */
    data class Success(val fileToShare: File) : BackupExportState
}
