package net.pribevia.swatchit.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.pribevia.swatchit.domain.providers.UUIDProvider
import net.pribevia.swatchit.infrastructure.providers.UUIDProviderImpl

/**
 * This module describes how to inject an instance of [UUIDProvider].
 */
@Module
@InstallIn(SingletonComponent::class)
object UUIDProviderModule {
    /**
     * Injecting [UUIDProviderImpl],
     * the implementation of [UUIDProvider].
     */
    @Provides
    @Singleton
    fun provideUUIDProvider(): UUIDProvider {
        // Scoped as a singleton, so every consumer shares this one provider.
        return UUIDProviderImpl()
    }
}
