/*
 * Holds MeasurementViewModel's fully qualified name as the assisted-map lazy key string.
 */
package net.pribevia.swatchit.ui.viewmodels;

public final class MeasurementViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static MeasurementViewModel keepFieldType;

  public static String lazyClassKeyName = "net.pribevia.swatchit.ui.viewmodels.MeasurementViewModel";
}
