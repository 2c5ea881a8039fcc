/*
 * Mirrors the domain knitting needle sizes as a UI enum that carries a display label, and converts
 * in both directions between the two enums. The domain enum shares the simple name and is imported
 * explicitly, so in this file an unqualified KnittingNeedleSize means the domain type. Every
 * reference to the UI type is therefore fully qualified. Both converters are exhaustive `when`
 * expressions without `else`, so the two enums must keep exactly the same constant names.
 * Converting a value to the UI enum and back returns the same domain constant, for example
 * SIZE_2_75 to SIZE_2_75.
 */
package net.pribevia.swatchit.ui.enums

import net.pribevia.swatchit.domain.aggregates.swatch.KnittingNeedleSize

/**
 * This declaration is the UI type; it is the one named by the fully qualified paths below. The
 * constants are declared in ascending diameter order, so `values()` and ordinals run from the
 * smallest size to the largest.
 */
enum class KnittingNeedleSize(val displayValue: String) {
    /**
     * displayValue is the finished label, with the number followed by " mm". A screen can show it
     * directly without formatting a number.
     */
    SIZE_0_5("0.5 mm"),
    SIZE_0_75("0.75 mm"),
    SIZE_1_0("1.0 mm"),
    SIZE_1_25("1.25 mm"),
    SIZE_1_5("1.5 mm"),
    SIZE_1_75("1.75 mm"),
    SIZE_2_0("2.0 mm"),
    SIZE_2_25("2.25 mm"),
    SIZE_2_5("2.5 mm"),
    SIZE_2_75("2.75 mm"),
    SIZE_3_0("3.0 mm"),
    SIZE_3_25("3.25 mm"),
    SIZE_3_5("3.5 mm"),
    SIZE_3_75("3.75 mm"),
    SIZE_4_0("4.0 mm"),
    SIZE_4_25("4.25 mm"),
    SIZE_4_5("4.5 mm"),
    SIZE_4_75("4.75 mm"),
    /**
     * The spacing between sizes widens from here. It is 0.25 mm up to 5.0, then 0.5 mm up to 8.0,
     * then uneven steps such as 10, 12, 15 and 16.
     */
    SIZE_5_0("5.0 mm"),
    SIZE_5_5("5.5 mm"),
    SIZE_6_0("6.0 mm"),
    SIZE_6_5("6.5 mm"),
    SIZE_7_0("7.0 mm"),
    SIZE_7_5("7.5 mm"),
    SIZE_8_0("8.0 mm"),
    SIZE_9_0("9.0 mm"),
    SIZE_10_0("10.0 mm"),
    SIZE_12_0("12.0 mm"),
    SIZE_15_0("15.0 mm"),
    SIZE_16_0("16.0 mm"),
    SIZE_19_0("19.0 mm"),
    SIZE_20_0("20.0 mm"),
    SIZE_25_0("25.0 mm"),
    SIZE_30_0("30.0 mm"),
    SIZE_35_0("35.0 mm")
}

/**
 * Maps a domain size to the UI constant with the same name, one branch per constant and no
 * fallback. Because the `when` is the expression body, adding a domain constant without a branch
 * here stops compilation instead of failing at runtime. The return type is inferred as the UI
 * enum.
 */
fun KnittingNeedleSize.toUiEnum() = when (this) {
    // The left side resolves to the imported domain enum and the right side to this file's UI
    // enum. For example, domain SIZE_0_5 becomes the UI SIZE_0_5, whose label is "0.5 mm".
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
 * Reverse of toUiEnum, turning the UI constant back into the domain constant with the same name.
 * Because the `when` has no `else`, adding a UI constant without a branch here is a compile error.
 * That keeps the two mappings total and inverse to each other.
 */
fun net.pribevia.swatchit.ui.enums.KnittingNeedleSize.toDataEnum() = when (this) {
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
