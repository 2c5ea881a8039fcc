/*
 * Supplies a UUIDProvider that needs no inputs, so the factory holds no state and one factory
 * object serves all callers.
 */
package net.pribevia.swatchit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pribevia.swatchit.domain.providers.UUIDProvider;

public final class UUIDProviderModule_ProvideUUIDProviderFactory implements Factory<UUIDProvider> {
  @Override
  public UUIDProvider get() {
    return provideUUIDProvider();
  }

  public static UUIDProviderModule_ProvideUUIDProviderFactory create() {
    // The same factory object is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static UUIDProvider provideUUIDProvider() {
    return Preconditions.checkNotNullFromProvides(UUIDProviderModule.INSTANCE.provideUUIDProvider());
  }

  /**
   * INSTANCE is created only when create first touches this holder, and JVM class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final UUIDProviderModule_ProvideUUIDProviderFactory INSTANCE = new UUIDProviderModule_ProvideUUIDProviderFactory();
  }
}
