/*
 * Supplies a DateTimeProvider that needs no inputs, so the factory keeps no state and one shared
 * factory object serves every caller.
 */
package net.pribevia.swatchit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pribevia.swatchit.ui.providers.DateTimeProvider;

public final class DateTimeProviderModule_ProvideDateTimeProviderFactory implements Factory<DateTimeProvider> {
  @Override
  public DateTimeProvider get() {
    return provideDateTimeProvider();
  }

  public static DateTimeProviderModule_ProvideDateTimeProviderFactory create() {
    // Returns the same factory object on every call instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeProvider provideDateTimeProvider() {
    return Preconditions.checkNotNullFromProvides(DateTimeProviderModule.INSTANCE.provideDateTimeProvider());
  }

  /**
   * The JVM builds INSTANCE only when create first touches this holder, and class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final DateTimeProviderModule_ProvideDateTimeProviderFactory INSTANCE = new DateTimeProviderModule_ProvideDateTimeProviderFactory();
  }
}
