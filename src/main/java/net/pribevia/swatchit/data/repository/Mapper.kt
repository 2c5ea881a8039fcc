/*
 * Converts swatches and their measurements between the domain models and the database entities, in
 * both directions. Saving goes through Swatch.toEntity and List<Measurement>.toEntities, the
 * second needing the swatch's database id; loading starts at SwatchAggregate.toSwatch, which
 * rebuilds the swatch row and then attaches its measurements. Nullable domain text becomes an
 * empty string in the entity, while the three gauge columns stay nullable and are rebuilt into a
 * Gauge only when all are present. Enum values are translated by private one-to-one mappers
 * between the identically named domain and database enums.
 */
package net.pribevia.swatchit.data.repository

import net.pribevia.swatchit.data.local.KnittingNeedleSize
import net.pribevia.swatchit.data.local.MeasurementEntity
import net.pribevia.swatchit.data.local.MeasurementType
import net.pribevia.swatchit.data.local.SwatchAggregate
import net.pribevia.swatchit.data.local.SwatchEntity
import net.pribevia.swatchit.data.models.EpochMillis
import net.pribevia.swatchit.data.models.Gauge
import net.pribevia.swatchit.data.models.GaugeCount
import net.pribevia.swatchit.data.models.GaugeSize
import net.pribevia.swatchit.data.models.Measurement
import net.pribevia.swatchit.data.models.Name
import net.pribevia.swatchit.data.models.Notes
import net.pribevia.swatchit.data.models.Pattern
import net.pribevia.swatchit.data.models.Swatch
import net.pribevia.swatchit.data.models.SwatchId
import net.pribevia.swatchit.data.models.Yarn

/**
 * Missing yarn, name, pattern or notes are stored as empty strings rather than null, so a null
 * yarn writes both yarnName and yarnManufacturer as empty. The gauge columns take null when there
 * is no gauge, so stitches, rows and length are null together.
 */
fun Swatch.toEntity() = SwatchEntity(
    needleSize = needleSize.toDbNeedleSize(),
    yarnName = yarn?.name?.value ?: "",
    yarnManufacturer = yarn?.manufacturer?.value ?: "",
    nrOfStitches = gauge?.nrOfStitches?.value,
    nrOfRows = gauge?.nrOfRows?.value,
    gaugeLength = gauge?.size?.value,
    createdAt = createdAt.value,
    name = name?.value ?: "",
    pattern = pattern?.value ?: "",
    notes = notes?.value ?: ""
).apply {
    // The id is set after construction and only when the domain swatch has one, so a swatch
    // without an id keeps whatever id the entity was built with; this@toEntity is needed because
    // inside apply a bare id refers to the entity.
    this@toEntity.id?.let { this.id = it.value }
}

/**
 * Measurements do not carry their swatch, so the caller supplies the owning swatch's database id
 * and every entity gets that same swatchId; order is kept and an empty list gives an empty list.
 */
fun List<Measurement>.toEntities(swatchId: Int) = map {
    MeasurementEntity(
        type = it.measurementType.toDbMeasurementType(),
        count = it.gaugeCount.value,
        size = it.size.value,
        swatchId = swatchId
    )
}

/**
 * Rebuilds the domain swatch from a single row, without measurements; stored empty strings are
 * passed to the create factories as they are, and both yarn fields are always wrapped, even when
 * empty. The gauge is added afterwards in the let block.
 */
private fun SwatchEntity.toSwatch() = Swatch.create(
    needleSize = needleSize.toNeedleSize(),
    notes = Notes.create(notes),
    pattern = Pattern.create(pattern),
    name = Name.create(name),
    yarn = Yarn.create(
        Name.create(yarnName),
        Name.create(yarnManufacturer)
    ),
    createdAt = EpochMillis(createdAt),
    id = SwatchId(id)
).let { swatch ->
    val gaugeLength = gaugeLength
    // Properties are copied to locals so the null checks below can smart-cast them.
    val gaugeStitches = nrOfStitches
    val gaugeRows = nrOfRows

    // A gauge needs all three columns; if any is null, for example stitches 22 and rows 30 with no
    // length, the swatch gets no gauge. With 22, 30 and 10 it becomes Gauge(22, 30, 10.0).
    val gauge = if (gaugeLength != null && gaugeStitches != null && gaugeRows != null) {
        Gauge(
            nrOfStitches = GaugeCount(gaugeStitches),
            nrOfRows = GaugeCount(gaugeRows),
            size = GaugeSize(gaugeLength.toDouble())
        )
    } else {
        null
    }

    // withUpdatedGauge is called only when a gauge was built; otherwise the swatch from create is
    // returned unchanged.
    gauge?.let {
        swatch.withUpdatedGauge(it)
    } ?: swatch
}

/**
 * Converts the swatch row first, then maps each measurement entity in list order and hands that
 * list to withNewMeasurements.
 */
fun SwatchAggregate.toSwatch() = swatch.toSwatch().withNewMeasurements(
    measurements.map { it.toMeasurement() }
)

/**
 * The entity's swatchId is dropped here, so turning a measurement back into an entity needs the id
 * again through toEntities.
 */
fun MeasurementEntity.toMeasurement() = Measurement(
    gaugeCount = GaugeCount(count),
    size = GaugeSize(size),
    measurementType = type.toMeasurementType()
)

/**
 * Exhaustive when with no else branch: a constant added to the domain enum fails to compile until
 * it is mapped here.
 */
private fun net.pribevia.swatchit.data.models.MeasurementType.toDbMeasurementType() =
    when (this) {
        net.pribevia.swatchit.data.models.MeasurementType.Stitches -> MeasurementType.Stitches
        net.pribevia.swatchit.data.models.MeasurementType.Rows -> MeasurementType.Rows
    }

