/*
 * Shows a delete-confirmation alert dialog with a fixed title and caller-supplied body text. It
 * keeps no state of its own and reports the user's choice only through its two callbacks, so the
 * caller decides when it stops being shown.
 */
package net.pribevia.swatchit.ui.elements

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun ConfirmDeleteDialog(
    text: String,
    onDismiss: () -> Unit,
    onConfirmation: () -> Unit
) {
    // Dismissing by back press or tapping outside calls onDismiss, the same callback as Cancel.
    // Every non-confirming exit therefore reaches the caller by one path.
    AlertDialog(
        modifier = Modifier.testTag("ConfirmDeleteDialog"),
        icon = { Icon(imageVector = Icons.Default.Delete, contentDescription = null) },
        title = { Text(text = "Delete this swatch") },
        text = {
            Text(text = text)
        },
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(
                modifier = Modifier.testTag("ConfirmButton"),
                onClick = { onConfirmation() }
            ) {
                // Only this button calls onConfirmation; the dialog stays composed until the
                // caller removes it.
                Text("Yes")
            }
        },
        dismissButton = {
            TextButton(
                modifier = Modifier.testTag("CancelDeleteButton"),
                onClick = { onDismiss() }
            ) {
                Text("Cancel")
            }
        }
    )
}
