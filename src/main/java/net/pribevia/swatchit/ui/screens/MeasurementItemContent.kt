/*
 * Renders the lazy-list row at a given index by passing the measurement, its index and a delete
 * callback to MeasurementItem.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import net.pribevia.swatchit.ui.models.MeasurementListItem

class MeasurementItemContent(
    private val items: List<MeasurementListItem>,
    private val onDeleteMeasurement: (Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keyed on both handler and index, so the same callback instance is reused across
        // recompositions until either one changes.
        val deleteCallback = remember(onDeleteMeasurement, index) {
            DeleteMeasurementCallback(onDeleteMeasurement, index)
        }
        MeasurementItem(item, index, deleteCallback)
    }
}
