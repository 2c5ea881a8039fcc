/*
 * Packs a folder tree into a zip file and unpacks a zip stream into a target folder. Zipping walks
 * the tree and writes one entry per regular file, named by its path relative to the source folder.
 * Unzipping reads entries in sequence. It rejects any entry whose resolved path escapes the target
 * folder. It caps the total decompressed bytes across all entries, and it fails on an archive with
 * no entries.
 */
package net.pribevia.swatchit.infrastructure.services

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class AndroidZipper : Zipper {
    override fun zipFolder(
        sourceFolder: File,
        zipFile: File,
    ) {
        // Only regular files get entries, so empty folders are not stored; use closes the zip
        // stream even if a copy throws.
        ZipOutputStream(FileOutputStream(zipFile)).use { zipOut ->
            sourceFolder.walkTopDown().forEach { file ->
                if (file.isFile) {
                    val zipEntry = ZipEntry(file.relativeTo(sourceFolder).path)
                    zipOut.putNextEntry(zipEntry)
                    FileInputStream(file).use { input -> input.copyTo(zipOut) }
                    zipOut.closeEntry()
                }
            }
        }
    }

    /**
     * Unzips a folder from a given input stream into a given target folder.
     * @param zipInputStream The input stream containing the zip file.
     * @param targetFolder The target folder to unzip the contents into.
     * @throws IOException If the zip file size exceeds 500 MB.
     */
    @Throws(IOException::class)
    override fun unzipFolder(
        zipInputStream: InputStream,
        targetFolder: File,
    ) {
        // 524,288,000 bytes, counted on decompressed output summed over every entry, not on the
        // compressed input size.
        val maxFolderSize = 500 * 1024 * 1024 // 500 MB
        // Reused for every entry, since reads and writes for one entry finish before the next
        // begins.
        val buffer = ByteArray(64 * 1024) // 64 KB buffer
        var totalSize: Long = 0

        if (!targetFolder.isDirectory && !targetFolder.mkdirs()) {
            throw IOException("Could not create destination folder")
        }

        // Wraps the input only when it is not already buffered; DEFAULT_BUFFER_SIZE is Kotlin's
        // standard 8 KB.
        val bufferedInputStream =
            zipInputStream as? BufferedInputStream ?: BufferedInputStream(zipInputStream, DEFAULT_BUFFER_SIZE)

        ZipInputStream(bufferedInputStream).use { zipIn ->
            var zipEntry = zipIn.nextEntry ?: throw IOException("Empty zip file.")
            while (true) {
                val filePath = File(targetFolder, zipEntry.name)

                // The canonical path resolves "..": an entry named "../x" lands beside the target
                // and is rejected. The trailing separator keeps a sibling like "target2" from
                // passing as a prefix match.
                if (!filePath.canonicalPath.startsWith(targetFolder.canonicalPath + File.separator)) {
                    throw SecurityException("Zip entry is outside of the target dir.")
                }

                if (zipEntry.isDirectory) {
                    if (!filePath.isDirectory && !filePath.mkdirs()) {
                        throw IOException("Failed to create directory ${filePath.name}")
                    }
                } else {
                    val parentDir = filePath.parentFile
                    // Entries may arrive without their directory entries, so parent folders are
                    // created on demand.
                    if (parentDir != null && !parentDir.isDirectory && !parentDir.mkdirs()) {
                        throw IOException("Failed to create parent directory ${parentDir.name}")
                    }
                    FileOutputStream(filePath).use { fos ->
                        var bytesRead: Int
                        while (zipIn.read(buffer).also { bytesRead = it } > 0) {
                            totalSize += bytesRead
                            // Checked before writing, so a chunk that would pass the limit is
                            // never written.
                            if (totalSize > maxFolderSize) {
                                throw IOException("Folder exceeded maximum size.")
                            }
                            fos.write(buffer, 0, bytesRead)
                        }
                    }
                }
                zipIn.closeEntry()
                // A null next entry ends the loop after the last file.
                zipEntry = zipIn.nextEntry ?: break
            }
        }
    }
}
