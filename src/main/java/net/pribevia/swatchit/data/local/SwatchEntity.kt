/*
 * Defines the stored swatch row; stitch count, row count and gauge length may be null.
 */
package net.pribevia.swatchit.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "swatches")
data class SwatchEntity(
    val needleSize: KnittingNeedleSize,
    val yarnName: String,
    val yarnManufacturer: String,
    val nrOfStitches: Int? = null,
    val nrOfRows: Int? = null,
    val gaugeLength: Double? = null,
    val createdAt: Long,
    val name: String,
    val pattern: String,
    val notes: String
) {
    /**
     * Left at 0 so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
