/*
 * Supplies lazy-list item keys by passing each index and the measurement at that index to the
 * given key function.
 */
package net.pribevia.swatchit.ui.screens

import net.pribevia.swatchit.ui.models.MeasurementListItem

class MeasurementItemKeyLambda(
    private val key: (Int, MeasurementListItem) -> Any,
    private val items: List<MeasurementListItem>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
