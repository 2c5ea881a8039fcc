/*
 * Assembles the backup service from the application context, the shared Room database and the
 * zipper, all taken from the singleton graph; their own modules create them, and this provider
 * only wires them together.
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
import net.pribevia.swatchit.infrastructure.database.AppDatabase
import net.pribevia.swatchit.infrastructure.services.AndroidDataBackupService
import net.pribevia.swatchit.infrastructure.services.DataBackupService
import net.pribevia.swatchit.infrastructure.services.Zipper

/**
 * This module describes how to inject an instance of [DataBackupService]
 */
@Module
@InstallIn(SingletonComponent::class)
object DataBackupServiceModule {
    /**
     * Injecting [AndroidDataBackupService],
     * the Android implementation of [DataBackupService].
     */
    @Provides
    @Singleton
    fun provideDataBackupService(
        @ApplicationContext context: Context,
        zipper: Zipper,
        database: AppDatabase,
    ): DataBackupService {
        // The constructor takes the database before the zipper, unlike this method's parameters,
        // and receives the IO dispatcher from here.
        return AndroidDataBackupService(context, database, zipper, Dispatchers.IO)
    }
}
