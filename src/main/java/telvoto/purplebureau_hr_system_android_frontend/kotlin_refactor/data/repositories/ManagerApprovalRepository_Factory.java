/*
 * Creates ManagerApprovalRepository objects for Dagger from two data source Providers, one for
 * pending requests and one for history. get fetches both from their providers and passes them,
 * pending first, to newInstance, which calls the repository constructor. create is a static
 * shortcut for the constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestHistoryDataSource;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestPendingDataSource;

public final class ManagerApprovalRepository_Factory implements Factory<ManagerApprovalRepository> {
  private final Provider<VacationRequestPendingDataSource> vacationRequestPendingDataSourceProvider;

  private final Provider<VacationRequestHistoryDataSource> vacationRequestHistoryDataSourceProvider;

  public ManagerApprovalRepository_Factory(
      Provider<VacationRequestPendingDataSource> vacationRequestPendingDataSourceProvider,
      Provider<VacationRequestHistoryDataSource> vacationRequestHistoryDataSourceProvider) {
    this.vacationRequestPendingDataSourceProvider = vacationRequestPendingDataSourceProvider;
    this.vacationRequestHistoryDataSourceProvider = vacationRequestHistoryDataSourceProvider;
  }

  @Override
  public ManagerApprovalRepository get() {
    // The pending source is fetched before the history source. Each call builds a new repository,
    // and whether its sources are shared with other repositories depends on how those providers
    // are bound.
    return newInstance(vacationRequestPendingDataSourceProvider.get(), vacationRequestHistoryDataSourceProvider.get());
  }

  public static ManagerApprovalRepository_Factory create(
      Provider<VacationRequestPendingDataSource> vacationRequestPendingDataSourceProvider,
      Provider<VacationRequestHistoryDataSource> vacationRequestHistoryDataSourceProvider) {
    return new ManagerApprovalRepository_Factory(vacationRequestPendingDataSourceProvider, vacationRequestHistoryDataSourceProvider);
  }

  /**
   * Lets callers build the repository from data sources they have already built, without going
   * through providers.
   */
  public static ManagerApprovalRepository newInstance(
      VacationRequestPendingDataSource vacationRequestPendingDataSource,
      VacationRequestHistoryDataSource vacationRequestHistoryDataSource) {
    return new ManagerApprovalRepository(vacationRequestPendingDataSource, vacationRequestHistoryDataSource);
  }
}
