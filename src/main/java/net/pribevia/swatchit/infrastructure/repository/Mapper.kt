/*
 * Converts swatches and their measurements between the domain model and the database entities, in
 * both directions. On the write side, Swatch.toEntity flattens one swatch into a SwatchEntity, and
 * List<Measurement>.toEntities turns measurements into rows tagged with a swatch id. On the read
 * side, SwatchAggregate.toSwatch rebuilds the swatch from its entity and then attaches the
 * measurements, which are converted one by one through MeasurementEntity.toMeasurement. Needle
 * sizes and measurement types cross between the two layers through exhaustive when mappings, one
 * for each direction. Missing optional text is written as an empty string and is passed back
 * through the domain create factories when read.
 */
package net.pribevia.swatchit.infrastructure.repository

import net.pribevia.swatchit.domain.aggregates.swatch.EpochMillis
import net.pribevia.swatchit.domain.aggregates.swatch.Gauge
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeCount
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeSize
import net.pribevia.swatchit.domain.aggregates.swatch.KnittingNeedleSize
import net.pribevia.swatchit.domain.aggregates.swatch.Measurement
import net.pribevia.swatchit.domain.aggregates.swatch.Notes
import net.pribevia.swatchit.domain.aggregates.swatch.Pattern
import net.pribevia.swatchit.domain.aggregates.swatch.Photo
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchId
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchName
import net.pribevia.swatchit.domain.aggregates.swatch.Yarn
import net.pribevia.swatchit.domain.aggregates.swatch.YarnManufacturer
import net.pribevia.swatchit.domain.aggregates.swatch.YarnName
import net.pribevia.swatchit.infrastructure.database.KnittingNeedleSize as DbKnittingNeedleSize
import net.pribevia.swatchit.infrastructure.database.MeasurementEntity
import net.pribevia.swatchit.infrastructure.database.MeasurementType
import net.pribevia.swatchit.infrastructure.database.SwatchAggregate
import net.pribevia.swatchit.infrastructure.database.SwatchEntity

/**
 * Missing yarn, name, pattern and notes are stored as empty strings, while the gauge fields and
 * the photo identifier stay null. The id is copied only when the swatch has one; otherwise the
 * entity's own id is left as it is. The copy happens in also, after construction, because id is
 * set as a property rather than passed to the constructor.
 */
fun Swatch.toEntity() =
    SwatchEntity(
        toDbNeedleSize(needleSize),
        yarn?.name?.value ?: "",
        yarn?.manufacturer?.value ?: "",
        gauge?.nrOfStitches?.value,
        gauge?.nrOfRows?.value,
        gauge?.size?.value,
        createdAt.value,
        name?.value ?: "",
        pattern?.value ?: "",
        notes?.value ?: "",
        photo?.identifier
    ).also { id?.value?.let { id -> it.id = id } }

/**
 * Every measurement gets the same swatchId passed in, so the caller must already know the id of
 * the stored swatch. An empty list gives an empty list, and the input order is kept.
 */
fun List<Measurement>.toEntities(swatchId: Int) =
    map { MeasurementEntity(toDbMeasurementType(it), it.count.value, it.size.value, swatchId) }

/**
 * Rebuilds a swatch in steps: first the base swatch, then the photo, then the gauge, each through
 * a with-method whose result replaces the current swatch.
 */
private fun SwatchEntity.toSwatch(): Swatch {
    // Each text column goes through its domain create factory, and whatever that factory returns
    // is what the swatch receives, including for the empty strings written by toEntity.
    val notes = Notes.create(notes)
    val pattern = Pattern.create(pattern)
    val name = SwatchName.create(name)
    val yarnName = YarnName.create(yarnName)
    val yarnManufacturer = YarnManufacturer.create(yarnManufacturer)
    // The yarn is built from the two created parts, not read as a single column.
    val yarn = Yarn.create(yarnName, yarnManufacturer)

    // createdAt is stored as raw epoch milliseconds and wrapped again here.
    val createdAt = EpochMillis(createdAt)

    // A null photoUUID means no photo, so the photo step below leaves the swatch unchanged.
    val photo = photoUUID?.let { Photo(it) }
    var swatch = Swatch.create(toNeedleSize(needleSize), pattern, yarn, notes, createdAt, SwatchId(id), name)
    // var is needed because the photo and gauge steps each may swap in a new swatch value.
    swatch = photo?.let { swatch.withUpdatedPhoto(it) } ?: swatch

    // A gauge is only restored when length, stitches and rows are all present
    val gauge = gaugeLength?.let { gl ->
        nrOfStitches?.let { ns ->
            nrOfRows?.let { nr ->
                Gauge(
                    GaugeCount(ns),
                    GaugeCount(nr),
                    GaugeSize(gl)
                )
            }
        }
    }
    // For example, with gaugeLength 10, nrOfStitches 22 and nrOfRows null, gauge is null and the
    // swatch is returned without a gauge, even though two of the three columns had values.
    return gauge?.let { swatch.withUpdatedGauge(it) } ?: swatch
}

