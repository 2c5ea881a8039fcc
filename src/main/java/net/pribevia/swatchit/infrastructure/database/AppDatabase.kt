package net.pribevia.swatchit.infrastructure.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Version 3: MIGRATION_2_3 brings version 2 databases up to it.
 */
@Database(entities = [SwatchEntity::class, MeasurementEntity::class], version = 3)
abstract class AppDatabase : RoomDatabase() {
    /**
     * AppDatabase_Impl returns one lazily created DAO per database instance.
     */
    abstract fun swatchDao(): SwatchDao

    /**
     * Calls return the same instance each time, as with swatchDao().
     */
    abstract fun measurementDao(): MeasurementDao
}
