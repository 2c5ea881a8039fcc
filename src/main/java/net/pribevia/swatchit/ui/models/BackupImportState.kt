package net.pribevia.swatchit.ui.models

import androidx.annotation.StringRes

/**
 * Outcome of importing a backup; Failure holds a string resource id rather than text, so the UI
 * resolves the message.
 */
sealed interface BackupImportState {
    /**
     * The backup has not been imported yet.
     *
     */
    object NotImported : BackupImportState

    /**
     * Importing the backup failed.
     *
     * @property errorMessageId The id of the message to show to the user.
     */
    data class Failure(@StringRes val errorMessageId: Int) : BackupImportState

    /**
     * The backup was imported successfully.
     *
     */
    object Success : BackupImportState
}
