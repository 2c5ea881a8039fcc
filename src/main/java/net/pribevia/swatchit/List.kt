/*
 * Navigation key object for the swatch list, the entry the outer stack starts with.
 */
package net.pribevia.swatchit

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
object List : NavKey
