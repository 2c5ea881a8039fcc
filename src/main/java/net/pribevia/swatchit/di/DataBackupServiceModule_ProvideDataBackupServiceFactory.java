/*
 * Builds a DataBackupService from three dependencies: a Context, a Zipper and the AppDatabase. get
 * resolves each one from its stored provider and passes them to the static
 * provideDataBackupService, which calls the module's shared INSTANCE and throws if that returns
 * null. create is the only way to obtain a factory.
 */
package net.pribevia.swatchit.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.infrastructure.database.AppDatabase;
import net.pribevia.swatchit.infrastructure.services.DataBackupService;
import net.pribevia.swatchit.infrastructure.services.Zipper;

public final class DataBackupServiceModule_ProvideDataBackupServiceFactory implements Factory<DataBackupService> {
  private final Provider<Context> contextProvider;

  private final Provider<Zipper> zipperProvider;

  private final Provider<AppDatabase> databaseProvider;

  private DataBackupServiceModule_ProvideDataBackupServiceFactory(Provider<Context> contextProvider,
      Provider<Zipper> zipperProvider, Provider<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.zipperProvider = zipperProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DataBackupService get() {
    // Arguments are resolved left to right, so the Context is requested first, then the Zipper,
    // then the database, and all three are requested anew on each get call.
    return provideDataBackupService(contextProvider.get(), zipperProvider.get(), databaseProvider.get());
  }

  public static DataBackupServiceModule_ProvideDataBackupServiceFactory create(
      Provider<Context> contextProvider, Provider<Zipper> zipperProvider,
      Provider<AppDatabase> databaseProvider) {
    return new DataBackupServiceModule_ProvideDataBackupServiceFactory(contextProvider, zipperProvider, databaseProvider);
  }

  /**
   * Static so a caller that already holds the three values can build the service without creating
   * a factory.
   */
  public static DataBackupService provideDataBackupService(Context context, Zipper zipper,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DataBackupServiceModule.INSTANCE.provideDataBackupService(context, zipper, database));
  }
}
