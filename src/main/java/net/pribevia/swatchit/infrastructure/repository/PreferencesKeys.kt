/*
 * Holds the DataStore preference keys under which the sort property and the descending flag are
 * saved.
 */
package net.pribevia.swatchit.infrastructure.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal object PreferencesKeys {
    val SORT_PROPERTY = stringPreferencesKey("sort_property")
    val SORT_DESCENDING = booleanPreferencesKey("sort_descending")
}
