package net.pribevia.swatchit.infrastructure.services

import android.net.Uri
import net.pribevia.swatchit.infrastructure.resultWrappers.ExportResult
import net.pribevia.swatchit.infrastructure.resultWrappers.ImportResult

interface DataBackupService {
    /**
     * Zips the database and all associated pictures and returns the result.
     */
    suspend fun zipDatabaseAndPictures(): ExportResult

    /**
     * Imports the database and associated pictures from a zip file at zipUri.
     */
    suspend fun importDatabaseAndPictures(zipUri: Uri): ImportResult

    companion object {
        /**
         * Name of the archive produced by export; keep stable so older backups stay recognisable.
         */
        const val BACKUP_FILE_NAME = "swatchit_backup.zip"
        /**
         * Working directory used while building or unpacking a backup.
         */
        const val BACKUP_DIR_NAME = "backup"
    }
}
