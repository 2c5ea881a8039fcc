/*
 * Supplies the key-set value for SwatchListViewModel. get boxes the constant true from
 * KeyModule.provide, and create hands out one shared instance.
 */
package net.pribevia.swatchit.ui.viewmodels;

import dagger.internal.Factory;

public final class SwatchListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SwatchListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SwatchListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is loaded on the first create call, so the single instance is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final SwatchListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwatchListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
