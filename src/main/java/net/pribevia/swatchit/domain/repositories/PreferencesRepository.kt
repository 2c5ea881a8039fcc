/*
 * Streams user preferences as a Flow and replaces them through a suspending update.
 */
package net.pribevia.swatchit.domain.repositories

import kotlinx.coroutines.flow.Flow
import net.pribevia.swatchit.domain.aggregates.preferences.UserPreferences

interface PreferencesRepository {
    fun get(): Flow<UserPreferences>
    suspend fun update(userPreferences: UserPreferences)
}
