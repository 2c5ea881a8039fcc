/*
 * Builds a PhotoStorageService from a Context and a BitmapDecoder. get resolves both from their
 * stored providers and passes them to the static providePhotoStorageService, which calls the
 * module's shared INSTANCE. The BitmapDecoder is itself a bound type, which the
 * BitmapDecoderModule factory in this package produces.
 */
package net.pribevia.swatchit.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.infrastructure.services.BitmapDecoder;
import net.pribevia.swatchit.infrastructure.services.PhotoStorageService;

public final class PhotoStorageServiceModule_ProvidePhotoStorageServiceFactory implements Factory<PhotoStorageService> {
  private final Provider<Context> contextProvider;

  private final Provider<BitmapDecoder> bitmapDecoderProvider;

  private PhotoStorageServiceModule_ProvidePhotoStorageServiceFactory(
      Provider<Context> contextProvider, Provider<BitmapDecoder> bitmapDecoderProvider) {
    this.contextProvider = contextProvider;
    this.bitmapDecoderProvider = bitmapDecoderProvider;
  }

  @Override
  public PhotoStorageService get() {
    // The Context is resolved before the BitmapDecoder, and both are requested again on every get
    // call.
    return providePhotoStorageService(contextProvider.get(), bitmapDecoderProvider.get());
  }

  public static PhotoStorageServiceModule_ProvidePhotoStorageServiceFactory create(
      Provider<Context> contextProvider, Provider<BitmapDecoder> bitmapDecoderProvider) {
    return new PhotoStorageServiceModule_ProvidePhotoStorageServiceFactory(contextProvider, bitmapDecoderProvider);
  }

  public static PhotoStorageService providePhotoStorageService(Context context,
      BitmapDecoder bitmapDecoder) {
    // A null service from the module makes checkNotNullFromProvides throw instead of passing null
    // to callers.
    return Preconditions.checkNotNullFromProvides(PhotoStorageServiceModule.INSTANCE.providePhotoStorageService(context, bitmapDecoder));
  }
}
