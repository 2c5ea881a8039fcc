/*
 * Renders the main swatch list screen. It collects swatches, load state, sort state and search
 * string from the view model as lifecycle-aware state, and builds a top bar holding a search
 * field, a sort menu and an options menu, plus a centered add button and a body chosen by the load
 * state. User input goes back into the view model through onSearchStringChanged,
 * onSortPropertyChanged and onToggleSortDirection, and the view model's flows then recompose the
 * list. The lazy list state is held at screen level so that any change of sort or search can
 * scroll the list back to the top. Navigation happens only through the three callbacks passed in.
 */
package net.pribevia.swatchit.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.LaunchedEffect
import coil3.compose.AsyncImage
import java.io.File
import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.extensions.toPlainStringWithoutTrailingZeros
import net.pribevia.swatchit.ui.elements.AboutDialog
import net.pribevia.swatchit.ui.elements.ErrorMessage
import net.pribevia.swatchit.ui.elements.ProgressIndicator
import net.pribevia.swatchit.ui.enums.SortProperty
import net.pribevia.swatchit.ui.models.LoadState
import net.pribevia.swatchit.ui.models.SortState
import net.pribevia.swatchit.ui.models.SwatchListItem
import net.pribevia.swatchit.ui.viewmodels.SwatchListViewModel

/**
 * Entry composable for the list. The view model defaults to the Hilt instance for the current
 * owner, and the caller supplies navigation for adding a swatch, opening a swatch by its id, and
 * opening backup.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwatchListScreen(
    viewModel: SwatchListViewModel = hiltViewModel(),
    onAddSwatchClicked: () -> Unit,
    onSwatchDetailsClicked: (Int) -> Unit,
    onBackupClicked: () -> Unit
) {
    val swatches = viewModel.swatches.collectAsStateWithLifecycle()
    val loadState = viewModel.loadState.collectAsStateWithLifecycle()
    // The scroll behavior is joined to the Scaffold through nestedScroll below, so the app bar
    // receives the scroll events of the list. Being pinned, the bar stays on screen while the list
    // scrolls under it.
    val scrollBehaviour = TopAppBarDefaults.pinnedScrollBehavior()
    val sortState = viewModel.sortState.collectAsStateWithLifecycle()
    val searchString = viewModel.searchString.collectAsStateWithLifecycle()
    // Held here instead of inside SwatchesColumn so that the same state survives a switch between
    // Loading and Success, and so the effect below can drive it.
    val swatchListState = rememberLazyListState()
    // Keyed on sort property, sort direction and search text. The block restarts whenever any of
    // the three changes, which cancels a scroll animation still running. It also runs on the first
    // composition, when the list is normally already at item 0.
    LaunchedEffect(
        sortState.value.property,
        sortState.value.descending,
        searchString.value
    ) {
        // Without this, a new ordering or filter would keep the old scroll offset, and the first
        // matches could sit off screen.
        swatchListState.animateScrollToItem(0)
    }
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehaviour.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = { SearchBar(viewModel, searchString.value) },
                actions = {
                    SortMenu(viewModel, sortState.value)
                    OptionsMenu(onBackupClicked)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer
                ),
                scrollBehavior = scrollBehaviour
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onAddSwatchClicked,
                modifier = Modifier.testTag("AddButton")
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = stringResource(id = R.string.add_swatch)
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { paddingValues ->
        when (val state = loadState.value) {
            is LoadState.Error -> {
                // A null error message falls back to the generic unknown_error string, so the
                // error view always has text.
                ErrorMessage(
                    message = state.message ?: stringResource(R.string.unknown_error),
                    padding = paddingValues
                )
            }

            LoadState.Loading -> {
                // The Scaffold padding is passed on so the indicator is laid out below the top bar
                // and clear of the add button.
                ProgressIndicator(paddingValues)
            }

            LoadState.Success -> {
                // The swatch list is drawn only in Success. It is the hoisted list state that is
                // handed down, not a new one.
                SwatchesColumn(swatches.value, paddingValues, onSwatchDetailsClicked, swatchListState)
            }

            // Initial and NotFound both leave the body empty, but the top bar and add button are
            // still shown, so search, sort and backup stay usable.
            LoadState.Initial -> {
                // show nothing here
            }

            LoadState.NotFound -> {
                // show nothing here
            }
        }
    }
}

/**
 * Offers one menu row per sort property. Tapping the row already selected flips the direction, and
 * tapping any other row selects that property. onClick never resets expanded, so the menu stays
 * open after a choice and the arrow updates in place.
 */
