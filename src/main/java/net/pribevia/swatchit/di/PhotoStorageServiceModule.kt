/*
 * Supplies the photo storage service as a singleton, with the application context and the
 * BitmapDecoder bound in BitmapDecoderModule, so photo storage shares one decoder with the
 * decoder's other users.
 */
package net.pribevia.swatchit.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import net.pribevia.swatchit.infrastructure.services.AndroidPhotoStorageService
import net.pribevia.swatchit.infrastructure.services.BitmapDecoder
import net.pribevia.swatchit.infrastructure.services.PhotoStorageService

/**
 * This module describes how to inject an instance of [PhotoStorageService]
 */
@Module
@InstallIn(SingletonComponent::class)
object PhotoStorageServiceModule {
    /**
     * Injecting [AndroidPhotoStorageService],
     * the Android implementation of [PhotoStorageService].
     */
    @Provides
    @Singleton
    fun providePhotoStorageService(
        @ApplicationContext context: Context,
        bitmapDecoder: BitmapDecoder,
    ): PhotoStorageService {
        // The IO dispatcher is injected from here instead of being fixed inside the service.
        return AndroidPhotoStorageService(context, bitmapDecoder, Dispatchers.IO)
    }

}
