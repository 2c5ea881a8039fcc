/*
 * Supplies a RestartService built from a Context. get pulls the Context from the stored provider
 * and passes it to the static provideRestartService, which calls the module's INSTANCE. The
 * private constructor leaves create as the only entry point.
 */
package net.pribevia.swatchit.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.infrastructure.services.RestartService;

public final class RestartServiceModule_ProvideRestartServiceFactory implements Factory<RestartService> {
  private final Provider<Context> contextProvider;

  private RestartServiceModule_ProvideRestartServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RestartService get() {
    return provideRestartService(contextProvider.get());
  }

  public static RestartServiceModule_ProvideRestartServiceFactory create(
      Provider<Context> contextProvider) {
    return new RestartServiceModule_ProvideRestartServiceFactory(contextProvider);
  }

  public static RestartService provideRestartService(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null service is never
    // handed to dependents.
    return Preconditions.checkNotNullFromProvides(RestartServiceModule.INSTANCE.provideRestartService(context));
  }
}
