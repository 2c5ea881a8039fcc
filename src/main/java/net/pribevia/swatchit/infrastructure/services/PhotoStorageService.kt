package net.pribevia.swatchit.infrastructure.services

import android.net.Uri
import net.pribevia.swatchit.domain.aggregates.swatch.Photo
import net.pribevia.swatchit.infrastructure.resultWrappers.PhotoResult

/**
 * Keeps photo files in app-private storage, reporting failures as PhotoResult rather than
 * throwing.
 */
interface PhotoStorageService {
    /**
     * Copies a photo from a given URI to the local filesystem of the device.
     *
     * @param uri The URI of the photo to copy
     * @param photo The photo to save
     */
    suspend fun copyToLocalFileSystem(
        uri: Uri,
        photo: Photo,
    ): PhotoResult

    /**
     * Deletes a given [photo] from the local filesystem of the device.
     */
    suspend fun deleteFromLocalFileSystem(photo: Photo): PhotoResult

    companion object {
        /**
         * Name of the folder under the app's files directory that holds photos; backups and
         * storage must use the same value to find them.
         */
        const val IMAGES_DIR_NAME = "images"
    }
}