/**
 * Public read entry point: the private entity conversion runs first, and withNewMeasurements then
 * receives the mapped measurements in their stored order.
 */
fun SwatchAggregate.toSwatch() =
    swatch.toSwatch().withNewMeasurements(
        measurements.map { it.toMeasurement() }
    )

/**
 * Both kinds carry the same count and size wrappers; only the type column decides whether a Rows
 * or a Stitches measurement is built. The when has no else branch, so a new MeasurementType
 * constant fails to compile until it is handled here.
 */
fun MeasurementEntity.toMeasurement(): Measurement {
    val count = GaugeCount(count)
    val size = GaugeSize(size)
    return when (type) {
        MeasurementType.Rows -> Measurement.Rows(count, size)
        MeasurementType.Stitches -> Measurement.Stitches(count, size)
    }
}

/**
 * Inverse of the type choice in toMeasurement, so a stored measurement comes back as the same
 * subtype.
 */
private fun toDbMeasurementType(measurement: Measurement) =
    when (measurement) {
        is Measurement.Stitches -> MeasurementType.Stitches
        is Measurement.Rows -> MeasurementType.Rows
    }

/**
 * Maps the 35 domain needle sizes constant by constant to the database enum. Because there is no
 * else branch, adding a size to the domain enum breaks compilation until a branch is added here
 * and, for reading, in toNeedleSize.
 */
private fun toDbNeedleSize(needleSize: KnittingNeedleSize) =
    when (needleSize) {
        KnittingNeedleSize.SIZE_0_5 -> DbKnittingNeedleSize.SIZE_0_5
        KnittingNeedleSize.SIZE_0_75 -> DbKnittingNeedleSize.SIZE_0_75
        KnittingNeedleSize.SIZE_1_0 -> DbKnittingNeedleSize.SIZE_1_0
        KnittingNeedleSize.SIZE_1_25 -> DbKnittingNeedleSize.SIZE_1_25
        KnittingNeedleSize.SIZE_1_5 -> DbKnittingNeedleSize.SIZE_1_5
        KnittingNeedleSize.SIZE_1_75 -> DbKnittingNeedleSize.SIZE_1_75
        KnittingNeedleSize.SIZE_2_0 -> DbKnittingNeedleSize.SIZE_2_0
        KnittingNeedleSize.SIZE_2_25 -> DbKnittingNeedleSize.SIZE_2_25
        KnittingNeedleSize.SIZE_2_5 -> DbKnittingNeedleSize.SIZE_2_5
        KnittingNeedleSize.SIZE_2_75 -> DbKnittingNeedleSize.SIZE_2_75
        KnittingNeedleSize.SIZE_3_0 -> DbKnittingNeedleSize.SIZE_3_0
        KnittingNeedleSize.SIZE_3_25 -> DbKnittingNeedleSize.SIZE_3_25
        KnittingNeedleSize.SIZE_3_5 -> DbKnittingNeedleSize.SIZE_3_5
        KnittingNeedleSize.SIZE_3_75 -> DbKnittingNeedleSize.SIZE_3_75
        KnittingNeedleSize.SIZE_4_0 -> DbKnittingNeedleSize.SIZE_4_0
        KnittingNeedleSize.SIZE_4_25 -> DbKnittingNeedleSize.SIZE_4_25
        KnittingNeedleSize.SIZE_4_5 -> DbKnittingNeedleSize.SIZE_4_5
        KnittingNeedleSize.SIZE_4_75 -> DbKnittingNeedleSize.SIZE_4_75
        KnittingNeedleSize.SIZE_5_0 -> DbKnittingNeedleSize.SIZE_5_0
        KnittingNeedleSize.SIZE_5_5 -> DbKnittingNeedleSize.SIZE_5_5
        KnittingNeedleSize.SIZE_6_0 -> DbKnittingNeedleSize.SIZE_6_0
        KnittingNeedleSize.SIZE_6_5 -> DbKnittingNeedleSize.SIZE_6_5
        KnittingNeedleSize.SIZE_7_0 -> DbKnittingNeedleSize.SIZE_7_0
        KnittingNeedleSize.SIZE_7_5 -> DbKnittingNeedleSize.SIZE_7_5
        KnittingNeedleSize.SIZE_8_0 -> DbKnittingNeedleSize.SIZE_8_0
        KnittingNeedleSize.SIZE_9_0 -> DbKnittingNeedleSize.SIZE_9_0
        KnittingNeedleSize.SIZE_10_0 -> DbKnittingNeedleSize.SIZE_10_0
        KnittingNeedleSize.SIZE_12_0 -> DbKnittingNeedleSize.SIZE_12_0
        KnittingNeedleSize.SIZE_15_0 -> DbKnittingNeedleSize.SIZE_15_0
        KnittingNeedleSize.SIZE_16_0 -> DbKnittingNeedleSize.SIZE_16_0
        KnittingNeedleSize.SIZE_19_0 -> DbKnittingNeedleSize.SIZE_19_0
        KnittingNeedleSize.SIZE_20_0 -> DbKnittingNeedleSize.SIZE_20_0
        KnittingNeedleSize.SIZE_25_0 -> DbKnittingNeedleSize.SIZE_25_0
        KnittingNeedleSize.SIZE_30_0 -> DbKnittingNeedleSize.SIZE_30_0
        KnittingNeedleSize.SIZE_35_0 -> DbKnittingNeedleSize.SIZE_35_0
    }

