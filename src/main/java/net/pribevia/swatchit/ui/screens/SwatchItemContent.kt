/*
 * Renders the lazy-list row at a given index by looking up its swatch and passing it, with the
 * details-click handler, to SwatchItem.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import net.pribevia.swatchit.ui.models.SwatchListItem

class SwatchItemContent(
    private val items: List<SwatchListItem>,
    private val onSwatchDetailsClicked: (SwatchListItem) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        SwatchItem(item, onSwatchDetailsClicked)
    }
}
