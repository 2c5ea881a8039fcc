@file:JvmName("KnittingNeedleSizeKt")

package net.pribevia.swatchit.ui.enums

import net.pribevia.swatchit.domain.aggregates.swatch.KnittingNeedleSize

/**
 * Maps the domain needle size to its UI counterpart one to one by matching constant names. The
 * when has no else branch, so it is exhaustive over the domain enum. Adding a domain constant
 * stops this file compiling until a matching branch and UI constant exist, which keeps the two
 * enums from drifting silently. Mapping is by explicit name rather than by ordinal or valueOf.
 * Reordering or renaming constants in either enum is therefore caught here instead of swapping
 * sizes at runtime. For example, moving SIZE_5_5 before SIZE_5_0 in one enum alone still maps each
 * to the same size.
 */
fun KnittingNeedleSize.toUiEnum() = when (this) {
    // Each branch must pair constants with the same name. A typo here would compile and quietly
    // turn one needle size into another when saved or shown.
    KnittingNeedleSize.SIZE_0_5 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_0_5
    KnittingNeedleSize.SIZE_0_75 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_0_75
    KnittingNeedleSize.SIZE_1_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_1_0
    KnittingNeedleSize.SIZE_1_25 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_1_25
    KnittingNeedleSize.SIZE_1_5 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_1_5
    KnittingNeedleSize.SIZE_1_75 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_1_75
    KnittingNeedleSize.SIZE_2_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_2_0
    KnittingNeedleSize.SIZE_2_25 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_2_25
    KnittingNeedleSize.SIZE_2_5 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_2_5
    KnittingNeedleSize.SIZE_2_75 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_2_75
    KnittingNeedleSize.SIZE_3_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_3_0
    KnittingNeedleSize.SIZE_3_25 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_3_25
    KnittingNeedleSize.SIZE_3_5 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_3_5
    KnittingNeedleSize.SIZE_3_75 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_3_75
    KnittingNeedleSize.SIZE_4_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_4_0
    KnittingNeedleSize.SIZE_4_25 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_4_25
    KnittingNeedleSize.SIZE_4_5 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_4_5
    KnittingNeedleSize.SIZE_4_75 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_4_75
    KnittingNeedleSize.SIZE_5_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_5_0
    KnittingNeedleSize.SIZE_5_5 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_5_5
    KnittingNeedleSize.SIZE_6_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_6_0
    KnittingNeedleSize.SIZE_6_5 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_6_5
    KnittingNeedleSize.SIZE_7_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_7_0
    KnittingNeedleSize.SIZE_7_5 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_7_5
    KnittingNeedleSize.SIZE_8_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_8_0
    KnittingNeedleSize.SIZE_9_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_9_0
    KnittingNeedleSize.SIZE_10_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_10_0
    KnittingNeedleSize.SIZE_12_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_12_0
    KnittingNeedleSize.SIZE_15_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_15_0
    KnittingNeedleSize.SIZE_16_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_16_0
    KnittingNeedleSize.SIZE_19_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_19_0
    KnittingNeedleSize.SIZE_20_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_20_0
    KnittingNeedleSize.SIZE_25_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_25_0
    KnittingNeedleSize.SIZE_30_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_30_0
    KnittingNeedleSize.SIZE_35_0 -> net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_35_0
}

/**
 * The inverse of toUiEnum, used when a selection made in the UI goes back to the domain. It is
 * exhaustive over the UI enum for the same reason, so a size added only to the UI cannot be chosen
 * without a domain value to store. The name says data, while the sort mapping uses domain. Both
 * return the type from the domain aggregates package. A round trip through toUiEnum and then
 * toDataEnum must give back the starting constant. Any branch edited here needs the mirror edit in
 * toUiEnum.
 */
fun net.pribevia.swatchit.ui.enums.KnittingNeedleSize.toDataEnum() = when (this) {
    // Keep this list in the same order as toUiEnum so a missing or mismatched pair is easy to spot
    // by comparing the two blocks.
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_0_5 -> KnittingNeedleSize.SIZE_0_5
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_0_75 -> KnittingNeedleSize.SIZE_0_75
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_1_0 -> KnittingNeedleSize.SIZE_1_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_1_25 -> KnittingNeedleSize.SIZE_1_25
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_1_5 -> KnittingNeedleSize.SIZE_1_5
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_1_75 -> KnittingNeedleSize.SIZE_1_75
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_2_0 -> KnittingNeedleSize.SIZE_2_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_2_25 -> KnittingNeedleSize.SIZE_2_25
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_2_5 -> KnittingNeedleSize.SIZE_2_5
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_2_75 -> KnittingNeedleSize.SIZE_2_75
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_3_0 -> KnittingNeedleSize.SIZE_3_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_3_25 -> KnittingNeedleSize.SIZE_3_25
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_3_5 -> KnittingNeedleSize.SIZE_3_5
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_3_75 -> KnittingNeedleSize.SIZE_3_75
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_4_0 -> KnittingNeedleSize.SIZE_4_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_4_25 -> KnittingNeedleSize.SIZE_4_25
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_4_5 -> KnittingNeedleSize.SIZE_4_5
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_4_75 -> KnittingNeedleSize.SIZE_4_75
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_5_0 -> KnittingNeedleSize.SIZE_5_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_5_5 -> KnittingNeedleSize.SIZE_5_5
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_6_0 -> KnittingNeedleSize.SIZE_6_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_6_5 -> KnittingNeedleSize.SIZE_6_5
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_7_0 -> KnittingNeedleSize.SIZE_7_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_7_5 -> KnittingNeedleSize.SIZE_7_5
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_8_0 -> KnittingNeedleSize.SIZE_8_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_9_0 -> KnittingNeedleSize.SIZE_9_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_10_0 -> KnittingNeedleSize.SIZE_10_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_12_0 -> KnittingNeedleSize.SIZE_12_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_15_0 -> KnittingNeedleSize.SIZE_15_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_16_0 -> KnittingNeedleSize.SIZE_16_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_19_0 -> KnittingNeedleSize.SIZE_19_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_20_0 -> KnittingNeedleSize.SIZE_20_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_25_0 -> KnittingNeedleSize.SIZE_25_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_30_0 -> KnittingNeedleSize.SIZE_30_0
    net.pribevia.swatchit.ui.enums.KnittingNeedleSize.SIZE_35_0 -> KnittingNeedleSize.SIZE_35_0
}
