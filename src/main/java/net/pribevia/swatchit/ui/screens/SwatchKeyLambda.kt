package net.pribevia.swatchit.ui.screens

import net.pribevia.swatchit.ui.models.SwatchListItem

/**
 * `(Int) -> Any` function mapping an item index to its key for the swatch list.
 */
class SwatchKeyLambda(
    private val key: (SwatchListItem) -> Any,
    private val items: List<SwatchListItem>,
) : (Int) -> Any {

    /**
     * The index must be within items, or this throws before key runs.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
