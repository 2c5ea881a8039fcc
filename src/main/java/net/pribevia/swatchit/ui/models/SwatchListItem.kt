/*
 * Turns a domain Swatch into the plain values one list row shows. Missing name, yarn name or
 * manufacturer become empty strings. The gauge becomes a GaugeState, and the needle size is mapped
 * to its UI enum.
 */
package net.pribevia.swatchit.ui.models

import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.ui.enums.KnittingNeedleSize
import net.pribevia.swatchit.ui.enums.toUiEnum

/**
 * Swatch data as shown in the list.
 */
data class SwatchListItem(
    val id: Int,
    val name: String,
    val yarnName: String,
    val yarnManufacturer: String,
    val needleSize: KnittingNeedleSize,
    val gaugeState: GaugeState?,
    val photoFileName: String?,
) {
    companion object {
        /**
         * A null id throws IllegalArgumentException, so only swatches that already have an id can
         * be listed.
         */
        fun fromSwatch(swatch: Swatch): SwatchListItem = SwatchListItem(
            id = swatch.id?.value ?: throw IllegalArgumentException("Id cannot be null for swatches loaded from the database."),
            gaugeState = swatch.gauge?.let { GaugeState.fromGauge(it) },
            name = swatch.name?.value ?: "",
            yarnName = swatch.yarn?.name?.value ?: "",
            yarnManufacturer = swatch.yarn?.manufacturer?.value ?: "",
            needleSize = swatch.needleSize.toUiEnum(),
            photoFileName = swatch.photo?.fileName,
        )
    }
}
