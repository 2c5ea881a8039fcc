/*
 * Builds MeasurementViewModel instances from a swatch id given at call time and an injected swatch
 * repository. MeasurementViewModel_Factory_Impl calls get with the id, and each call reads the
 * repository provider and returns a new view model.
 */
package net.pribevia.swatchit.ui.viewmodels;

import dagger.internal.Provider;

import net.pribevia.swatchit.domain.repositories.SwatchRepository;

public final class MeasurementViewModel_Factory {
  private final Provider<SwatchRepository> swatchRepositoryProvider;

  private MeasurementViewModel_Factory(Provider<SwatchRepository> swatchRepositoryProvider) {
    this.swatchRepositoryProvider = swatchRepositoryProvider;
  }

  /**
   * The id is passed on unchecked, including zero and negative values.
   */
  public MeasurementViewModel get(int swatchId) {
    return newInstance(swatchId, swatchRepositoryProvider.get());
  }

  public static MeasurementViewModel_Factory create(
      Provider<SwatchRepository> swatchRepositoryProvider) {
    return new MeasurementViewModel_Factory(swatchRepositoryProvider);
  }

  public static MeasurementViewModel newInstance(int swatchId, SwatchRepository swatchRepository) {
    return new MeasurementViewModel(swatchId, swatchRepository);
  }
}
