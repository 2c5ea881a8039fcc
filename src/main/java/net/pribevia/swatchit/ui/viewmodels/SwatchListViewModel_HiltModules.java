/*
 * Registers SwatchListViewModel with Hilt under a lazy class key. BindsModule binds the injected
 * view model into the HiltViewModelMap as a ViewModel, and KeyModule adds a matching entry under
 * the same key to the key set.
 */
package net.pribevia.swatchit.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SwatchListViewModel_HiltModules {
  /**
   * Not instantiable; the class only groups the two modules.
   */
  private SwatchListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SwatchListViewModel.class)
    public abstract ViewModel binds(SwatchListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SwatchListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
