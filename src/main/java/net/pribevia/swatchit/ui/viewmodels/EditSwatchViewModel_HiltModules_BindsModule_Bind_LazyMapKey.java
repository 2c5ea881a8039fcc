/*
 * Holds EditSwatchViewModel's fully qualified name as the assisted-map lazy key string.
 */
package net.pribevia.swatchit.ui.viewmodels;

public final class EditSwatchViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static EditSwatchViewModel keepFieldType;

  public static String lazyClassKeyName = "net.pribevia.swatchit.ui.viewmodels.EditSwatchViewModel";
}
