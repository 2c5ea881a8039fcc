/*
 * Builds BackupViewModel instances from a data backup service and a restart service. create stores
 * both providers. Every get call asks each provider for a value and hands the pair to newInstance,
 * which calls the constructor, so each get returns a new view model.
 */
package net.pribevia.swatchit.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.pribevia.swatchit.infrastructure.services.DataBackupService;
import net.pribevia.swatchit.infrastructure.services.RestartService;

public final class BackupViewModel_Factory implements Factory<BackupViewModel> {
  private final Provider<DataBackupService> backupServiceProvider;

  private final Provider<RestartService> restartServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private BackupViewModel_Factory(Provider<DataBackupService> backupServiceProvider,
      Provider<RestartService> restartServiceProvider) {
    this.backupServiceProvider = backupServiceProvider;
    this.restartServiceProvider = restartServiceProvider;
  }

  @Override
  public BackupViewModel get() {
    return newInstance(backupServiceProvider.get(), restartServiceProvider.get());
  }

  public static BackupViewModel_Factory create(
      Provider<DataBackupService> backupServiceProvider,
      Provider<RestartService> restartServiceProvider) {
    return new BackupViewModel_Factory(backupServiceProvider, restartServiceProvider);
  }

  /**
   * Can be called directly when both services are already resolved.
   */
  public static BackupViewModel newInstance(DataBackupService backupService,
      RestartService restartService) {
    return new BackupViewModel(backupService, restartService);
  }
}
