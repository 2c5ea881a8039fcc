/*
 * Adapts an item-based content-type function to the index-based form a lazy list expects by
 * looking up the swatch at each index.
 */
package net.pribevia.swatchit.ui.screens

import net.pribevia.swatchit.ui.models.SwatchListItem

/**
 * `(Int) -> Any?` function for LazyColumn items `contentType`.
 */
class SwatchContentTypeLambda(
    private val contentType: (SwatchListItem) -> Any?,
    private val items: List<SwatchListItem>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
