/*
 * Keeps three composable lambdas as object fields for the gauge calculations screen: a title, a
 * back-arrow icon and a clear icon. Each one is created once through composableLambdaInstance, and
 * the key it passes is the same number that appears in the field's name. The text of each comes
 * from string resources when it composes.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import net.pribevia.swatchit.R

/**
 * Cached composable lambdas used by the gauge calculations screen.
 */
internal object `ComposableSingletons$GaugeCalculationsScreenKt` {
  internal val `lambda$31056801`: @Composable () -> Unit = composableLambdaInstance(31056801, false) @Composable {
  	// A UI test can find this title by the tag CalculationsTitle, which stays the same in every
  	// locale.
  	Text(
  		text = stringResource(id = R.string.calculations),
  		modifier = Modifier.testTag("CalculationsTitle"),
  		overflow = TextOverflow.Ellipsis,
  		maxLines = 1,
  	)
  } as @Composable () -> Unit

  internal val `lambda$673164353`: @Composable () -> Unit = composableLambdaInstance(673164353, false) @Composable {
  	Icon(
  		imageVector = Icons.AutoMirrored.Filled.ArrowBack,
  		contentDescription = stringResource(id = R.string.back_button_description),
  	)
  } as @Composable () -> Unit

  /**
   * Icons.Default points to the filled icon set, so this draws the same icon as
   * Icons.Filled.Clear.
   */
  internal val `lambda$-721653513`: @Composable () -> Unit = composableLambdaInstance(-721653513, false) @Composable {
  	Icon(
  		imageVector = Icons.Default.Clear,
  		contentDescription = stringResource(id = R.string.clear_input),
  	)
  } as @Composable () -> Unit
}
