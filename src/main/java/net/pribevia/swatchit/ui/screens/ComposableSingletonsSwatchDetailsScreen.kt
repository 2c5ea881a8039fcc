package net.pribevia.swatchit.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.pribevia.swatchit.R

// Static icon and label contents shared by the swatch details screen.
internal object `ComposableSingletons$SwatchDetailsScreenKt` {

    /**
     * Held as a single top-level value, so every call site passes the same lambda instance instead
     * of building a new one per recomposition; the string resource is still resolved each time the
     * icon is composed, so a locale change is picked up.
     */
    internal val `lambda$-1430480059`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_button_description)
        )
    }

    /**
     * Shares the Edit icon with the gauge entry further down but carries a different description,
     * so the two controls stay distinguishable to screen readers.
     */
    internal val `lambda$365222770`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = stringResource(R.string.edit_button_description)
        )
    }

    internal val `lambda$1468111651`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(R.string.main_menu)
        )
    }

    /**
     * Text-only content for the delete menu entry; the trash icon with its own description is kept
     * in a separate value.
     */
    internal val `lambda$999246490`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.delete)
        )
    }

    internal val `lambda$-282562697`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(R.string.delete_swatch_description)
        )
    }

    internal val `lambda$-1703029437`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.view_measurements)
        )
    }

    internal val `lambda$-866044192`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.view_measurements_description)
        )
    }

    internal val `lambda$-941148126`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.calculations)
        )
    }

    internal val `lambda$-104162881`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Calculate,
            contentDescription = stringResource(R.string.view_calculations_description)
        )
    }

    internal val `lambda$631677115`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = stringResource(R.string.enter_edit_gauge)
        )
    }

    /**
     * RowScope receiver lets this be passed as the content of a Row-based slot such as a button,
     * where its children lay out horizontally.
     */
    internal val `lambda$-211960888`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.calculations)
        )
    }

    internal val `lambda$1100219825`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.view_measurements)
        )
    }

    /**
     * Icon comes before the text so the picture sits at the leading edge of the row; the icon
     * keeps its own description even though the label follows.
     */
    internal val `lambda$83170519`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Image,
            contentDescription = stringResource(R.string.pick_a_photo)
        )
        Text(
            text = stringResource(R.string.pick)
        )
    }

    /**
     * This description is a fixed English string rather than a resource, so unlike the other
     * entries it is not translated with the app locale.
     */
    internal val `lambda$1421925273`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = "Delete the photo"
        )
        Text(
            text = stringResource(R.string.delete)
        )
    }

    internal val `lambda$-1431206549`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel)
        )
    }

    internal val `lambda$-1358642796`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.save)
        )
    }
}
