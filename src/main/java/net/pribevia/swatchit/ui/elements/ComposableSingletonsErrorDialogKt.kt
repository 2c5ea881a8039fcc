package net.pribevia.swatchit.ui.elements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.pribevia.swatchit.R

// Composable lambdas shared by ErrorDialog.
object `ComposableSingletons$ErrorDialogKt` {
    /**
     * Icon content for the error dialog; the description string is read on each composition, so it
     * follows the current locale.
     */
    internal val `lambda$_595271287`: @Composable () -> Unit = {
        Icon(Icons.Default.Error, stringResource(R.string.error_icon_description))
    }

    internal val `lambda$_867707574`: @Composable () -> Unit = {
        Text(stringResource(R.string.something_went_wrong))
    }

    /**
     * RowScope receiver lets this serve as a button's content slot; it and the cancel label below
     * are never recomposed from outside state.
     */
    internal val `lambda$_636690813`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.retry))
    }

    internal val `lambda$_1181563387`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
}
