/*
 * Holds three composable lambdas built once as object fields, so the edit swatch screen can reuse
 * the same instances on every composition instead of making new ones. They are a one-line title, a
 * back-arrow icon and the label for a save button, and each reads its text from string resources
 * when it composes.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import net.pribevia.swatchit.R

/**
 * Cached composable lambdas used by the edit swatch screen.
 */
internal object `ComposableSingletons$EditSwatchScreenKt` {
  /**
   * The title stays on one line and ends in an ellipsis when the text is wider than the space it
   * is given.
   */
  internal val `lambda$-1732193441`: @Composable () -> Unit = composableLambdaInstance(-1732193441, false) @Composable {
  	Text(
  		text = stringResource(id = R.string.edit),
  		overflow = TextOverflow.Ellipsis,
  		maxLines = 1,
  	)
  } as @Composable () -> Unit

  /**
   * The content description comes from a string resource, so screen readers announce the button in
   * the user's language.
   */
  internal val `lambda$-1655950337`: @Composable () -> Unit = composableLambdaInstance(-1655950337, false) @Composable {
  	Icon(
  		imageVector = Icons.AutoMirrored.Filled.ArrowBack,
  		contentDescription = stringResource(id = R.string.back_button_description),
  	)
  } as @Composable () -> Unit

  // Content of a TextButton, so it takes the RowScope receiver.
  internal val `lambda$-1027055827`: @Composable RowScope.() -> Unit = composableLambdaInstance(-1027055827, false) @Composable { _: RowScope ->
  	Text(
  		text = stringResource(id = R.string.save_changes),
  	)
  } as @Composable RowScope.() -> Unit
}
