/*
 * Decodes an image URI into a Bitmap, optionally bounded in size.
 */
package net.pribevia.swatchit.infrastructure.services

import android.graphics.Bitmap
import android.net.Uri

interface BitmapDecoder {
    suspend fun decode(
        uri: Uri,
        maxSize: Int? = null,
    ): Bitmap
}
