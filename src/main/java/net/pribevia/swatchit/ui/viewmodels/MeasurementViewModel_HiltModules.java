/*
 * Registers MeasurementViewModel with Hilt by class key. BindsModule puts the
 * MeasurementViewModel.Factory, typed as Object, into the HiltViewModelAssistedMap instead of a
 * view model, because building the view model first needs a swatch id. KeyModule adds the matching
 * true entry to the key set.
 */
package net.pribevia.swatchit.ui.viewmodels;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MeasurementViewModel_HiltModules {
  private MeasurementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelAssistedMap
    @LazyClassKey(MeasurementViewModel.class)
    public abstract Object bind(MeasurementViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MeasurementViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
