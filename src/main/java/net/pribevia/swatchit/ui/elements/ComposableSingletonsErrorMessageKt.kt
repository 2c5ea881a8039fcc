package net.pribevia.swatchit.ui.elements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.pribevia.swatchit.R

// Composable lambdas shared by ErrorMessage.
object `ComposableSingletons$ErrorMessageKt` {
    /**
     * RowScope receiver fits a button content slot; holding it as one shared value avoids building
     * a new lambda on every composition.
     */
    internal val `lambda$2145152034`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.retry))
    }
}
