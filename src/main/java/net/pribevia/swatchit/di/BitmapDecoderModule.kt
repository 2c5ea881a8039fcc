/*
 * Binds the BitmapDecoder abstraction to a Coil-based implementation for the whole application, so
 * every class that asks for a decoder shares one instance.
 */
package net.pribevia.swatchit.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.pribevia.swatchit.infrastructure.services.BitmapDecoder
import net.pribevia.swatchit.infrastructure.services.CoilBitmapDecoder

/**
 * This module describes how to inject an instance of [BitmapDecoder]
 */
@Module
@InstallIn(SingletonComponent::class)
object BitmapDecoderModule {
    /**
     * Injecting [BitmapDecoder].
     */
    @Provides
    @Singleton
    fun provideBitmapDecoder(
        @ApplicationContext context: Context,
    ): BitmapDecoder {
        // It is built with the application context rather than an activity context, because the
        // singleton outlives any single screen.
        return CoilBitmapDecoder(context)
    }
}
