/*
 * Builds the SQL-backed swatch repository from the two DAOs and the transaction provider that
 * DatabaseModule derives from the single Room database.
 */
package net.pribevia.swatchit.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.pribevia.swatchit.domain.repositories.SwatchRepository
import net.pribevia.swatchit.infrastructure.database.MeasurementDao
import net.pribevia.swatchit.infrastructure.database.SwatchDao
import net.pribevia.swatchit.infrastructure.database.TransactionProvider
import net.pribevia.swatchit.infrastructure.repository.SqlSwatchRepository

/**
 * This module describes how to inject an instance of [SwatchRepository]
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    /**
     * Injecting [SqlSwatchRepository],
     * the SQL implementation of [SwatchRepository].
     */
    @Provides
    @Singleton
    fun provideSwatchRepository(
        swatchDao: SwatchDao,
        measurementDao: MeasurementDao,
        transactionProvider: TransactionProvider,
    ): SwatchRepository {
        // One repository instance is kept for the app, and the DAOs it holds were taken from the
        // singleton database when it was created.
        return SqlSwatchRepository(swatchDao, measurementDao, transactionProvider)
    }
}
