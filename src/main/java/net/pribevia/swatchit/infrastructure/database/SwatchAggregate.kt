package net.pribevia.swatchit.infrastructure.database

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads each swatch row together with all measurement rows whose swatch_id equals its id.
 */
data class SwatchAggregate(
    @Embedded val swatch: SwatchEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "swatch_id",
    )
    val measurements: List<MeasurementEntity>,
)
