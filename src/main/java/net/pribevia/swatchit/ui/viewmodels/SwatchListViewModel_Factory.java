/*
 * Builds SwatchListViewModel instances from a swatch repository and a preferences repository.
 * create stores both providers. Every get call asks each provider for a value and passes them in
 * that order to newInstance, which calls the constructor, so each get returns a new view model.
 */
package net.pribevia.swatchit.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.pribevia.swatchit.domain.repositories.PreferencesRepository;
import net.pribevia.swatchit.domain.repositories.SwatchRepository;

public final class SwatchListViewModel_Factory implements Factory<SwatchListViewModel> {
  private final Provider<SwatchRepository> swatchRepositoryProvider;

  private final Provider<PreferencesRepository> prefsRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SwatchListViewModel_Factory(Provider<SwatchRepository> swatchRepositoryProvider,
      Provider<PreferencesRepository> prefsRepositoryProvider) {
    this.swatchRepositoryProvider = swatchRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public SwatchListViewModel get() {
    return newInstance(swatchRepositoryProvider.get(), prefsRepositoryProvider.get());
  }

  public static SwatchListViewModel_Factory create(
      Provider<SwatchRepository> swatchRepositoryProvider,
      Provider<PreferencesRepository> prefsRepositoryProvider) {
    return new SwatchListViewModel_Factory(swatchRepositoryProvider, prefsRepositoryProvider);
  }

  /**
   * Can be called directly when both repositories are already resolved.
   */
  public static SwatchListViewModel newInstance(SwatchRepository swatchRepository,
      PreferencesRepository prefsRepository) {
    return new SwatchListViewModel(swatchRepository, prefsRepository);
  }
}
