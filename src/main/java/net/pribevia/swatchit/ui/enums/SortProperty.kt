package net.pribevia.swatchit.ui.enums

import net.pribevia.swatchit.R

/**
 * displayName is an Android string resource id, not text. Resolve it through a Context or
 * stringResource before showing it.
 */
enum class SortProperty(val displayName: Int) {
    NAME(R.string.swatch_name),
    DATE(R.string.created_at),
    GAUGE_STITCHES(R.string.gauge_sts)
}
