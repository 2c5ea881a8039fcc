/*
 * Assembles the SwatchRepository from the swatch DAO, the measurement DAO and the
 * TransactionProvider. get resolves all three from their stored providers and passes them to the
 * static provideSwatchRepository, which calls the module's shared INSTANCE and throws if that
 * returns null. create is the only way to obtain the factory.
 */
package net.pribevia.swatchit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.pribevia.swatchit.domain.repositories.SwatchRepository;
import net.pribevia.swatchit.infrastructure.database.MeasurementDao;
import net.pribevia.swatchit.infrastructure.database.SwatchDao;
import net.pribevia.swatchit.infrastructure.database.TransactionProvider;

public final class RepositoryModule_ProvideSwatchRepositoryFactory implements Factory<SwatchRepository> {
  private final Provider<SwatchDao> swatchDaoProvider;

  private final Provider<MeasurementDao> measurementDaoProvider;

  /**
   * Despite its name, this field is a Provider of TransactionProvider, not a TransactionProvider,
   * so get must call get on it to obtain the object.
   */
  private final Provider<TransactionProvider> transactionProvider;

  private RepositoryModule_ProvideSwatchRepositoryFactory(Provider<SwatchDao> swatchDaoProvider,
      Provider<MeasurementDao> measurementDaoProvider,
      Provider<TransactionProvider> transactionProvider) {
    this.swatchDaoProvider = swatchDaoProvider;
    this.measurementDaoProvider = measurementDaoProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public SwatchRepository get() {
    // The dependencies are resolved in the order swatch DAO, measurement DAO, transaction
    // provider, each requested anew per call.
    return provideSwatchRepository(swatchDaoProvider.get(), measurementDaoProvider.get(), transactionProvider.get());
  }

  public static RepositoryModule_ProvideSwatchRepositoryFactory create(
      Provider<SwatchDao> swatchDaoProvider, Provider<MeasurementDao> measurementDaoProvider,
      Provider<TransactionProvider> transactionProvider) {
    return new RepositoryModule_ProvideSwatchRepositoryFactory(swatchDaoProvider, measurementDaoProvider, transactionProvider);
  }

  public static SwatchRepository provideSwatchRepository(SwatchDao swatchDao,
      MeasurementDao measurementDao, TransactionProvider transactionProvider) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSwatchRepository(swatchDao, measurementDao, transactionProvider));
  }
}
