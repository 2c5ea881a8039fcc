package net.pribevia.swatchit.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.pribevia.swatchit.infrastructure.services.AndroidZipper
import net.pribevia.swatchit.infrastructure.services.Zipper

/**
 * This module describes how to inject an instance of [Zipper]
 */
@Module
@InstallIn(SingletonComponent::class)
object ZipperModule {
    /**
     * Injecting [AndroidZipper],
     * the Android implementation of [Zipper].
     */
    @Provides
    @Singleton
    fun provideZipper(): Zipper {
        // The zipper keeps no context, so it is built without arguments.
        return AndroidZipper()
    }
}
