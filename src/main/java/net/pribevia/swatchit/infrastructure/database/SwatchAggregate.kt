package net.pribevia.swatchit.infrastructure.database

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads each swatch row together with all measurement rows whose swatchId equals its id.
 */
data class SwatchAggregate(
    @Embedded val swatch: SwatchEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "swatchId",
    )
    val measurements: List<MeasurementEntity>,
)
