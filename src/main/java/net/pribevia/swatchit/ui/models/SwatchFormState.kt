package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.aggregates.swatch.EpochMillis
import net.pribevia.swatchit.domain.aggregates.swatch.Notes
import net.pribevia.swatchit.domain.aggregates.swatch.Pattern
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchId
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchName
import net.pribevia.swatchit.domain.aggregates.swatch.Yarn
import net.pribevia.swatchit.domain.aggregates.swatch.YarnManufacturer
import net.pribevia.swatchit.domain.aggregates.swatch.YarnName
import net.pribevia.swatchit.ui.enums.KnittingNeedleSize
import net.pribevia.swatchit.ui.enums.toDataEnum
import net.pribevia.swatchit.ui.enums.toUiEnum
import net.pribevia.swatchit.ui.models.ValidatedInput.Valid
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A data class representing the state of a swatch which can be manipulated by the swatch
 * form view.
 */
data class SwatchFormState(
    val yarnManufacturer: ValidatedInput,
    val yarnName: ValidatedInput,
    val pattern: ValidatedInput,
    val needleSize: KnittingNeedleSize,
    val notes: ValidatedInput,
    val createdAt: Long,
    val name: ValidatedInput,
    val id: Int? = null
) {

    /**
     * convert the swatch view model into an instance of swatch
     * returns: the swatch instance
     */
    fun toSwatch(): Swatch {
        // Builds the swatch from form values only, without measurements, gauge or photo; the
        // domain factories run on the raw strings, so call this only when isValid() holds, since
        // the domain create calls may reject invalid text.
        return Swatch
            .create(
                needleSize = this.needleSize.toDataEnum(),
                pattern = Pattern.create(this.pattern.value),
                yarn = Yarn.create(
                    name = YarnName.create(this.yarnName.value),
                    manufacturer = YarnManufacturer.create(this.yarnManufacturer.value)
                ),
                notes = Notes.create(this.notes.value),
                createdAt = EpochMillis(this.createdAt),
                id = this.id?.let { SwatchId(it) },
                name = SwatchName.create(this.name.value)
            )
    }

    /**
     * Merge the state of the form with the measurements, gauge and photo of the given
     * swatch into a new instance.
     *
     * Note that this method always returns a new swatch rather than updating the
     * passed in swatch "in place".
     */
    fun mergeWith(source: Swatch): Swatch {
        // Order matters: the form fields come first, then measurements, gauge and photo are
        // carried over from the source, so form edits never drop data the form does not show.
        return with(toSwatch()) {
            val newSwatch = this.withNewMeasurements(measurements = source.measurements)

            // A null gauge or photo on the source leaves the new swatch as it is rather than
            // clearing anything.
            val gaugeSwatch = source.gauge?.let { newSwatch.withUpdatedGauge(it) } ?: newSwatch

            source.photo?.let { gaugeSwatch.withUpdatedPhoto(it) } ?: gaugeSwatch
        }
    }

    /**
     * Needle size and createdAt are not ValidatedInput and so never make the form invalid.
     */
    fun isValid(): Boolean =
        yarnManufacturer is ValidatedInput.Valid &&
                yarnName is ValidatedInput.Valid &&
                pattern is ValidatedInput.Valid &&
                notes is ValidatedInput.Valid &&
                name is ValidatedInput.Valid

    companion object {
        /**
         * initialize the data class so it can be read and modified by the swatch form
         * param swatch: the swatch view model which is displayed and transformed by the swatch form
         * returns: the swatch form view model instance
         */
        fun fromSwatchState(swatch: SwatchState): SwatchFormState {
            // Editing requires a persisted swatch; a SwatchState without an id throws
            // IllegalArgumentException here.
            val swatchId = requireNotNull(swatch.id)
            // Missing yarn, pattern, notes or name become empty strings, and every field starts as
            // Valid because it comes from an already stored swatch.
            return SwatchFormState(
                yarnManufacturer = swatch.yarn?.manufacturer?.value.orEmpty().let { manu ->
                    Valid(manu)
                },
                yarnName = swatch.yarn?.name?.value.orEmpty().let { name ->
                    Valid(name)
                },
                pattern = swatch.pattern?.value.orEmpty().let { pattern ->
                    Valid(pattern)
                },
                needleSize = swatch.needleSize.toUiEnum(),
                notes = swatch.notes?.value.orEmpty().let { notes ->
                    Valid(notes)
                },
                createdAt = swatch.createdAt.value,
                name = swatch.name?.value.orEmpty().let { name ->
                    Valid(name)
                },
                id = swatchId.value
            )
        }

        /**
         * A fresh form has no id, so the resulting swatch is treated as new; needle size defaults
         * to 2.5.
         */
        fun init(createdAt: Long): SwatchFormState {
            return SwatchFormState(
                yarnManufacturer = Valid(),
                yarnName = Valid(),
                pattern = Valid(),
                needleSize = KnittingNeedleSize.SIZE_2_5,
                notes = Valid(),
                createdAt = createdAt,
                name = Valid()
            )
        }
    }
}

/**
 * Format the date stored as a Long as a string in the format `dd/MM/yyyy`, using the
 * default locale.
 */
fun Long.toFormattedDate(): String {
    // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the Long
    // is read as epoch milliseconds in the default time zone.
    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    return format.format(this)
}
