/*
 * Builds AddSwatchViewModel instances from a swatch repository and a date-time provider. create
 * stores the two providers. Every get call asks each provider for a value and passes both to
 * newInstance, which calls the constructor, so each get returns a new view model.
 */
package net.pribevia.swatchit.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.pribevia.swatchit.domain.repositories.SwatchRepository;
import net.pribevia.swatchit.ui.providers.DateTimeProvider;

public final class AddSwatchViewModel_Factory implements Factory<AddSwatchViewModel> {
  private final Provider<SwatchRepository> swatchRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * Private, so instances come only from create.
   */
  private AddSwatchViewModel_Factory(Provider<SwatchRepository> swatchRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.swatchRepositoryProvider = swatchRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AddSwatchViewModel get() {
    return newInstance(swatchRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static AddSwatchViewModel_Factory create(
      Provider<SwatchRepository> swatchRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new AddSwatchViewModel_Factory(swatchRepositoryProvider, dateTimeProvider);
  }

  /**
   * Lets a caller that already holds both dependencies skip the providers.
   */
  public static AddSwatchViewModel newInstance(SwatchRepository swatchRepository,
      DateTimeProvider dateTimeProvider) {
    return new AddSwatchViewModel(swatchRepository, dateTimeProvider);
  }
}
