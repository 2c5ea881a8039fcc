/*
 * Supplies AppDatabase to the dependency graph: get() takes a Context from its provider and passes
 * it to DatabaseModule.provideDatabase. A null result throws through checkNotNullFromProvides
 * instead of being handed on.
 */
package net.pribevia.swatchit.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.infrastructure.database.AppDatabase;

/**
 * Builds the AppDatabase from a Context provider. The singleton scope is kept by the component,
 * not here.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Nothing is cached here, so each get() calls provideDatabase again with a freshly fetched
    // Context.
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
