/*
 * Hides the gauge dialog when the collected Boolean flow emits true; a false emission leaves its
 * visibility state unchanged.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class GaugeDialogVisibilityCollector(
    private val gaugeDialogVisible: MutableState<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            gaugeDialogVisible.value = false
        }
    }
}
