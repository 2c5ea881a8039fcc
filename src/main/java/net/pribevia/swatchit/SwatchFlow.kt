/*
 * Navigation key carrying a swatch id; each one opens a nested flow for that swatch.
 */
package net.pribevia.swatchit

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class SwatchFlow (val id: Int) : NavKey
