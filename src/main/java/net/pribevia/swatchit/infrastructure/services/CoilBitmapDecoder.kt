/*
 * Implements BitmapDecoder with Coil, using the app-wide singleton loader. It builds a request
 * that scales the image to fit a square bound, or keeps original size when no bound is given. It
 * returns a software bitmap outside the memory cache, and it rethrows Coil's failure as an
 * exception.
 */
package net.pribevia.swatchit.infrastructure.services

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.size.Scale
import coil3.size.Size
import coil3.toBitmap

class CoilBitmapDecoder(
    private val context: Context,
) : BitmapDecoder {
    /**
     * Fetched lazily on first decode, so construction does no Coil work.
     */
    private val imageLoader: ImageLoader by lazy { SingletonImageLoader.get(context) }

    override suspend fun decode(
        uri: Uri,
        maxSize: Int?,
    ): Bitmap {
        val request =
            ImageRequest
                .Builder(context)
                .data(uri)
                .size(maxSize?.let { Size(it, it) } ?: Size.ORIGINAL)
                .scale(Scale.FIT)
                .allowHardware(false)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build()

        // The two result types cover every outcome, so an error surfaces as the original
        // throwable.
        return when (val result = imageLoader.execute(request)) {
            is SuccessResult -> result.image.toBitmap()
            is ErrorResult -> throw result.throwable
        }
    }
}
