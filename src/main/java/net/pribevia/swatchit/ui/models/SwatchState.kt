/*
 * Holds the fields of a domain Swatch as UI state and can rebuild a Swatch from them. The
 * constructor is private, so callers outside the class build an instance through from. That call
 * copies each field one to one. toSwatch replays the fields through Swatch.create and the
 * with-methods.
 */
package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.aggregates.swatch.EpochMillis
import net.pribevia.swatchit.domain.aggregates.swatch.Gauge
import net.pribevia.swatchit.domain.aggregates.swatch.KnittingNeedleSize
import net.pribevia.swatchit.domain.aggregates.swatch.Measurement
import net.pribevia.swatchit.domain.aggregates.swatch.Notes
import net.pribevia.swatchit.domain.aggregates.swatch.Pattern
import net.pribevia.swatchit.domain.aggregates.swatch.Photo
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchId
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchName
import net.pribevia.swatchit.domain.aggregates.swatch.Yarn

data class SwatchState private constructor(
    val needleSize: KnittingNeedleSize,
    val pattern: Pattern?,
    val gauge: Gauge?,
    val yarn: Yarn?,
    val notes: Notes?,
    val measurements: List<Measurement>,
    val name: SwatchName?,
    val photo: Photo?,
    val createdAt: EpochMillis,
    val id: SwatchId?,
) {
    /**
     * Swatch.create is not given the photo or the gauge. The steps therefore run in a fixed order:
     * create the swatch, set the measurements, add the photo, then add the gauge.
     */
    fun toSwatch(): Swatch {
        val swatchBase = Swatch.create(
            needleSize = needleSize,
            pattern = pattern,
            yarn = yarn,
            notes = notes,
            createdAt = createdAt,
            id = id,
            name = name,
        ).withNewMeasurements(measurements)

        // A null photo leaves the base swatch unchanged instead of clearing anything.
        val swatchWithPhoto = photo?.let { swatchBase.withUpdatedPhoto(it) } ?: swatchBase

        // The gauge is applied last, and the same rule holds: a null gauge returns the swatch with
        // its photo as it is.
        return gauge?.let { swatchWithPhoto.withUpdatedGauge(it) } ?: swatchWithPhoto
    }

    companion object {
        /**
         * A null swatch gives null, so a missing swatch leaves no state.
         */
        fun from(swatch: Swatch?): SwatchState? = swatch?.let {
            SwatchState(
                needleSize = swatch.needleSize,
                pattern = swatch.pattern,
                gauge = swatch.gauge,
                yarn = swatch.yarn,
                notes = swatch.notes,
                measurements = swatch.measurements,
                name = swatch.name,
                photo = swatch.photo,
                createdAt = swatch.createdAt,
                id = swatch.id,
            )
        }
    }
}
