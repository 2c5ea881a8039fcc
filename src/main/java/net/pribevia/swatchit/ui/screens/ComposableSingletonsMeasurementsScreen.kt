/*
 * Holds the measurements screen's fixed composable pieces as lambdas in the vals of one object: a
 * title, icons, button labels and an error message. Each piece is built once, and every caller
 * gets the same instance. Each lambda reads its text from string resources when it is composed, so
 * the text follows the current locale. The RowScope and ColumnScope receivers let the labels and
 * the message fill slots that expect those receiver types. The pieces share no state and can be
 * used in any order.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.pribevia.swatchit.R

@Suppress("TestFunctionName")
internal object ComposableSingletonsMeasurementsScreen {
    internal val measurementsTitle =
        @Composable {
            // Ellipsis with a single line keeps a long translated title from wrapping, and the
            // test tag lets UI tests find it.
            Text(
                text = stringResource(id = R.string.measurements),
                modifier = Modifier.testTag("MeasurementsTitle"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

    internal val editButtonIcon =
        @Composable {
            // The content description gives screen readers a label, since the icon has no visible
            // text.
            Icon(
                Icons.Filled.Calculate,
                contentDescription = stringResource(R.string.edit_button_description),
            )
        }

    internal val backButtonIcon =
        @Composable {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back_button_description),
            )
        }

    internal val addMeasurementIcon =
        @Composable {
            Icon(
                Icons.Filled.Add,
                contentDescription = stringResource(R.string.add_measurement_description),
            )
        }

    /**
     * The RowScope receiver lets this label fill row-scoped slots such as button content. It shows
     * the same cancel string as cancelDialogButton.
     */
    internal val cancelButton: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.cancel))
        }

    internal val addButton: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.add))
        }

    internal val deleteButtonText =
        @Composable {
            Text(text = stringResource(R.string.delete))
        }

    internal val deleteMeasurementIcon =
        @Composable {
            Icon(
                Icons.Filled.Delete,
                contentDescription = stringResource(R.string.delete_measurement_description),
            )
        }

    /**
     * The 12 dp padding spaces the text inside its column, and the tag lets UI tests check that
     * the error message appears.
     */
    internal val notCalculatedMessage: @Composable ColumnScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.could_not_calculate),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .padding(12.dp)
                    .testTag("NotCalculatedErrorMessage"),
            )
        }

    internal val cancelDialogButton: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.cancel))
        }

    internal val saveGaugeButton: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.save_gauge))
        }
}
