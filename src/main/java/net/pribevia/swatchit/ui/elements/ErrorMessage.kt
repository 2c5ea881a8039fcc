/*
 * Shows an inline error: the message centred in a full-width column, optionally followed by a
 * retry button. It holds no state, so the caller decides when it appears and what retry does.
 */
package net.pribevia.swatchit.ui.elements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.pribevia.swatchit.R

@Composable
fun ErrorMessage(message: String,
                 testTag: String = "Error",
                 showRetry: Boolean = true,
                 onRetry: () -> Unit = {},
                 padding: PaddingValues
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(padding)
        .testTag(testTag),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message)
        // When showRetry is false only the message is drawn; the spacer sits inside this branch so
        // no 8 dp gap is left below the text.
        if (showRetry) {
            Spacer(Modifier.height(8.dp))
            // With the default onRetry the button still shows but does nothing when pressed.
            Button(onClick = onRetry) {
                Text(stringResource(R.string.retry))
            }
        }
    }
}
