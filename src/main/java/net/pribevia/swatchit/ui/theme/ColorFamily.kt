/*
 * Groups a base color, its container variant and the colors drawn on each.
 */
package net.pribevia.swatchit.ui.theme

import androidx.compose.ui.graphics.Color

data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color
)
