/*
 * Backs up the app database and stored images into one zip, and restores both from a zip picked by
 * URI. Export stages a database copy and the images folder in a cache folder, zips that folder
 * into the backup folder, and always deletes the staging folder. Import checks free space, unzips
 * into cache, checks the backup's database version, swaps the database file and then swaps the
 * images folder. Both run on the injected dispatcher and turn failures into result wrappers, but
 * coroutine cancellation is rethrown.
 */
package net.pribevia.swatchit.infrastructure.services

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.annotation.StringRes
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.pribevia.swatchit.R
import net.pribevia.swatchit.infrastructure.database.AppDatabase
import net.pribevia.swatchit.infrastructure.resultWrappers.ExportResult
import net.pribevia.swatchit.infrastructure.resultWrappers.ImportResult

class AndroidDataBackupService(
    val context: Context,
    val database: AppDatabase,
    val zipper: Zipper,
    val ioDispatcher: CoroutineDispatcher
) : DataBackupService {
    /**
     * Staging folder for the zip contents; it is wiped at the start of each export and deleted at
     * the end.
     */
    private val zipDir = File(context.cacheDir, ZIP_DIR_NAME)
    /**
     * The finished zip lives here; ensureDirectoryExists wipes this folder at every export, so
     * each export replaces the previous zip.
     */
    private val backupDir = File(context.cacheDir, DataBackupService.BACKUP_DIR_NAME)

    override suspend fun zipDatabaseAndPictures(): ExportResult {
        return withContext(ioDispatcher) {
            val zipFile = File(backupDir, DataBackupService.BACKUP_FILE_NAME)
            try {
                ensureDirectoryExists(backupDir)
                ensureDirectoryExists(zipDir)

                copyDatabase()
                copyPhotoFolder()
                zipper.zipFolder(zipDir, zipFile)
                ExportResult.Success(zipFile)
            } catch (e: Exception) {
                // Rethrowing keeps cancellation propagating instead of reporting it as an export
                // Error.
                if (e is CancellationException) throw e
                ExportResult.Error(e.message)
            } finally {
                // Runs on success and on failure; the zip survives because it is written to
                // backupDir, not zipDir.
                zipDir.deleteRecursively()
            }
        }
    }

    override suspend fun importDatabaseAndPictures(zipUri: Uri): ImportResult {
        return withContext(ioDispatcher) {
            val unzipDir = File(context.cacheDir, "unzipped_bkp")
            val tmpImagesDir = File(context.filesDir, "images_tmp")
            try {
                // The space and version checks run before replaceDatabase, so a failed check
                // leaves the current data untouched.
                validateSufficientStorage(zipUri)
                extractFolder(zipUri, unzipDir)

                val newDatabaseFile = File(unzipDir, DATABASE_BACKUP_NAME)
                validateDatabaseVersion(newDatabaseFile)

                replaceDatabase(newDatabaseFile)

                val originalImagesDir = File(context.filesDir, PhotoStorageService.IMAGES_DIR_NAME)
                replaceImagesDir(originalImagesDir, unzipDir, tmpImagesDir)
                ImportResult.Success
            } catch (e: RestoreException) {
                ImportResult.Error(e.messageRes)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ImportResult.Error(R.string.error_during_backup)
            } finally {
                // Both temp folders are removed whatever the outcome; after a successful rename,
                // tmpImagesDir no longer exists.
                unzipDir.deleteRecursively()
                tmpImagesDir.deleteRecursively()
            }
        }
    }

    /**
     * Deletes the current images folder first, then rebuilds it from the backup; if the backup has
     * no images folder, the app is left with no images folder at all.
     */
    private fun replaceImagesDir(
        originalImagesDir: File,
        unzipDir: File,
        tmpImagesDir: File
    ) {
        originalImagesDir.deleteRecursively()

        val unzippedImagesDir = File(unzipDir, IMAGES_BACKUP_DIR)
        if (unzippedImagesDir.isDirectory) {
            // The temp folder sits in filesDir next to the target, because renameTo generally
            // fails across file systems.
            tmpImagesDir.mkdirs()
            // Only .jpg files are restored, case-insensitively: "A.JPG" is copied and "a.png" is
            // skipped; a null listing copies nothing.
            unzippedImagesDir.listFiles { _, name ->
                name.endsWith(".jpg", ignoreCase = true)
            }?.forEach { file ->
                val destFile = File(tmpImagesDir, file.name)
                file.copyTo(destFile, overwrite = true)
            }

            val moved = tmpImagesDir.renameTo(originalImagesDir)
            if (!moved) {
                throw RestoreException.GenericError()
            }
        }
    }

    /**
     * Rejects a version below 1, which includes -1 for an unreadable file. Also rejects a version
     * above the running schema. Older versions pass.
     */
    private fun validateDatabaseVersion(backupDb: File) {
        val backupVersion = getDatabaseVersion(backupDb)

        if (backupVersion < 1) throw RestoreException.InvalidDatabase()

        val currentSchemaVersion = database.openHelper.readableDatabase.version

        if (backupVersion > currentSchemaVersion) {
            throw RestoreException.NewerVersion()
        }
    }

    /**
     * Returns the SQLite user version of the file, or -1 when opening or reading it throws an
     * SQLException.
     */
    private fun getDatabaseVersion(dbFile: File): Int {
        return try {
            val db = SQLiteDatabase.openDatabase(
                dbFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY
            )
            try {
                db.version
            } finally {
                db.close()
            }
        } catch (_: android.database.SQLException) {
            -1
        }
    }

    /**
     * A null stream and any IOException while unzipping both become UnzipFailed; other exceptions
     * reach the generic handler.
     */
    private fun extractFolder(zipUri: Uri, targetFolder: File) {
        try {
            val inputStream = context.contentResolver.openInputStream(zipUri)
                ?: throw RestoreException.UnzipFailed()
            inputStream.use {
                zipper.unzipFolder(it, targetFolder)
            }
        } catch (_: IOException) {
            throw RestoreException.UnzipFailed()
        }
    }

    /**
     * Requires usable space of at least 2.5 times the zip size, so a 40 MB zip needs 100 MB free.
     * If no descriptor is returned, the size counts as 0 and the check passes.
     */
    private fun validateSufficientStorage(zipUri: Uri) {
        val zipSize = try {
            context.contentResolver.openFileDescriptor(zipUri, "r")?.use {
                it.statSize
            } ?: 0L
        } catch (_: FileNotFoundException) {
            throw RestoreException.ZipNotFound()
        }

        val freeSpace = context.filesDir.usableSpace
        if (freeSpace < zipSize * 2.5) {
            throw RestoreException.InsufficientSpace()
        }
    }

    private fun replaceDatabase(newDbFile: File) {
        // This fixed name must match openHelper.databaseName, which manualDatabaseCopy uses for
        // the same file.
        val dbPath = context.getDatabasePath("swatchit_database")

        // The database is closed before its file is deleted. deleteDatabase also removes the
        // journal and WAL side files and returns false if nothing was deleted.
        database.close()
        if (!SQLiteDatabase.deleteDatabase(dbPath)) {
            throw IOException("Could not delete database")
        }

        newDbFile.copyTo(dbPath, overwrite = true)
        // Removing the copy early is optional, because unzipDir is deleted in the finally block
        // anyway.
        newDbFile.delete()
    }

    private fun copyPhotoFolder() {
        val sourceDir = File(context.filesDir, PhotoStorageService.IMAGES_DIR_NAME)
        val targetDir = File(zipDir, IMAGES_BACKUP_DIR)

        // With no images folder, the zip has no images entry, and a later import then leaves the
        // app without images.
        if (sourceDir.exists()) {
            sourceDir.copyRecursively(targetDir, overwrite = true)
        }
    }

    private fun copyDatabase() {
        val targetDbFile = File(zipDir, DATABASE_BACKUP_NAME)

        // VACUUM INTO refuses a target that already exists and is not empty.
        if (targetDbFile.exists()) targetDbFile.delete()

        try {
            // VACUUM INTO writes a compacted, consistent copy. If it throws an SQLException, a raw
            // file copy is used instead.
            database
                .openHelper
                .writableDatabase
                .execSQL("VACUUM INTO '${targetDbFile.absolutePath}'")
        } catch (_: SQLException) {
            manualDatabaseCopy(targetDbFile)
        }
    }

    internal fun manualDatabaseCopy(bkpFile: File) {
        // Flush the write-ahead log into the main database file before copying it
        database.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use {
            it.moveToFirst()
        }
        val dbPath = context.getDatabasePath(database.openHelper.databaseName)
        FileInputStream(dbPath).use { fis ->
            FileOutputStream(bkpFile).use { fos ->
                fis.copyTo(fos)
            }
        }
    }

    /**
     * Recreates the folder empty. A failed mkdirs throws, and the export catch turns that into an
     * Error.
     */
    private fun ensureDirectoryExists(zipDir: File) {
        if (zipDir.exists()) zipDir.deleteRecursively()
        if (!zipDir.mkdirs()) {
            throw FileSystemException(
                file = zipDir,
                reason = "Failed to create directory"
            )
        }
    }

    /**
     * Each subclass fixes the string resource that importDatabaseAndPictures returns to the
     * caller.
     */
    private sealed class RestoreException(@param:StringRes val messageRes: Int) :
        Exception() {
        class ZipNotFound : RestoreException(R.string.invalid_zip_structure)

        class UnzipFailed : RestoreException(R.string.could_not_unzip)

        class GenericError : RestoreException(R.string.error_during_backup)

        class InsufficientSpace : RestoreException(R.string.not_enough_space)

        class InvalidDatabase : RestoreException(R.string.invalid_db_file)

        class NewerVersion : RestoreException(R.string.backup_created_with_newer_version)
    }

    companion object {
        /**
         * These names form the zip's internal layout; export writes them and import reads them
         * back.
         */
        private const val DATABASE_BACKUP_NAME = "swatchit_database_backup.db"
        private const val IMAGES_BACKUP_DIR = "images_backup"
        private const val ZIP_DIR_NAME = "bkp"
    }
}
