package net.pribevia.swatchit.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.pribevia.swatchit.ui.providers.DateTimeProvider
import net.pribevia.swatchit.ui.providers.DateTimeProviderImpl

/**
 * This module describes how to inject an instance of [DateTimeProvider].
 */
@Module
@InstallIn(SingletonComponent::class)
object DateTimeProviderModule {
    /**
     * Injecting [DateTimeProviderImpl],
     * the implementation of [DateTimeProvider].
     */
    @Provides
    @Singleton
    fun provideDateTimeProvider(): DateTimeProvider {
        // One instance serves the whole app because the provider is scoped to the singleton
        // component.
        return DateTimeProviderImpl()
    }
}
