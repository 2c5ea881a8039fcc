/*
 * Maps a Preferences DataStore to the domain's UserPreferences and back. get turns each emission
 * of the store into a SwatchSort, using the SwatchSort defaults for absent or unreadable values.
 * update writes the sort property as its enum name and the direction as a boolean flag. Both
 * methods use the same PreferencesKeys, so the name that update writes is the one valueOf parses
 * in get.
 */
package net.pribevia.swatchit.infrastructure.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

import net.pribevia.swatchit.domain.aggregates.preferences.SortDirection
import net.pribevia.swatchit.domain.aggregates.preferences.SortProperty
import net.pribevia.swatchit.domain.aggregates.preferences.SwatchSort
import net.pribevia.swatchit.domain.aggregates.preferences.UserPreferences
import net.pribevia.swatchit.domain.repositories.PreferencesRepository

class AndroidPreferencesRepository(private val dataStore: DataStore<Preferences>) :
    PreferencesRepository {

    override fun get(): Flow<UserPreferences> = dataStore.data
        // A read failure yields empty preferences, so the defaults apply
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                // Other exceptions pass on to the collector and end the flow.
                throw exception
            }
        }
        .map { preferences ->
            val descending = preferences[PreferencesKeys.SORT_DESCENDING]
            val sortPropertyName = preferences[PreferencesKeys.SORT_PROPERTY]
            // An absent flag gives the default direction; a stored true gives DESCENDING.
            val direction = when (descending) {
                true -> SortDirection.DESCENDING
                false -> SortDirection.ASCENDING
                null -> SwatchSort.DEFAULT_DIRECTION
            }

            // Unknown stored property names fall back to the default
            val property = if (sortPropertyName != null) {
                try {
                    // valueOf matches constant names exactly and is case-sensitive, so a stored
                    // name that matches no constant throws and takes the fallback.
                    SortProperty.valueOf(sortPropertyName)
                } catch (e: IllegalArgumentException) {
                    SwatchSort.DEFAULT_PROPERTY
                }
            } else {
                SwatchSort.DEFAULT_PROPERTY
            }

            return@map UserPreferences(SwatchSort(property, direction))
        }

    override suspend fun update(userPreferences: UserPreferences) {
        try {
            // edit applies both keys in one atomic transaction, so readers never see a new
            // property with an old direction.
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.SORT_PROPERTY] = userPreferences.swatchSort.property.name
                // Only DESCENDING stores true; any other direction stores false, which get reads
                // back as ASCENDING.
                preferences[PreferencesKeys.SORT_DESCENDING] =
                    userPreferences.swatchSort.direction == SortDirection.DESCENDING
            }
        } catch (ignore: IOException) {
            // Write failures are silently dropped
        }

    }
}
