package net.pribevia.swatchit.ui.screens

import net.pribevia.swatchit.ui.models.MeasurementListItem

class MeasurementContentTypeLambda(
    private val items: List<MeasurementListItem>,
) : (Int) -> Any? {

    // Touches the item (bounds check) but reports no content type.
    override fun invoke(index: Int): Any? {
        // Reading the item throws for an out-of-range index even though the result is discarded.
        items[index]
        // Null puts every measurement row in one shared content type.
        return null
    }
}
