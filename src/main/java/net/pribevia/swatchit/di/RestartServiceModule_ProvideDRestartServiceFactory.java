package net.pribevia.swatchit.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.infrastructure.services.RestartService;

/**
 * Supplies a RestartService from a Context. The context provider is read on every get() call, not
 * at construction.
 */
public final class RestartServiceModule_ProvideDRestartServiceFactory implements Factory<RestartService> {
  private final Provider<Context> contextProvider;

  private RestartServiceModule_ProvideDRestartServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RestartService get() {
    return provideDRestartService(contextProvider.get());
  }

  public static RestartServiceModule_ProvideDRestartServiceFactory create(
      Provider<Context> contextProvider) {
    return new RestartServiceModule_ProvideDRestartServiceFactory(contextProvider);
  }

  /**
   * A null RestartService from the module causes NullPointerException here.
   */
  public static RestartService provideDRestartService(Context context) {
    return Preconditions.checkNotNullFromProvides(RestartServiceModule.INSTANCE.provideDRestartService(context));
  }
}
