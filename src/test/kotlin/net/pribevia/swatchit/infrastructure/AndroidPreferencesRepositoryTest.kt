/*
 * Checks that the DataStore-backed preferences repository reads the default preferences from an
 * empty file, and that an updated sort comes back from the same file. Each withRepository call
 * builds its own store on one file name, runs one suspending action against a fresh repository,
 * then cancels the store's scope before it returns. Calls therefore never overlap on the file.
 */
package net.pribevia.swatchit.infrastructure

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.pribevia.swatchit.domain.aggregates.preferences.SortDirection
import net.pribevia.swatchit.domain.aggregates.preferences.SortProperty
import net.pribevia.swatchit.domain.aggregates.preferences.SwatchSort
import net.pribevia.swatchit.domain.aggregates.preferences.UserPreferences
import net.pribevia.swatchit.infrastructure.repository.AndroidPreferencesRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AndroidPreferencesRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * A new SupervisorJob per call owns the store's scope. Cancelling and joining it after the
     * block is needed before the next call, because DataStore allows only one active store per
     * file.
     */
    private fun <T> withRepository(block: suspend (AndroidPreferencesRepository) -> T): T {
        val job = SupervisorJob()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            context.preferencesDataStoreFile("test_preferences")
        }
        // The store lets go of its file only once its scope has completed.
        return runBlocking { block(AndroidPreferencesRepository(store)).also { job.cancelAndJoin() } }
    }

    @Test
    fun sortIsStoredAndReadBackFromTheSameFile() {
        // Three separate stores are used, so the last read proves the sort came from the file and
        // not from one store's memory.
        assertEquals(UserPreferences.default(), withRepository { it.get().first() })
        val chosen = UserPreferences(SwatchSort(SortProperty.GAUGE_STITCHES, SortDirection.DESCENDING))
        withRepository { it.update(chosen) }
        assertEquals(chosen, withRepository { it.get().first() })
    }
}
