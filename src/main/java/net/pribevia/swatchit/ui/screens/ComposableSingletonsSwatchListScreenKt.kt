/*
 * Supplies fixed icon and text content for the swatch list screen's toolbar, search field and
 * menu. Each entry is built once as a shared composable lambda, so the screen can hand the same
 * instance to a slot instead of creating a new lambda on every recomposition. No lambda captures
 * any variables. Each one reads only resources and the current theme when it runs, so its labels
 * follow the active locale and its colors follow the active color scheme.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import net.pribevia.swatchit.R

/**
 * Composable singletons for [SwatchListScreen].
 */
internal object ComposableSingletonsSwatchListScreenKt {

    /**
     * The key and tracked = false are fixed per entry. The body reads no captured state, so there
     * is nothing that could change between calls.
     */
    internal val addSwatchIcon = composableLambdaInstance(
        key = -1397811726,
        tracked = false
    ) @Composable {
        // No tint is given, so the icon takes the Icon default, the current LocalContentColor of
        // whatever button hosts it.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.add_swatch_description)
        )
    }

    internal val sortIcon = composableLambdaInstance(
        key = 238716014,
        tracked = false
    ) @Composable {
        // The onPrimaryContainer tint is shared with the search, close-search and menu icons and
        // the placeholder, so the toolbar content uses one color.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Sort,
            contentDescription = stringResource(R.string.sort),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    internal val searchPlaceholderText = composableLambdaInstance(
        key = 844172097,
        tracked = false
    ) @Composable {
        Text(
            text = stringResource(R.string.search_placeholder),
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    internal val closeSearchIcon = composableLambdaInstance(
        key = 1824978887,
        tracked = false
    ) @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.close_search),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    internal val searchIcon = composableLambdaInstance(
        key = 474951966,
        tracked = false
    ) @Composable {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = stringResource(R.string.search),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    internal val mainMenuIcon = composableLambdaInstance(
        key = -1479396409,
        tracked = false
    ) @Composable {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(R.string.main_menu),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    internal val backupText = composableLambdaInstance(
        key = 155866928,
        tracked = false
    ) @Composable {
        // No color is set, so the label inherits the surrounding content color.
        Text(text = stringResource(R.string.backup))
    }

    internal val saveAltIcon = composableLambdaInstance(
        key = 185178611,
        tracked = false
    ) @Composable {
        // A null description marks this icon as decorative, so accessibility services skip it and
        // any spoken label must come from nearby text.
        Icon(
            imageVector = Icons.Filled.SaveAlt,
            contentDescription = null
        )
    }

    internal val aboutText = composableLambdaInstance(
        key = 1543290279,
        tracked = false
    ) @Composable {
        Text(text = stringResource(R.string.about))
    }

    internal val infoIcon = composableLambdaInstance(
        key = -352953430,
        tracked = false
    ) @Composable {
        // Decorative for the same reason as the backup icon.
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null
        )
    }
}
