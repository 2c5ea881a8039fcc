package net.pribevia.swatchit.infrastructure.services

import net.pribevia.swatchit.infrastructure.resultWrappers.ExportResult

/**
 * Service definition for exporting data.
 */
interface DataExportService {
    /**
     * Exports all photos and the [AppDatabase] as a .zip file.
     *
     * @return [ExportResult] wrapping either the uri to the generated .zip file,
     * or information about the failure.
     */
    suspend fun zipDatabaseAndPictures(): ExportResult

    /**
     * Companion object, providing the default name of the backup file.
     */
    companion object {
        /**
         * The default backup file name.
         */
        const val BACKUP_FILE_NAME = "swatchit_backup.zip"
    }
}
