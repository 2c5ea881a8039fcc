/*
 * Supplies the Preferences DataStore to the dependency graph: get() takes a Context from its
 * provider and hands it to PreferencesRepositoryModule.provideDataStore. A null result throws
 * through checkNotNullFromProvides.
 */
package net.pribevia.swatchit.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Creates the Preferences DataStore from a Context provider. The singleton scope is kept by the
 * component, not here.
 */
public final class PreferencesRepositoryModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  private PreferencesRepositoryModule_ProvideDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Nothing is cached here, so every get() calls provideDataStore again with the Context fetched
    // at that moment.
    return provideDataStore(contextProvider.get());
  }

  public static PreferencesRepositoryModule_ProvideDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesRepositoryModule_ProvideDataStoreFactory(contextProvider);
  }

  /**
   * Static, so callers that hold a Context can build the value without a factory instance.
   */
  public static DataStore<Preferences> provideDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferencesRepositoryModule.INSTANCE.provideDataStore(context));
  }
}
