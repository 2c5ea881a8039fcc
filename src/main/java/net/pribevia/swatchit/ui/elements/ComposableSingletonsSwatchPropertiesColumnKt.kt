package net.pribevia.swatchit.ui.elements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.pribevia.swatchit.R

// Composable lambdas shared by SwatchPropertiesColumn.
object `ComposableSingletons$SwatchPropertiesColumnKt` {
    internal val `lambda$_1998100334`: @Composable () -> Unit = {
        Text(stringResource(R.string.needle_size))
    }

    /**
     * Trailing icon for the needle size dropdown; the description is read from resources for
     * accessibility.
     */
    internal val `lambda$_1295446545`: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowDropDown, stringResource(R.string.drop_down_description))
    }

    internal val `lambda$1629535291`: @Composable () -> Unit = {
        Text(stringResource(R.string.created_at))
    }

    /**
     * Literal format hint, not a string resource, so it stays "DD/MM/YYYY" in every locale.
     */
    internal val `lambda$_1942141572`: @Composable () -> Unit = {
        Text("DD/MM/YYYY")
    }

    internal val `lambda$_495560706`: @Composable () -> Unit = {
        Icon(Icons.Default.DateRange, stringResource(R.string.date_picker_description))
    }

    /**
     * OK and cancel labels take RowScope so they can fill button slots in a row.
     */
    internal val `lambda$500191532`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    internal val `lambda$569839406`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
}
