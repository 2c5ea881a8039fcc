/*
 * Hands out the MeasurementDao held by the AppDatabase. get asks the database provider for an
 * AppDatabase and passes it to the static provideMeasurementDao, which calls the module's
 * INSTANCE. The factory can be built only through create.
 */
package net.pribevia.swatchit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.infrastructure.database.AppDatabase;
import net.pribevia.swatchit.infrastructure.database.MeasurementDao;

public final class DatabaseModule_ProvideMeasurementDaoFactory implements Factory<MeasurementDao> {
  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideMeasurementDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MeasurementDao get() {
    return provideMeasurementDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideMeasurementDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMeasurementDaoFactory(databaseProvider);
  }

  public static MeasurementDao provideMeasurementDao(AppDatabase db) {
    // checkNotNullFromProvides throws when the module returns null, so dependents never receive a
    // null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMeasurementDao(db));
  }
}
