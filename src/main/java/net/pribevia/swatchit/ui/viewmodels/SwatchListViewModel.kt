/*
 * Turns the repository's swatch stream into a searchable, sorted list for the screen, plus a
 * separate load status. The search text lives only in the view model, while the sort order is read
 * from stored preferences and written back to them. A sort change therefore reorders the list only
 * once the preferences flow emits the updated value. All derived flows run while observed and stay
 * active five seconds after the last collector leaves.
 */
package net.pribevia.swatchit.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.pribevia.swatchit.domain.aggregates.preferences.UserPreferences
import net.pribevia.swatchit.domain.repositories.PreferencesRepository
import net.pribevia.swatchit.domain.repositories.SwatchRepository
import net.pribevia.swatchit.domain.resultWrappers.DatabaseResult
import net.pribevia.swatchit.ui.enums.SortProperty
import net.pribevia.swatchit.ui.models.LoadState
import net.pribevia.swatchit.ui.models.SortState
import net.pribevia.swatchit.ui.models.SwatchListItem

@HiltViewModel
class SwatchListViewModel @Inject constructor(
    swatchRepository: SwatchRepository,
    private val prefsRepository: PreferencesRepository
) : ViewModel() {
    private val _searchString = MutableStateFlow("")
    val searchString = _searchString.asStateFlow()

    private val swatchResultFlow = swatchRepository.getAll()

    /**
     * Holds SortState.default() until the preferences flow first emits.
     */
    val sortState = prefsRepository.get().map { SortState.fromSwatchSort(it.swatchSort) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SortState.default())

    // A blank search is applied at once, typed text is debounced
    @OptIn(FlowPreview::class)
    val swatches: StateFlow<List<SwatchListItem>> = swatchResultFlow.combine(
        _searchString.debounce { if (it.isBlank()) 0 else 200 }) { result, searchString ->
        (if (result is DatabaseResult.Success) result.data else emptyList()).let { list ->
            when {
                // An Error result becomes an empty list, so filtering and sorting run on nothing.
                // A search of "ble" keeps an item whose searchText is "Blue", since case is
                // ignored.
                searchString.isBlank() -> list
                else -> list.filter { it.searchText.contains(searchString, ignoreCase = true) }
            }
        }
    }.combine(sortState) { list, sort -> sort.toSwatchSort().apply(list) }
        .map { list -> list.map(SwatchListItem::fromSwatch) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Loading shows only until the first result arrives. After that, each emission maps to Success
     * or to Error carrying the exception message.
     */
    val loadState = swatchResultFlow.map {
        when (it) {
            is DatabaseResult.Success -> LoadState.Success
            is DatabaseResult.Error -> LoadState.Error(it.exception.message)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LoadState.Loading)

    /**
     * No debounce happens here; the swatches flow waits 200 ms on non-blank text before filtering.
     */
    fun onSearchStringChanged(value: String) {
        _searchString.value = value
    }

    /**
     * Starts from the current sortState value, so the default is used if preferences have not
     * emitted yet.
     */
    fun onSortPropertyChanged(value: SortProperty) {
        viewModelScope.launch {
            sortState.value.copy(property = value).toSwatchSort()
                .let { prefsRepository.update(UserPreferences(it)) }
        }
    }

    /**
     * Flips only the direction and keeps the chosen property.
     */
    fun onToggleSortDirection() {
        viewModelScope.launch {
            sortState.value.let { it.copy(descending = !it.descending) }.toSwatchSort()
                .let { prefsRepository.update(UserPreferences(it)) }
        }
    }
}
