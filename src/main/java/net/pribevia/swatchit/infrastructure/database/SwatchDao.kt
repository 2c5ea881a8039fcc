/*
 * Declares Room reads and writes for the swatches table; reads return SwatchAggregate values with
 * their measurement rows attached.
 */
package net.pribevia.swatchit.infrastructure.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SwatchDao {

    /**
     * Transaction loads each swatch and its measurements together; the Flow emits a fresh list
     * whenever the swatches table changes.
     */
    @Transaction
    @Query("SELECT * FROM swatches")
    fun get(): Flow<List<SwatchAggregate>>

    /**
     * Returns null when no swatch has this id.
     */
    @Transaction
    @Query("SELECT * FROM swatches WHERE id = :id")
    suspend fun get(id: Int): SwatchAggregate?

    @Query("SELECT EXISTS(SELECT 1 FROM swatches WHERE id = :id)")
    suspend fun exists(id: Int?): Boolean

    /**
     * ABORT rejects a row whose id clashes, so an existing swatch is never overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(swatch: SwatchEntity): Long

    @Update
    suspend fun update(swatch: SwatchEntity)

    /**
     * Deletes by the primary key carried in SwatchId, so no full entity is needed.
     */
    @Delete(entity = SwatchEntity::class)
    suspend fun delete(id: SwatchId)
}
