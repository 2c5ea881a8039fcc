package net.pribevia.swatchit.domain.aggregates.swatch

/**
 * Lists needle sizes in ascending order, with an underscore in the name in place of the decimal
 * point, so SIZE_2_75 stands for 2.75.
 */
enum class KnittingNeedleSize {
  SIZE_0_5,
  SIZE_0_75,
  SIZE_1_0,
  SIZE_1_25,
  SIZE_1_5,
  SIZE_1_75,
  SIZE_2_0,
  SIZE_2_25,
  SIZE_2_5,
  SIZE_2_75,
  SIZE_3_0,
  SIZE_3_25,
  SIZE_3_5,
  SIZE_3_75,
  SIZE_4_0,
  SIZE_4_25,
  SIZE_4_5,
  SIZE_4_75,
  SIZE_5_0,
  SIZE_5_5,
  SIZE_6_0,
  SIZE_6_5,
  SIZE_7_0,
  SIZE_7_5,
  SIZE_8_0,
  SIZE_9_0,
  SIZE_10_0,
  SIZE_12_0,
  SIZE_15_0,
  SIZE_16_0,
  SIZE_19_0,
  SIZE_20_0,
  SIZE_25_0,
  SIZE_30_0,
  SIZE_35_0
}
