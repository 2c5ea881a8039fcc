/*
 * Represents a knitting swatch as an immutable object. Every with/without method returns a new
 * instance through the private copy. Measurements can be turned into a gauge normalised to a 10 cm
 * width. Equality and hashing use only the id.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import java.util.UUID
import kotlin.math.ceil
import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.resultWrappers.CalculationResult
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult

class Swatch private constructor(
    val needleSize: KnittingNeedleSize, val pattern: Pattern?, val yarn: Yarn?,
    val notes: Notes?, val createdAt: EpochMillis, val id: SwatchId?, val name: SwatchName?, val photo: Photo?,
    val gauge: Gauge?,
    private val storedMeasurements: List<Measurement>,
) {
    /**
     * Returns a fresh list on each read, so callers cannot change the stored measurements.
     */
    val measurements get() = storedMeasurements.toList()

    /** internal (non-localized). Used for swatch search. **/
    val searchText = "${name ?: ""} ${yarn?.name ?: ""} ${yarn?.manufacturer ?: ""}"

    /**
     * The reference length in cm that each measurement is scaled to for gauge calculation.
     */
    private val defaultGaugeSize = 10.0

    fun withUpdatedGauge(gauge: Gauge): Swatch =
        copy(gauge = gauge)

    fun withUpdatedPhoto(photo: Photo): Swatch =
        copy(photo = photo)

    fun withoutPhoto(): Swatch = copy(photo = null)

    fun withNewMeasurements(measurements: List<Measurement>): Swatch {
        return copy(measurements = measurements)
    }

    fun withMeasurement(measurement: Measurement): Swatch {
        return copy(measurements = storedMeasurements + measurement)
    }

    /**
     * An out-of-range index throws IllegalArgumentException. Otherwise it drops just that entry
     * and keeps the order of the rest.
     */
    fun withoutMeasurementAt(index: Int): Swatch {
        require(index in measurements.indices) { "Invalid index" }
        return copy(measurements = measurements.filterIndexed { i, _ -> i != index })
    }

    /**
     * Each measurement is scaled to a count per 10 cm, the stitch and row values are averaged
     * separately, and each average is rounded up. For example, stitch readings of 20 over 10 cm
     * and 15 over 5 cm scale to 20 and 30 and average 25. Errors come in a fixed order: no
     * measurements, then no stitches, then no rows, then a count GaugeCount rejects.
     */
    fun calculateGaugeFromMeasurements(): CalculationResult<Gauge> {
        if (measurements.isEmpty()) return CalculationResult.Error(R.string.no_measurements)

        // Anything that is not Measurement.Stitches is counted as a row measurement.
        val (stitchMeasurements, rowMeasurements) = measurements.partition { it is Measurement.Stitches }
        if (stitchMeasurements.isEmpty()) return CalculationResult.Error(R.string.no_stitches)
        if (rowMeasurements.isEmpty()) return CalculationResult.Error(R.string.no_rows)

        val totalStitches = stitchMeasurements.sumOf { defaultGaugeSize / it.size.value * it.count.value }
        val totalRows = rowMeasurements.sumOf { defaultGaugeSize / it.size.value * it.count.value }
        val averageStitches = ceil(totalStitches / stitchMeasurements.size).toInt()
        val averageRows = ceil(totalRows / rowMeasurements.size).toInt()

        val gaugeStitches = GaugeCount.validate(averageStitches)
        val gaugeRows = GaugeCount.validate(averageRows)
        if (gaugeStitches is ValidationResult.Error || gaugeRows is ValidationResult.Error) return CalculationResult.Error(R.string.count_too_high)

        return CalculationResult.Success(Gauge(GaugeCount(averageStitches), GaugeCount(averageRows), GaugeSize(defaultGaugeSize)))
    }

    /**
     * id and createdAt carry over unless they are passed in, so updated swatches keep their
     * identity.
     */
    private fun copy(
        needleSize: KnittingNeedleSize = this.needleSize,
        pattern: Pattern? = this.pattern,
        yarn: Yarn? = this.yarn,
        notes: Notes? = this.notes,
        createdAt: EpochMillis = this.createdAt,
        id: SwatchId? = this.id,
        name: SwatchName? = this.name,
        photo: Photo? = this.photo,
        gauge: Gauge? = this.gauge,
        measurements: List<Measurement> = this.measurements,
    ): Swatch = Swatch(needleSize, pattern, yarn, notes, createdAt, id, name, photo, gauge, measurements)

    /**
     * Only id is compared, so two swatches with a null id count as equal whatever their contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Swatch) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    companion object {
        /**
         * New swatches start with no photo, gauge or measurements. Those are added later with the
         * with-methods.
         */
        fun create(
            needleSize: KnittingNeedleSize, pattern: Pattern? = null, yarn: Yarn? = null,
            notes: Notes? = null, createdAt: EpochMillis, id: SwatchId? = null, name: SwatchName? = null,
        ) = Swatch(
            needleSize, pattern, yarn, notes, createdAt, id, name, null, null, emptyList(),
        )
    }
}
