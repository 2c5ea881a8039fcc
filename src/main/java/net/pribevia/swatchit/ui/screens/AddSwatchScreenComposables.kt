/*
 * Holds three composable lambdas that fill screen slots; each reads its text from string
 * resources, so every label follows the app's current locale.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import net.pribevia.swatchit.R

// Reusable slot contents for the add swatch screen: title, back icon and save button label.
internal object `ComposableSingletons$AddSwatchScreenKt` {
    /**
     * Limited to one line with an ellipsis, so a long title is cut off instead of wrapping.
     */
    internal val `lambda$1217332850`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.add_swatch),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts; the description string gives screen
     * readers a label.
     */
    internal val `lambda$-980391470`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.back_button_description)
        )
    }

    /**
     * The RowScope receiver means it can only be used in a slot that supplies a row scope.
     */
    internal val `lambda$242335076`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.save))
    }
}
