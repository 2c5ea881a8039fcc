/*
 * Creates the PreferencesRepository from a DataStore of Preferences. get resolves the DataStore
 * from the stored provider and passes it to the static providePreferencesRepository, which calls
 * the module's INSTANCE. The factory is obtained only through create.
 */
package net.pribevia.swatchit.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.domain.repositories.PreferencesRepository;

public final class PreferencesRepositoryModule_ProvidePreferencesRepositoryFactory implements Factory<PreferencesRepository> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private PreferencesRepositoryModule_ProvidePreferencesRepositoryFactory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PreferencesRepository get() {
    // The DataStore is requested on every call, so sharing of the store depends on how its
    // provider was built.
    return providePreferencesRepository(dataStoreProvider.get());
  }

  public static PreferencesRepositoryModule_ProvidePreferencesRepositoryFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PreferencesRepositoryModule_ProvidePreferencesRepositoryFactory(dataStoreProvider);
  }

  public static PreferencesRepository providePreferencesRepository(
      DataStore<Preferences> dataStore) {
    // Throws when the module returns null, so no dependent receives a null repository.
    return Preconditions.checkNotNullFromProvides(PreferencesRepositoryModule.INSTANCE.providePreferencesRepository(dataStore));
  }
}
