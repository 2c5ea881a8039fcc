/*
 * Builds a zip backup in the app cache and returns its file Uri. It recreates a scratch directory,
 * writes a compacted copy of the app database and a copy of the images folder into it, then zips
 * that directory to a fixed cache file. The steps must run in this order, because the zipper reads
 * what the copies put in the scratch directory. The scratch directory is removed afterwards
 * whether the export succeeded or failed.
 */
package net.pribevia.swatchit.infrastructure.services

import android.content.Context
import android.net.Uri

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import net.pribevia.swatchit.infrastructure.database.AppDatabase
import net.pribevia.swatchit.infrastructure.resultWrappers.ExportResult

/**
 * Exports data using Android specific resources and implementations
 * for zipping the data and creating copies of the db and photos.
 */
class AndroidDataExportService(
    val context: Context,
    val database: AppDatabase,
    val zipper: Zipper,
    val ioDispatcher: CoroutineDispatcher
) : DataExportService {


    /**
     * Scratch folder shared by every step; it is wiped on entry and again in the finally block.
     */
    private val backupDir = File(context.cacheDir, BACKUP_DIR_NAME)

    /**
     * Runs on the injected dispatcher. Any failure other than cancellation becomes an Error result
     * carrying the exception message.
     */
    override suspend fun zipDatabaseAndPictures(): ExportResult = withContext(ioDispatcher) {
        val zipFile = File(context.cacheDir, DataExportService.BACKUP_FILE_NAME)
        try {
            if (zipFile.exists()) {
                zipFile.delete()
            }
            ensureDirectoryExists()

            copyDatabase()
            copyPhotoFolder()
            zipper.zipFolder(backupDir, zipFile)

            ExportResult.Success(Uri.fromFile(zipFile))
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates instead of becoming an Error
            // result.
            if (e is CancellationException) {
                throw e
            }
            ExportResult.Error(e.message)
        } finally {
            backupDir.deleteRecursively()
        }
    }

    private fun copyPhotoFolder() {
        val photosDir = File(context.filesDir, "images")
        val photosBackupDir = File(backupDir, IMAGES_BACKUP_DIR)
        // A missing images folder is not an error; the archive then holds only the database copy.
        if (photosDir.exists()) {
            photosDir.copyRecursively(photosBackupDir, overwrite = true)
        }
    }

    private fun copyDatabase() {
        val databaseBackupFile = File(backupDir, DATABASE_BACKUP_NAME)
        if (databaseBackupFile.exists()) {
            databaseBackupFile.delete()
        }
        // VACUUM INTO writes a compacted copy of the live database to the given path, and SQLite
        // rejects a target that already exists with content, hence the delete above.
        database.openHelper.writableDatabase.execSQL("VACUUM INTO '${databaseBackupFile.absolutePath}'")
    }

    private fun ensureDirectoryExists() {
        if (backupDir.exists()) {
            backupDir.deleteRecursively()
        }

        // mkdirs returns false on failure, so this throws and the outer catch reports it.
        if (!backupDir.mkdirs()) {
            throw FileSystemException(backupDir, reason = "Failed to create directory")
        }
    }

    companion object {
        private const val DATABASE_BACKUP_NAME = "swatchit_database_backup.db"
        private const val BACKUP_DIR_NAME = "bkp"
        private const val IMAGES_BACKUP_DIR = "images_backup"
    }
}
