/*
 * Gathers one-line wrappers around platform calls: building a Binder and two file-system
 * exceptions from a message, casting to OnBackInvokedCallback, and setting a decode option, so
 * each platform type is touched in only one place.
 */
package coil3.size

import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.os.Binder
import android.window.OnBackInvokedCallback
import java.nio.file.FileSystemException
import java.nio.file.FileSystemLoopException

object ScaleDrawableExternalSyntheticApiModelOutline0 {
    fun newBinder(s: String): Binder {
        return Binder(s)
    }

    fun asOnBackInvokedCallback(o: Any?): OnBackInvokedCallback? {
        // Null passes through; any other object that isn't an OnBackInvokedCallback throws
        // ClassCastException.
        return o as OnBackInvokedCallback?
    }

    fun setPreferredColorSpace(options: BitmapFactory.Options, inPreferredColorSpace: ColorSpace?): Unit {
        // Changes the caller's options object in place; null leaves no preferred color space set.
        options.inPreferredColorSpace = inPreferredColorSpace
    }

    fun newFileSystemException(s: String): FileSystemException {
        return FileSystemException(s)
    }

    fun newFileSystemLoopException(s: String): FileSystemLoopException {
        return FileSystemLoopException(s)
    }

    // Intentionally empty.
    fun doNothing(): Unit {
    }

    // Intentionally empty.
    fun doNothingToo(): Unit {
    }
}
