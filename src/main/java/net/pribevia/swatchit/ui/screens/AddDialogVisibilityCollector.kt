/*
 * Closes the add dialog and then reinitialises the view model's form whenever the collected
 * Boolean flow emits true; a false emission changes nothing.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

import net.pribevia.swatchit.ui.viewmodels.MeasurementViewModel

internal class AddDialogVisibilityCollector(
    private val viewModel: MeasurementViewModel,
    private val addDialogVisible: MutableState<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            addDialogVisible.value = false
            viewModel.initFormState()
        }
    }
}
