/*
 * Registers AddSwatchViewModel with Hilt under a lazy class key. BindsModule binds the injected
 * view model into the HiltViewModelMap as a ViewModel, and KeyModule adds an entry under the same
 * key to the map's key set.
 */
package net.pribevia.swatchit.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddSwatchViewModel_HiltModules {
  /**
   * Not instantiable; the class only groups the two modules.
   */
  private AddSwatchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddSwatchViewModel.class)
    public abstract ViewModel binds(AddSwatchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AddSwatchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
