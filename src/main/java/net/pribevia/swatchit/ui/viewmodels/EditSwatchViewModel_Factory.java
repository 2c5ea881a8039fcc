/*
 * Builds EditSwatchViewModel instances that need a swatch id known only at call time, alongside
 * four injected dependencies. Unlike the plain view model factories, it implements no Factory
 * interface. EditSwatchViewModel_Factory_Impl calls get with the id, and each call reads all four
 * providers and returns a new view model.
 */
package net.pribevia.swatchit.ui.viewmodels;

import dagger.internal.Provider;

import net.pribevia.swatchit.domain.providers.UUIDProvider;
import net.pribevia.swatchit.domain.repositories.SwatchRepository;
import net.pribevia.swatchit.infrastructure.services.PhotoStorageService;
import net.pribevia.swatchit.ui.providers.DateTimeProvider;

public final class EditSwatchViewModel_Factory {
  private final Provider<SwatchRepository> swatchRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<PhotoStorageService> photoStorageServiceProvider;

  private final Provider<UUIDProvider> uuidProvider;

  /**
   * Private, so instances come only from create.
   */
  private EditSwatchViewModel_Factory(Provider<SwatchRepository> swatchRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<PhotoStorageService> photoStorageServiceProvider,
      Provider<UUIDProvider> uuidProvider) {
    this.swatchRepositoryProvider = swatchRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.photoStorageServiceProvider = photoStorageServiceProvider;
    this.uuidProvider = uuidProvider;
  }

  /**
   * swatchId is passed through unchecked, so any int, including zero or a negative value, reaches
   * the constructor.
   */
  public EditSwatchViewModel get(int swatchId) {
    return newInstance(swatchId, swatchRepositoryProvider.get(), dateTimeProvider.get(), photoStorageServiceProvider.get(), uuidProvider.get());
  }

  public static EditSwatchViewModel_Factory create(
      Provider<SwatchRepository> swatchRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<PhotoStorageService> photoStorageServiceProvider,
      Provider<UUIDProvider> uuidProvider) {
    return new EditSwatchViewModel_Factory(swatchRepositoryProvider, dateTimeProvider, photoStorageServiceProvider, uuidProvider);
  }

  /**
   * Argument order must match the EditSwatchViewModel constructor: id, repository, date-time
   * provider, photo storage service, UUID provider.
   */
  public static EditSwatchViewModel newInstance(int swatchId, SwatchRepository swatchRepository,
      DateTimeProvider dateTimeProvider, PhotoStorageService photoStorageService,
      UUIDProvider uuidProvider) {
    return new EditSwatchViewModel(swatchId, swatchRepository, dateTimeProvider, photoStorageService, uuidProvider);
  }
}
