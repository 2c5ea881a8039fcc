package net.pribevia.swatchit.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.pribevia.swatchit.infrastructure.services.AndroidRestartService
import net.pribevia.swatchit.infrastructure.services.RestartService

/**
 * This module describes how to inject an instance of [RestartService]
 */
@Module
@InstallIn(SingletonComponent::class)
object RestartServiceModule {
    /**
     * Injecting [AndroidRestartService],
     * the Android implementation of [RestartService].
     */
    @Provides
    @Singleton
    fun provideRestartService(
        @ApplicationContext context: Context,
    ): RestartService {
        // The application context outlives any activity, so it stays valid while the app is
        // restarted.
        return AndroidRestartService(context)
    }
}
