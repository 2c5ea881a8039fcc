/*
 * Supplies a Zipper that needs no inputs, so one stateless factory object is shared by all
 * callers.
 */
package net.pribevia.swatchit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pribevia.swatchit.infrastructure.services.Zipper;

public final class ZipperModule_ProvideZipperFactory implements Factory<Zipper> {
  @Override
  public Zipper get() {
    return provideZipper();
  }

  public static ZipperModule_ProvideZipperFactory create() {
    // The same factory object is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static Zipper provideZipper() {
    return Preconditions.checkNotNullFromProvides(ZipperModule.INSTANCE.provideZipper());
  }

  /**
   * The holder is loaded on first use, and JVM class initialization creates INSTANCE once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final ZipperModule_ProvideZipperFactory INSTANCE = new ZipperModule_ProvideZipperFactory();
  }
}
