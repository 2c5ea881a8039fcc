/*
 * Holds an optional photo file name and whether the last photo update succeeded.
 */
package net.pribevia.swatchit.ui.models

data class PhotoState(
    val fileName: String?,
    val lastUpdateSuccessful: Boolean,
)
