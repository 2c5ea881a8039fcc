package net.pribevia.swatchit.ui.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that shows a short-duration Snackbar with [errorText] whenever the `Boolean`
 * flow emits `false`.
 */
internal class SnackbarErrorCollector(
    private val snackbarHostState: SnackbarHostState,
    private val errorText: String,
) : FlowCollector<Boolean> {

    /**
     * True is ignored. showSnackbar suspends until the snackbar is dismissed, so the next value
     * waits.
     */
    override suspend fun emit(value: Boolean) {
        if (!value) {
            snackbarHostState.showSnackbar(message = errorText, duration = SnackbarDuration.Short)
        }
    }
}
