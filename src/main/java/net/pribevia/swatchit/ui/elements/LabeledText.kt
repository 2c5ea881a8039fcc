/*
 * Shows a small caption above a larger value in one left-aligned column, both inset 24dp on each
 * side, so the pair reads as a single labeled field.
 */
package net.pribevia.swatchit.ui.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LabeledText(
    value: String,
    labelText: String,
    modifier: Modifier = Modifier,
    testTag: String = "",
    softWrap: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = labelText,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 12.dp),
            style = MaterialTheme.typography.labelLarge
        )
        // Auto-sizing tries sizes from 30sp downward in 1sp steps until the value fits; if it
        // still overflows at 12sp the end is cut with an ellipsis, and with softWrap left false
        // the value stays on one line.
        Text(
            text = value,
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 0.dp, bottom = 12.dp)
                .testTag(testTag),
            overflow = TextOverflow.Ellipsis,
            autoSize = TextAutoSize.StepBased(
                minFontSize = 12.sp,
                maxFontSize = 30.sp,
                stepSize = 1.sp
            ),
            softWrap = softWrap,
            style = MaterialTheme.typography.displaySmall
        )
    }
}