@Composable
private fun SortMenu(model: SwatchListViewModel, sortState: SortState) {
    // rememberSaveable keeps the menu open across configuration changes such as rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    IconButton(
        onClick = { expanded = true },
        modifier = Modifier.testTag("SortButton")
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Default.Sort,
            contentDescription = stringResource(id = R.string.sort_by)
        )
    }
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = Modifier.testTag("SortMenu")
    ) {
        // A small header label inside the menu. It is not clickable.
        Text(
            text = stringResource(id = R.string.sort_by),
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.labelSmall
        )
        // One row per enum entry, in declaration order. The test tag uses the entry's name, for
        // example SortByX for an entry named X.
        SortProperty.entries.forEach { property ->
            val isSelected = sortState.property == property
            // isSelected is computed from the sortState passed in. For example, if X is sorted
            // descending, tapping X calls onToggleSortDirection, and once the view model emits a
            // new state the arrow turns from down to up.
            DropdownMenuItem(
                text = { Text(stringResource(property.displayName)) },
                onClick = {
                    if (isSelected) {
                        model.onToggleSortDirection()
                    } else {
                        model.onSortPropertyChanged(property)
                    }
                },
                modifier = Modifier.testTag("SortBy${property.name}"),
                trailingIcon = {
                    if (isSelected) {
                        // The direction arrow appears only on the selected row: down for
                        // descending, up for ascending, with a matching content description for
                        // accessibility.
                        Icon(
                            imageVector = if (sortState.descending) {
                                Icons.Default.ArrowDownward
                            } else {
                                Icons.Default.ArrowUpward
                            },
                            contentDescription = stringResource(
                                id = if (sortState.descending) {
                                    R.string.sorted_descending
                                } else {
                                    R.string.sorted_ascending
                                }
                            ),
                            Modifier.testTag("SortDirectionIcon$property")
                        )
                    }
                }
            )
        }
    }
}

/**
 * The text field is controlled. It shows the searchString passed in, and each keystroke goes only
 * to the view model, so the field shows whatever the view model emits back. The leading icon is a
 * close button while search is active or text is present, and a search button otherwise.
 */
@Composable
private fun SearchBar(model: SwatchListViewModel, searchString: String) {
    val focusManager = LocalFocusManager.current
    // Remembered so that the same requester stays attached to the field's modifier across
    // recompositions. requestFocus only works on a requester that is attached.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Set only by the search button. Tapping the field directly does not set it, but typing makes
    // the text non-empty, which also brings up the close icon.
    var searchActive by rememberSaveable { mutableStateOf(false) }
    TextField(
        value = searchString,
        onValueChange = { model.onSearchStringChanged(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp)
            .testTag("SearchBar")
            .focusRequester(focusRequester),
        placeholder = { Text(text = stringResource(id = R.string.search)) },
        leadingIcon = {
            if (searchActive || searchString.isNotEmpty()) {
                // Close resets everything in one go: it clears the query in the view model, hides
                // the keyboard, drops the active flag and removes focus. The search icon then
                // returns, because both conditions are now false.
                IconButton(
                    onClick = {
                        model.onSearchStringChanged("")
                        keyboardController?.hide()
                        searchActive = false
                        focusManager.clearFocus()
                    },
                    modifier = Modifier.testTag("CloseSearch")
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(id = R.string.close_search)
                    )
                }
            } else {
                // Focusing the field through the requester opens the keyboard, and the flag
                // switches the icon to close even before any text is typed.
                IconButton(
                    onClick = {
                        focusRequester.requestFocus()
                        searchActive = true
                    },
                    modifier = Modifier.testTag("SearchButton")
                ) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = stringResource(id = R.string.search)
                    )
                }
            }
        },
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onPrimaryContainer,
            unfocusedTextColor = MaterialTheme.colorScheme.onPrimaryContainer,
            disabledTextColor = MaterialTheme.colorScheme.onPrimaryContainer,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
    )
}

/**
 * The menu icon toggles the menu open or closed. Backup runs the caller's callback and then closes
 * the menu. About only raises a flag, and the dialog is composed inside the menu content, so it is
 * shown only while the menu is expanded.
 */
@Composable
private fun OptionsMenu(onBackupClicked: () -> Unit) {
    // Both flags are saveable, so an open menu and its About dialog come back after a
    // configuration change.
    var optionsMenuExpanded by rememberSaveable { mutableStateOf(false) }
    var aboutDialogShown by rememberSaveable { mutableStateOf(false) }
    IconButton(
        onClick = { optionsMenuExpanded = optionsMenuExpanded.not() },
        modifier = Modifier.testTag("OptionsMenu")
    ) {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = stringResource(id = R.string.main_menu)
        )
    }
    DropdownMenu(
        expanded = optionsMenuExpanded,
        onDismissRequest = { optionsMenuExpanded = false }
    ) {
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.backup)) },
            onClick = {
                onBackupClicked()
                optionsMenuExpanded = false
            },
            modifier = Modifier.testTag("BackupButton"),
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Backup,
                    contentDescription = stringResource(id = R.string.backup)
                )
            }
        )
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.about)) },
            onClick = { aboutDialogShown = true },
            modifier = Modifier.testTag("AboutButton"),
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = stringResource(id = R.string.about)
                )
            }
        )
        // Because this sits inside the DropdownMenu content, collapsing the menu also removes the
        // dialog from composition.
        if (aboutDialogShown) {
            // When AboutDialog invokes this trailing lambda, both flags are reset, so the dialog
            // and the menu close together.
            AboutDialog {
                aboutDialogShown = false
                optionsMenuExpanded = false
            }
        }
    }
}

