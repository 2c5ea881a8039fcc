/*
 * Defines a swatches table row; the primary key sits outside the constructor so new entities are
 * built without an id and Room assigns one on insert.
 */
package net.pribevia.swatchit.infrastructure.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "swatches"
)
data class SwatchEntity(
    @ColumnInfo(name = "needle_size")
    val needleSize: KnittingNeedleSize,
    @ColumnInfo(name = "yarn_name")
    val yarnName: String,
    @ColumnInfo(name = "yarn_manufacturer")
    val yarnManufacturer: String,
    @ColumnInfo(name = "nr_of_stitches")
    val nrOfStitches: Int? = null,
    @ColumnInfo(name = "nr_of_rows")
    val nrOfRows: Int? = null,
    @ColumnInfo(name = "gauge_length")
    val gaugeLength: Double? = null,
    @ColumnInfo(name = "createdAt")
    val createdAt: Long,
    val name: String,
    val pattern: String,
    val notes: String,
    @ColumnInfo(name = "photoUUID")
    val photoUUID: UUID?,
) {
    /**
     * Left at 0, Room treats the id as unset and generates a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
