/*
 * Opens the app's single Room database and exposes the DAOs and transaction provider built on it.
 * The database is a singleton, while the other three providers are unscoped, so each injection
 * asks that one database for them again.
 */
package net.pribevia.swatchit.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.pribevia.swatchit.infrastructure.database.AppDatabase
import net.pribevia.swatchit.infrastructure.database.MIGRATION_2_3
import net.pribevia.swatchit.infrastructure.database.MeasurementDao
import net.pribevia.swatchit.infrastructure.database.RoomTransactionProvider
import net.pribevia.swatchit.infrastructure.database.SwatchDao
import net.pribevia.swatchit.infrastructure.database.TransactionProvider

/**
 * The name of the database as used within persistent storage.
 */
const val DATABASE_NAME = "swatchit_database"

/**
 * This module describes how to inject the [AppDatabase] and what is taken from it.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Room can only upgrade an existing file through registered migrations, so an installed
     * database at version 2 is moved to version 3 here; a version with no registered path makes
     * Room fail when the database opens.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context,
    ): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
        .addMigrations(MIGRATION_2_3)
        .build()

    @Provides
    fun provideSwatchDao(db: AppDatabase): SwatchDao = db.swatchDao()

    @Provides
    fun provideMeasurementDao(db: AppDatabase): MeasurementDao = db.measurementDao()

    /**
     * Transactions run on the same database instance that the DAOs come from.
     */
    @Provides
    fun provideTransactionProvider(db: AppDatabase): TransactionProvider = RoomTransactionProvider(db)
}
