package net.pribevia.swatchit.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.material.icons.filled.SettingsBackupRestore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import net.pribevia.swatchit.R

// Reusable slot contents for the backup screen: title, icons and dialog texts.
internal object `ComposableSingletons$BackupScreenKt` {
    /**
     * Title is kept to one line and ellipsized so long translations cannot wrap the top bar.
     */
    internal val `lambda$1618291843`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.backup),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    internal val `lambda$395607331`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.back_button_description)
        )
    }

    /**
     * RowScope receiver means this is placed in a row slot, such as a button or action bar.
     */
    internal val `lambda$-1930620113`: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.SaveAlt, stringResource(
                R.string.create_backup
            )
        )
    }

    internal val `lambda$-1296347793`: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.SettingsBackupRestore, stringResource(
                R.string.restore_backup
            )
        )
    }

    /**
     * Plain lambda rather than RowScope, so it fits an icon slot like a dialog's; Icons.Default
     * refers to the same set as Icons.Filled.
     */
    internal val `lambda$-1103140422`: @Composable () -> Unit = {
        Icon(
            Icons.Default.SettingsBackupRestore,
            stringResource(R.string.restore_backup)
        )
    }

    /**
     * Dialog text shared by the confirm and dismiss labels below.
     */
    internal val `lambda$-921407173`: @Composable () -> Unit = {
        Text(stringResource(R.string.are_you_sure))
    }

    /**
     * Confirm and dismiss labels take RowScope receivers because dialog button slots lay out in a
     * row.
     */
    internal val `lambda$2042368052`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm))
    }

    internal val `lambda$-1889132746`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dismiss))
    }
}
