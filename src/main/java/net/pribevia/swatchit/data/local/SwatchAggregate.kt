package net.pribevia.swatchit.data.local

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Aggregates a [SwatchEntity] with its related [MeasurementEntity] records.
 * This represents the complete view of a single swatch.
 *
 * @property swatch The swatch entity.
 * @property measurements A list of associated [MeasurementEntity] objects.
 */
data class SwatchAggregate(
    @Embedded
    val swatch: SwatchEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "swatchId"
    )
    val measurements: List<MeasurementEntity>
)
