/*
 * Supplies the TransactionProvider obtained from the AppDatabase. get pulls the database from the
 * stored provider and passes it to the static provideTransactionProvider, which calls the module's
 * INSTANCE. create is the only constructor path, since the constructor is private.
 */
package net.pribevia.swatchit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.infrastructure.database.AppDatabase;
import net.pribevia.swatchit.infrastructure.database.TransactionProvider;

public final class DatabaseModule_ProvideTransactionProviderFactory implements Factory<TransactionProvider> {
  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideTransactionProviderFactory(
      Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TransactionProvider get() {
    // A new database lookup happens on every get call, so whether instances are shared depends on
    // how the database provider was built.
    return provideTransactionProvider(databaseProvider.get());
  }

  public static DatabaseModule_ProvideTransactionProviderFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTransactionProviderFactory(databaseProvider);
  }

  public static TransactionProvider provideTransactionProvider(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTransactionProvider(db));
  }
}
