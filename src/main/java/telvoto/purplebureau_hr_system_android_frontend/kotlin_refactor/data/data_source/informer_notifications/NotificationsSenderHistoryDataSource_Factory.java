/*
 * Creates NotificationsSenderHistoryDataSource objects for Dagger from the same five kinds of
 * Provider as the receiver history factory. get reads each provider once and forwards the values
 * to newInstance, which runs the data source constructor. create is a static shortcut for the
 * constructor, and newInstance builds the source from plain values with no providers involved.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;

public final class NotificationsSenderHistoryDataSource_Factory implements Factory<NotificationsSenderHistoryDataSource> {
  private final Provider<ServiceAPI> serviceApiProvider;

  private final Provider<String> informerUrlProvider;

  private final Provider<Integer> accountIdProvider;

  private final Provider<String> employeeIdProvider;

  /**
   * This Boolean is unboxed to boolean when it reaches newInstance, so a null from this provider
   * ends in a NullPointerException rather than a false flag.
   */
  private final Provider<Boolean> isAdminProvider;

  public NotificationsSenderHistoryDataSource_Factory(Provider<ServiceAPI> serviceApiProvider,
      Provider<String> informerUrlProvider, Provider<Integer> accountIdProvider,
      Provider<String> employeeIdProvider, Provider<Boolean> isAdminProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.informerUrlProvider = informerUrlProvider;
    this.accountIdProvider = accountIdProvider;
    this.employeeIdProvider = employeeIdProvider;
    this.isAdminProvider = isAdminProvider;
  }

  @Override
  public NotificationsSenderHistoryDataSource get() {
    // Java evaluates the arguments left to right, so the providers run in this order, and each
    // call constructs a fresh data source.
    return newInstance(serviceApiProvider.get(), informerUrlProvider.get(), accountIdProvider.get(), employeeIdProvider.get(), isAdminProvider.get());
  }

  public static NotificationsSenderHistoryDataSource_Factory create(
      Provider<ServiceAPI> serviceApiProvider, Provider<String> informerUrlProvider,
      Provider<Integer> accountIdProvider, Provider<String> employeeIdProvider,
      Provider<Boolean> isAdminProvider) {
    return new NotificationsSenderHistoryDataSource_Factory(serviceApiProvider, informerUrlProvider, accountIdProvider, employeeIdProvider, isAdminProvider);
  }

  public static NotificationsSenderHistoryDataSource newInstance(ServiceAPI serviceApi,
      String informerUrl, int accountId, String employeeId, boolean isAdmin) {
    return new NotificationsSenderHistoryDataSource(serviceApi, informerUrl, accountId, employeeId, isAdmin);
  }
}
