/*
 * Registers EditSwatchViewModel with Hilt by class key. BindsModule puts the
 * EditSwatchViewModel.Factory, typed as Object, into the HiltViewModelAssistedMap instead of a
 * view model, because the view model cannot be built before a swatch id is supplied. KeyModule
 * adds the matching true entry to the key set.
 */
package net.pribevia.swatchit.ui.viewmodels;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditSwatchViewModel_HiltModules {
  private EditSwatchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelAssistedMap
    @LazyClassKey(EditSwatchViewModel.class)
    public abstract Object bind(EditSwatchViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(EditSwatchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
