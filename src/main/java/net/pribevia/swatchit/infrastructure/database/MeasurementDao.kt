/*
 * Room DAO that adds measurements in bulk and removes every measurement belonging to one swatch
 * id.
 */
package net.pribevia.swatchit.infrastructure.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface MeasurementDao {
    @Insert
    suspend fun insert(measurements: List<MeasurementEntity>)

    @Query("DELETE FROM measurements WHERE swatchId = :swatchId")
    suspend fun deleteAllForSwatch(swatchId: Int)
}
