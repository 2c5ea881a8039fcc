/*
 * Reacts to delete results: an emitted true calls the back-navigation callback, while false stays
 * on the screen and sets the shared delete-error state to true.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateBackOnDeleteCollector(
    private val onNavigateBack: () -> Unit,
    private val showDeleteError: MutableState<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            onNavigateBack()
        } else {
            showDeleteError.value = true
        }
    }
}