/**
 * Reverse of toDbMeasurementType; the two must stay inverse so a saved type reads back the same.
 */
private fun MeasurementType.toMeasurementType() = when (this) {
    MeasurementType.Stitches -> net.pribevia.swatchit.data.models.MeasurementType.Stitches
    MeasurementType.Rows -> net.pribevia.swatchit.data.models.MeasurementType.Rows
}

/**
 * Maps each needle size to the database constant of the same name; as an exhaustive when without
 * else, a new domain size must be added here and in toNeedleSize, or compilation fails.
 */
private fun net.pribevia.swatchit.data.models.KnittingNeedleSize.toDbNeedleSize() = when (this) {
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_0_5 -> KnittingNeedleSize.SIZE_0_5
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_0_75 -> KnittingNeedleSize.SIZE_0_75
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_1_0 -> KnittingNeedleSize.SIZE_1_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_1_25 -> KnittingNeedleSize.SIZE_1_25
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_1_5 -> KnittingNeedleSize.SIZE_1_5
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_1_75 -> KnittingNeedleSize.SIZE_1_75
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_2_0 -> KnittingNeedleSize.SIZE_2_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_2_25 -> KnittingNeedleSize.SIZE_2_25
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_2_5 -> KnittingNeedleSize.SIZE_2_5
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_2_75 -> KnittingNeedleSize.SIZE_2_75
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_3_0 -> KnittingNeedleSize.SIZE_3_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_3_25 -> KnittingNeedleSize.SIZE_3_25
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_3_5 -> KnittingNeedleSize.SIZE_3_5
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_3_75 -> KnittingNeedleSize.SIZE_3_75
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_4_0 -> KnittingNeedleSize.SIZE_4_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_4_25 -> KnittingNeedleSize.SIZE_4_25
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_4_5 -> KnittingNeedleSize.SIZE_4_5
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_4_75 -> KnittingNeedleSize.SIZE_4_75
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_5_0 -> KnittingNeedleSize.SIZE_5_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_5_5 -> KnittingNeedleSize.SIZE_5_5
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_6_0 -> KnittingNeedleSize.SIZE_6_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_6_5 -> KnittingNeedleSize.SIZE_6_5
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_7_0 -> KnittingNeedleSize.SIZE_7_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_7_5 -> KnittingNeedleSize.SIZE_7_5
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_8_0 -> KnittingNeedleSize.SIZE_8_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_9_0 -> KnittingNeedleSize.SIZE_9_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_10_0 -> KnittingNeedleSize.SIZE_10_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_12_0 -> KnittingNeedleSize.SIZE_12_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_15_0 -> KnittingNeedleSize.SIZE_15_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_16_0 -> KnittingNeedleSize.SIZE_16_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_19_0 -> KnittingNeedleSize.SIZE_19_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_20_0 -> KnittingNeedleSize.SIZE_20_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_25_0 -> KnittingNeedleSize.SIZE_25_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_30_0 -> KnittingNeedleSize.SIZE_30_0
    net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_35_0 -> KnittingNeedleSize.SIZE_35_0
}

/**
 * Inverse of toDbNeedleSize, used when loading; keeping both tables name-for-name means a size
 * survives a save and reload unchanged.
 */
private fun KnittingNeedleSize.toNeedleSize() = when (this) {
    KnittingNeedleSize.SIZE_0_5 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_0_5
    KnittingNeedleSize.SIZE_0_75 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_0_75
    KnittingNeedleSize.SIZE_1_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_1_0
    KnittingNeedleSize.SIZE_1_25 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_1_25
    KnittingNeedleSize.SIZE_1_5 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_1_5
    KnittingNeedleSize.SIZE_1_75 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_1_75
    KnittingNeedleSize.SIZE_2_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_2_0
    KnittingNeedleSize.SIZE_2_25 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_2_25
    KnittingNeedleSize.SIZE_2_5 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_2_5
    KnittingNeedleSize.SIZE_2_75 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_2_75
    KnittingNeedleSize.SIZE_3_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_3_0
    KnittingNeedleSize.SIZE_3_25 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_3_25
    KnittingNeedleSize.SIZE_3_5 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_3_5
    KnittingNeedleSize.SIZE_3_75 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_3_75
    KnittingNeedleSize.SIZE_4_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_4_0
    KnittingNeedleSize.SIZE_4_25 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_4_25
    KnittingNeedleSize.SIZE_4_5 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_4_5
    KnittingNeedleSize.SIZE_4_75 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_4_75
    KnittingNeedleSize.SIZE_5_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_5_0
    KnittingNeedleSize.SIZE_5_5 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_5_5
    KnittingNeedleSize.SIZE_6_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_6_0
    KnittingNeedleSize.SIZE_6_5 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_6_5
    KnittingNeedleSize.SIZE_7_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_7_0
    KnittingNeedleSize.SIZE_7_5 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_7_5
    KnittingNeedleSize.SIZE_8_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_8_0
    KnittingNeedleSize.SIZE_9_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_9_0
    KnittingNeedleSize.SIZE_10_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_10_0
    KnittingNeedleSize.SIZE_12_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_12_0
    KnittingNeedleSize.SIZE_15_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_15_0
    KnittingNeedleSize.SIZE_16_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_16_0
    KnittingNeedleSize.SIZE_19_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_19_0
    KnittingNeedleSize.SIZE_20_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_20_0
    KnittingNeedleSize.SIZE_25_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_25_0
    KnittingNeedleSize.SIZE_30_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_30_0
    KnittingNeedleSize.SIZE_35_0 -> net.pribevia.swatchit.data.models.KnittingNeedleSize.SIZE_35_0
}
