/*
 * Renders an error message as small text inside a full-width card, coloured with the theme's
 * errorContainer and onErrorContainer pair.
 */
package net.pribevia.swatchit.ui.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The testTag is applied to the Text rather than the Card, so tests that look it up match the
 * message node itself.
 */
@Composable
fun ErrorCard(text: String, testTag: String = "") {
    // The 24dp horizontal inset narrows the card inside its parent. Using onErrorContainer for the
    // text keeps it readable against the errorContainer background.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.errorContainer
        ),
        content = {
            Text(
                text = text,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .padding(12.dp)
                    .testTag(testTag),
                color = MaterialTheme.colorScheme.onErrorContainer
            )
        }
    )
}
