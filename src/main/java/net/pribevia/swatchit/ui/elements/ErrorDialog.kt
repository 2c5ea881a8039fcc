package net.pribevia.swatchit.ui.elements

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Tapping outside or pressing back calls onCancel, the same as the cancel button. Only the confirm
 * button calls onRetry.
 */
@Composable
fun ErrorDialog(
    text: String,
    testTag: String = "ErrorDialog",
    onCancel: () -> Unit,
    onRetry: () -> Unit
) {
    // The button test tags are fixed, so only the dialog's own tag changes with testTag.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(
                onClick = onRetry,
                modifier = Modifier.testTag("RetryErrorDialogButton")
            ) {}
        },
        modifier = Modifier.testTag(testTag),
        dismissButton = {
            TextButton(
                onClick = onCancel,
                modifier = Modifier.testTag("CancelErrorDialogButton")
            ) {}
        },
        icon = {},
        title = {},
        text = { Text(text) }
    )
}
