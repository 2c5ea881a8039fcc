package net.pribevia.swatchit.ui.enums

/**
 * Needle sizes offered in the UI, in ascending millimetre order, which is presumably the order a
 * picker lists them through entries. displayValue is text for display only and is never parsed
 * back into a size.
 */
enum class KnittingNeedleSize(val displayValue: String) {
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
