/*
 * Holds SwatchListViewModel's fully qualified name as the lazy map key string.
 */
package net.pribevia.swatchit.ui.viewmodels;

public final class SwatchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SwatchListViewModel keepFieldType;

  public static String lazyClassKeyName = "net.pribevia.swatchit.ui.viewmodels.SwatchListViewModel";
}
