/*
 * Saves a photo picked by URI as a downscaled JPEG in the app's private images folder, and deletes
 * it again by its file name. Both methods run on the injected I/O dispatcher and return a
 * PhotoResult instead of throwing, but coroutine cancellation is passed through. Copying decodes
 * through the BitmapDecoder, then compresses into the destination file, and removes any partial
 * file on failure.
 */
package net.pribevia.swatchit.infrastructure.services

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.pribevia.swatchit.domain.aggregates.swatch.Photo
import net.pribevia.swatchit.infrastructure.resultWrappers.PhotoResult

/**
 * Implementation of PhotoStorageService for Android devices.
 * Handles copying the photo to the local filesystem and deleting it.
 */
internal class AndroidPhotoStorageService(
    context: Context,
    private val bitmapDecoder: BitmapDecoder,
    private val ioDispatcher: CoroutineDispatcher,
) : PhotoStorageService {
    /**
     * Resolved once at construction but not created here; ensureDirectoryExists creates it on each
     * copy.
     */
    private val imagesDir = File(context.filesDir, PhotoStorageService.IMAGES_DIR_NAME)

    /**
     * Copies a photo from a given URI to the local filesystem of the device.
     *
     * @param uri The URI of the photo to copy
     * @param photo The Photo to save
     */
    override suspend fun copyToLocalFileSystem(
        uri: Uri,
        photo: Photo,
    ): PhotoResult =
        withContext(ioDispatcher) {
            // Built before the try so the catch block can remove a partly written file.
            val destinationFile = File(imagesDir, photo.fileName)
            try {
                ensureDirectoryExists()
                val bitmap = bitmapDecoder.decode(uri, MAX_IMAGE_SIZE)
                FileOutputStream(destinationFile).use { outputStream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream)) {
                        // Turning a false return into an exception sends it through the shared
                        // catch path, which deletes the file.
                        throw IOException("Could not compress")
                    }
                }
                PhotoResult.Success
            } catch (e: Exception) {
                // Cancellation must propagate so the coroutine stops instead of reporting an
                // Error.
                if (e is CancellationException) throw e // Important: re-throw cancellation exception
                if (destinationFile.exists()) {
                    destinationFile.delete()
                }
                PhotoResult.Error(e.message)
            }
        }

    /**
     * A missing file counts as already deleted, so repeated calls return Success.
     */
    override suspend fun deleteFromLocalFileSystem(photo: Photo): PhotoResult =
        withContext(ioDispatcher) {
            try {
                val localFile = File(imagesDir, photo.fileName)
                if (localFile.exists()) {
                    if (!localFile.delete()) {
                        return@withContext PhotoResult.Error("Could not delete file.")
                    }
                }
                PhotoResult.Success
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                PhotoResult.Error(e.message)
            }
        }

    private fun ensureDirectoryExists() {
        if (!imagesDir.exists()) {
            if (!imagesDir.mkdirs()) {
                throw FileSystemException(imagesDir, reason = "Failed to create directory")
            }
        }
    }

    private companion object {
        /**
         * Passed as maxSize for width and height alike; with CoilBitmapDecoder a 4000×3000 photo
         * comes out at 1440×1080.
         */
        const val MAX_IMAGE_SIZE = 1440

        /**
         * JPEG quality on the 0–100 scale of Bitmap.compress.
         */
        const val JPEG_QUALITY = 85
    }
}
