/*
 * Supplies a BitmapDecoder to the Dagger graph: get takes a Context from the stored provider and
 * hands it to the static provideBitmapDecoder, which calls the module's shared INSTANCE. The
 * private constructor leaves create as the only way to build the factory.
 */
package net.pribevia.swatchit.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.infrastructure.services.BitmapDecoder;

public final class BitmapDecoderModule_ProvideBitmapDecoderFactory implements Factory<BitmapDecoder> {
  private final Provider<Context> contextProvider;

  private BitmapDecoderModule_ProvideBitmapDecoderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BitmapDecoder get() {
    // The Context is fetched on every call, and a null result from the module makes
    // checkNotNullFromProvides throw rather than return.
    return provideBitmapDecoder(contextProvider.get());
  }

  public static BitmapDecoderModule_ProvideBitmapDecoderFactory create(
      Provider<Context> contextProvider) {
    return new BitmapDecoderModule_ProvideBitmapDecoderFactory(contextProvider);
  }

  public static BitmapDecoder provideBitmapDecoder(Context context) {
    return Preconditions.checkNotNullFromProvides(BitmapDecoderModule.INSTANCE.provideBitmapDecoder(context));
  }
}
