/*
 * Navigation key object for the backup screen, which is pushed from the swatch list.
 */
package net.pribevia.swatchit

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
object Backup : NavKey
