package net.pribevia.swatchit.infrastructure.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Each measurement belongs to the swatch in swatchId and is deleted with it.
 */
@Entity(
    tableName = "measurements",
    foreignKeys = [
        ForeignKey(
            entity = SwatchEntity::class,
            parentColumns = ["id"],
            childColumns = ["swatchId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
/**
 * swatchId must name an existing swatch, or the foreign key rejects the insert.
 */
data class MeasurementEntity(
    val type: MeasurementType,
    val count: Int,
    val size: Double,
    val swatchId: Int,
) {
    /**
     * Declared outside the constructor, so id is left out of equals, hashCode and copy. Two
     * measurements that differ only by id are equal.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
