/*
 * Creates one preferences DataStore and wraps it in the preferences repository, which receives
 * that store as its only dependency.
 */
package net.pribevia.swatchit.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.pribevia.swatchit.domain.repositories.PreferencesRepository
import net.pribevia.swatchit.infrastructure.repository.AndroidPreferencesRepository

/**
 * This module describes how to inject an instance of [PreferencesRepository].
 */
@Module
@InstallIn(SingletonComponent::class)
object PreferencesRepositoryModule {
    /**
     * This value becomes the DataStore file name, so changing it starts a fresh, empty store and
     * leaves saved preferences behind in the old file.
     */
    private const val USER_PREFERENCES_NAME = "user_preferences"

    /**
     * It is scoped as a singleton because DataStore allows only one active instance per file in a
     * process, and a second instance on the same file fails when used.
     */
    @Provides
    @Singleton
    fun provideDataStore(
        @ApplicationContext context: Context,
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = {
            context.preferencesDataStoreFile(USER_PREFERENCES_NAME)
        },
    )

    /**
     * Injecting [AndroidPreferencesRepository],
     * the Android implementation of [PreferencesRepository].
     */
    @Provides
    @Singleton
    fun providePreferencesRepository(
        dataStore: DataStore<Preferences>,
    ): PreferencesRepository {
        // The repository keeps this single store, so every preference read and write in the app
        // goes through the same file.
        return AndroidPreferencesRepository(dataStore)
    }
}
