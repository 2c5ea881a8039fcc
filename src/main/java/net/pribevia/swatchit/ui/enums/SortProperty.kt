/*
 * Defines the sort choices offered in the UI and maps each one to and from the domain sort enum of
 * the same name. The domain type is imported, so the UI type is written fully qualified.
 */
package net.pribevia.swatchit.ui.enums

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.aggregates.preferences.SortProperty

/**
 * displayName holds an Android string resource id, not text, and must be resolved through
 * resources before it can be shown.
 */
enum class SortProperty(val displayName: Int) {
    NAME(R.string.swatch_name),
    DATE(R.string.created_at),
    GAUGE_STITCHES(R.string.gauge_sts)
}

fun SortProperty.toUiEnum() = when (this) {
    SortProperty.NAME -> net.pribevia.swatchit.ui.enums.SortProperty.NAME
    SortProperty.DATE -> net.pribevia.swatchit.ui.enums.SortProperty.DATE
    SortProperty.GAUGE_STITCHES -> net.pribevia.swatchit.ui.enums.SortProperty.GAUGE_STITCHES
}

fun net.pribevia.swatchit.ui.enums.SortProperty.toDomainEnum() = when (this) {
    net.pribevia.swatchit.ui.enums.SortProperty.NAME -> SortProperty.NAME
    net.pribevia.swatchit.ui.enums.SortProperty.DATE -> SortProperty.DATE
    net.pribevia.swatchit.ui.enums.SortProperty.GAUGE_STITCHES -> SortProperty.GAUGE_STITCHES
}
