/*
 * Hands out the SwatchDao held by the AppDatabase, following the same path as the measurement DAO:
 * get resolves the database from its provider and passes it to the static provideSwatchDao. That
 * method calls the module's INSTANCE and throws if the result is null.
 */
package net.pribevia.swatchit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.infrastructure.database.AppDatabase;
import net.pribevia.swatchit.infrastructure.database.SwatchDao;

public final class DatabaseModule_ProvideSwatchDaoFactory implements Factory<SwatchDao> {
  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideSwatchDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SwatchDao get() {
    return provideSwatchDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideSwatchDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSwatchDaoFactory(databaseProvider);
  }

  public static SwatchDao provideSwatchDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSwatchDao(db));
  }
}
