/*
 * Shows a modal alert reporting a failure, with a fixed icon and title, the caller's text as the
 * body, and two buttons that hand control back to the caller. Retry calls onRetry, while Cancel
 * and any dismiss request (back press or a tap outside) both call onCancel. Neither path closes
 * the dialog by itself, so the caller must stop composing it to hide it.
 */
package net.pribevia.swatchit.ui.elements

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import net.pribevia.swatchit.R

@Composable
fun ErrorDialog(
    text: String,
    testTag: String = "ErrorDialog",
    onCancel: () -> Unit,
    onRetry: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(
                onClick = onRetry,
                modifier = Modifier.testTag("RetryErrorDialogButton")
            ) {
                Text(stringResource(R.string.retry))
            }
        },
        modifier = Modifier.testTag(testTag),
        dismissButton = {
            TextButton(
                onClick = onCancel,
                modifier = Modifier.testTag("CancelErrorDialogButton")
            ) {
                Text(stringResource(R.string.cancel))
            }
        },
        // The description string is read on each composition, so it follows the current locale.
        icon = {
            Icon(Icons.Default.Error, stringResource(R.string.error_icon_description))
        },
        title = {
            Text(stringResource(R.string.something_went_wrong))
        },
        text = { Text(text) }
    )
}
