/*
 * Creates the ManagerApprovalDataProvider by combining a pending vacation-request data source with
 * a vacation-request history data source. get() resolves both from their providers, pending first,
 * and hands them to ApplicationModule.provideManagerApprovalRepository. A null result is rejected
 * with NullPointerException. Unlike the informer repository factory, this one passes no ServiceAPI
 * of its own.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestHistoryDataSource;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestPendingDataSource;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.manager_approval.ManagerApprovalDataProvider;

public final class ApplicationModule_ProvideManagerApprovalRepositoryFactory implements Factory<ManagerApprovalDataProvider> {
  private final ApplicationModule module;

  /**
   * Pending and history sources arrive through separate providers, so each can be scoped or
   * replaced on its own without changing this class.
   */
  private final Provider<VacationRequestPendingDataSource> vacationRequestPendingDataSourceProvider;

  private final Provider<VacationRequestHistoryDataSource> vacationRequestHistoryDataSourceProvider;

  public ApplicationModule_ProvideManagerApprovalRepositoryFactory(ApplicationModule module,
      Provider<VacationRequestPendingDataSource> vacationRequestPendingDataSourceProvider,
      Provider<VacationRequestHistoryDataSource> vacationRequestHistoryDataSourceProvider) {
    this.module = module;
    this.vacationRequestPendingDataSourceProvider = vacationRequestPendingDataSourceProvider;
    this.vacationRequestHistoryDataSourceProvider = vacationRequestHistoryDataSourceProvider;
  }

  @Override
  public ManagerApprovalDataProvider get() {
    // Both providers are called on every get(); if the pending provider throws, the history
    // provider is never invoked.
    return provideManagerApprovalRepository(module, vacationRequestPendingDataSourceProvider.get(), vacationRequestHistoryDataSourceProvider.get());
  }

  public static ApplicationModule_ProvideManagerApprovalRepositoryFactory create(
      ApplicationModule module,
      Provider<VacationRequestPendingDataSource> vacationRequestPendingDataSourceProvider,
      Provider<VacationRequestHistoryDataSource> vacationRequestHistoryDataSourceProvider) {
    return new ApplicationModule_ProvideManagerApprovalRepositoryFactory(module, vacationRequestPendingDataSourceProvider, vacationRequestHistoryDataSourceProvider);
  }

  /**
   * Static entry point for callers holding ready-made data sources; it performs the same null
   * check as get() and adds no caching.
   */
  public static ManagerApprovalDataProvider provideManagerApprovalRepository(
      ApplicationModule instance,
      VacationRequestPendingDataSource vacationRequestPendingDataSource,
      VacationRequestHistoryDataSource vacationRequestHistoryDataSource) {
    return Preconditions.checkNotNull(instance.provideManagerApprovalRepository(vacationRequestPendingDataSource, vacationRequestHistoryDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
