/*
 * Room queries for swatches; reads return each swatch with its measurements, while writes touch
 * only the swatches table.
 */
package net.pribevia.swatchit.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SwatchDao {
    @Transaction
    @Query("SELECT * FROM swatches ORDER BY createdAt DESC")
    fun get(): Flow<List<SwatchAggregate>>

    @Transaction
    @Query("SELECT * FROM swatches WHERE id = :id")
    suspend fun get(id: Int): SwatchAggregate?

    @Insert
    suspend fun insert(swatch: SwatchEntity): Long

    @Update
    suspend fun update(swatch: SwatchEntity)

    /**
     * Room matches the id field of SwatchId against the primary key of swatches to pick the row to
     * delete.
     */
    @Delete(entity = SwatchEntity::class)
    suspend fun delete(id: SwatchId)

    @Query("SELECT EXISTS(SELECT 1 FROM swatches WHERE id = :id)")
    suspend fun exists(id: Int?): Boolean
}