/**
 * A lazy list of swatch cards with 16 dp outer padding and 16 dp gaps between cards. imePadding
 * keeps the bottom of the list above the keyboard while typing a search, and the Scaffold padding
 * keeps the list clear of the top bar.
 */
@Composable
private fun SwatchesColumn(
    swatches: List<SwatchListItem>,
    paddingValues: PaddingValues,
    onSwatchDetailsClicked: (Int) -> Unit,
    swatchListState: LazyListState
) {
    LazyColumn(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .padding(paddingValues)
            .testTag("Column"),
        contentPadding = PaddingValues(16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        state = swatchListState,
    ) {
        // Items are keyed by swatch id, so when a new sort order arrives Compose moves each card
        // with its own state instead of rebinding by position. Ids must be unique, because
        // LazyColumn rejects a key that is used twice.
        items(
            swatches,
            key = { it.id },
            itemContent = {
                SwatchItem(it, onSwatchDetailsClicked)
            }
        )
    }
}

/**
 * A clickable card that opens the swatch by its id. The card shows the name, an optional photo, a
 * row with the yarn name and gauge, and a row with the manufacturer and needle size.
 */
@Composable
private fun SwatchItem(
    item: SwatchListItem,
    onSwatchDetailsClicked: (Int) -> Unit
) {
    Column {
        ElevatedCard(
            onClick = { onSwatchDetailsClicked(item.id) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("SwatchItem_" + item.id)
                .padding(4.dp),
            elevation = CardDefaults.cardElevation(6.dp)
        ) {
            // The name is a single line that steps down from 30 sp to 12 sp in 1 sp steps until it
            // fits. If it is still too long at 12 sp, it ends in an ellipsis. The text fields
            // below use the same scheme with their own maximum sizes.
            Text(
                text = item.name,
                modifier = Modifier
                    .padding(16.dp, 16.dp, 8.dp, 0.dp)
                    .align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.headlineMedium,
                softWrap = false,
                autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 30.sp, stepSize = 1.sp),
                overflow = TextOverflow.Ellipsis
            )
            val context = LocalContext.current
            // A photo name such as a.jpg resolves to the images folder under the app's internal
            // files directory. A null photoFileName yields no file, so no image box is laid out.
            val imageFile = item.photoFileName?.let { fileName ->
                File(context.filesDir, "images/$fileName")
            }
            imageFile?.let { file ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(48.dp, 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Coil loads the file asynchronously. The image is scaled with Fit inside at
                    // most 300 by 200 dp, keeping its aspect ratio, and then clipped to rounded
                    // corners.
                    AsyncImage(
                        model = file,
                        contentDescription = stringResource(R.string.photo_of_the_swatch),
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .testTag("Photo_${item.id}")
                            .widthIn(max = 300.dp)
                            .heightIn(max = 200.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            // Both texts in this row have weight 2f, so each takes half of the row width however
            // long its text is.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = item.yarnName,
                    modifier = Modifier
                        .padding(16.dp, 0.dp, 4.dp, 4.dp)
                        .weight(2f),
                    style = MaterialTheme.typography.headlineSmall,
                    softWrap = false,
                    autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 24.sp, stepSize = 1.sp),
                    overflow = TextOverflow.Ellipsis
                )
                // When gaugeState is null, the no_gauge string is shown. Otherwise stitches, rows
                // and gauge size fill the sts_x_rows_cm template, with the size formatted by
                // toPlainStringWithoutTrailingZeros.
                Text(
                    text = item.gaugeState?.let {
                        stringResource(
                            R.string.sts_x_rows_cm,
                            it.nrOfStitches,
                            it.nrOfRows,
                            it.gaugeSize.toPlainStringWithoutTrailingZeros()
                        )
                    } ?: stringResource(R.string.no_gauge),
                    modifier = Modifier
                        .padding(8.dp, 8.dp, 16.dp, 0.dp)
                        .weight(2f),
                    style = MaterialTheme.typography.titleSmall,
                    softWrap = false,
                    autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 20.sp, stepSize = 1.sp),
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The second row repeats the equal split, with the manufacturer on the left and the
            // needle size on the right.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = item.yarnManufacturer,
                    modifier = Modifier
                        .padding(16.dp, 0.dp, 4.dp, 12.dp)
                        .weight(2f),
                    style = MaterialTheme.typography.headlineSmall,
                    softWrap = false,
                    autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 24.sp, stepSize = 1.sp),
                    overflow = TextOverflow.Ellipsis
                )
                // The needle size is shown through its displayValue inside the x_needles template.
                // It is single line and shrinks from 20 sp down to 12 sp.
                Text(
                    text = stringResource(R.string.x_needles, item.needleSize.displayValue),
                    modifier = Modifier
                        .padding(8.dp, 4.dp, 16.dp, 16.dp)
                        .weight(2f),
                    style = MaterialTheme.typography.bodyMedium,
                    softWrap = false,
                    autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 20.sp, stepSize = 1.sp),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