/**
 * Reverse of toDbNeedleSize with the same 35 pairs; both tables must stay in step so that a size
 * written to the database reads back as the same size.
 */
private fun toNeedleSize(needleSize: DbKnittingNeedleSize) =
    when (needleSize) {
        DbKnittingNeedleSize.SIZE_0_5 -> KnittingNeedleSize.SIZE_0_5
        DbKnittingNeedleSize.SIZE_0_75 -> KnittingNeedleSize.SIZE_0_75
        DbKnittingNeedleSize.SIZE_1_0 -> KnittingNeedleSize.SIZE_1_0
        DbKnittingNeedleSize.SIZE_1_25 -> KnittingNeedleSize.SIZE_1_25
        DbKnittingNeedleSize.SIZE_1_5 -> KnittingNeedleSize.SIZE_1_5
        DbKnittingNeedleSize.SIZE_1_75 -> KnittingNeedleSize.SIZE_1_75
        DbKnittingNeedleSize.SIZE_2_0 -> KnittingNeedleSize.SIZE_2_0
        DbKnittingNeedleSize.SIZE_2_25 -> KnittingNeedleSize.SIZE_2_25
        DbKnittingNeedleSize.SIZE_2_5 -> KnittingNeedleSize.SIZE_2_5
        DbKnittingNeedleSize.SIZE_2_75 -> KnittingNeedleSize.SIZE_2_75
        DbKnittingNeedleSize.SIZE_3_0 -> KnittingNeedleSize.SIZE_3_0
        DbKnittingNeedleSize.SIZE_3_25 -> KnittingNeedleSize.SIZE_3_25
        DbKnittingNeedleSize.SIZE_3_5 -> KnittingNeedleSize.SIZE_3_5
        DbKnittingNeedleSize.SIZE_3_75 -> KnittingNeedleSize.SIZE_3_75
        DbKnittingNeedleSize.SIZE_4_0 -> KnittingNeedleSize.SIZE_4_0
        DbKnittingNeedleSize.SIZE_4_25 -> KnittingNeedleSize.SIZE_4_25
        DbKnittingNeedleSize.SIZE_4_5 -> KnittingNeedleSize.SIZE_4_5
        DbKnittingNeedleSize.SIZE_4_75 -> KnittingNeedleSize.SIZE_4_75
        DbKnittingNeedleSize.SIZE_5_0 -> KnittingNeedleSize.SIZE_5_0
        DbKnittingNeedleSize.SIZE_5_5 -> KnittingNeedleSize.SIZE_5_5
        DbKnittingNeedleSize.SIZE_6_0 -> KnittingNeedleSize.SIZE_6_0
        DbKnittingNeedleSize.SIZE_6_5 -> KnittingNeedleSize.SIZE_6_5
        DbKnittingNeedleSize.SIZE_7_0 -> KnittingNeedleSize.SIZE_7_0
        DbKnittingNeedleSize.SIZE_7_5 -> KnittingNeedleSize.SIZE_7_5
        DbKnittingNeedleSize.SIZE_8_0 -> KnittingNeedleSize.SIZE_8_0
        DbKnittingNeedleSize.SIZE_9_0 -> KnittingNeedleSize.SIZE_9_0
        DbKnittingNeedleSize.SIZE_10_0 -> KnittingNeedleSize.SIZE_10_0
        DbKnittingNeedleSize.SIZE_12_0 -> KnittingNeedleSize.SIZE_12_0
        DbKnittingNeedleSize.SIZE_15_0 -> KnittingNeedleSize.SIZE_15_0
        DbKnittingNeedleSize.SIZE_16_0 -> KnittingNeedleSize.SIZE_16_0
        DbKnittingNeedleSize.SIZE_19_0 -> KnittingNeedleSize.SIZE_19_0
        DbKnittingNeedleSize.SIZE_20_0 -> KnittingNeedleSize.SIZE_20_0
        DbKnittingNeedleSize.SIZE_25_0 -> KnittingNeedleSize.SIZE_25_0
        DbKnittingNeedleSize.SIZE_30_0 -> KnittingNeedleSize.SIZE_30_0
        DbKnittingNeedleSize.SIZE_35_0 -> KnittingNeedleSize.SIZE_35_0
    }
