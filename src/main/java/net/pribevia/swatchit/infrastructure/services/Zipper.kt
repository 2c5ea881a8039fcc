package net.pribevia.swatchit.infrastructure.services

import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Zips and unzips folders. Unzipping enforces a total size limit and keeps every entry within the
 * target folder.
 */
interface Zipper {
    /**
     * Zips a folder and all its contents into a zip file.
     */
    fun zipFolder(
        sourceFolder: File,
        zipFile: File,
    )

    /**
     * Unzips a zip file into a target folder.
     * @throws SecurityException if a zip entry is outside the target folder.
     * @throws IOException if an error occurs while unzipping. EG file limits are exceeded
     */
    @Throws(IOException::class)
    fun unzipFolder(
        zipInputStream: InputStream,
        targetFolder: File,
    )
}
