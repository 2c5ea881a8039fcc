/*
 * Holds BackupViewModel's fully qualified name as the key-set lazy map key.
 */
package net.pribevia.swatchit.ui.viewmodels;

public final class BackupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BackupViewModel keepFieldType;

  public static String lazyClassKeyName = "net.pribevia.swatchit.ui.viewmodels.BackupViewModel";
}
