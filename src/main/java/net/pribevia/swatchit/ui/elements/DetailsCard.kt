/*
 * Provides a full-width elevated card that stacks caller content in a column, and a caption text
 * styled as an underlined headline.
 */
package net.pribevia.swatchit.ui.elements

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

@Composable
fun DetailsCard(content: @Composable ColumnScope.() -> Unit) {
    // The content lambda is passed straight through, so children run in ColumnScope and stack
    // vertically. The 4dp outer padding keeps neighbouring cards apart.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        elevation = CardDefaults.cardElevation(6.dp),
        content = content
    )
}

@Composable
fun CardCaption(text: String) {
    // End padding (24dp) is twice the start padding (12dp), leaving extra space to the right of
    // the caption.
    Text(
        modifier = Modifier.padding(start = 12.dp, top = 4.dp, bottom = 8.dp, end = 24.dp),
        text = text,
        style = MaterialTheme.typography.headlineMedium,
        textDecoration = TextDecoration.Underline
    )
}
