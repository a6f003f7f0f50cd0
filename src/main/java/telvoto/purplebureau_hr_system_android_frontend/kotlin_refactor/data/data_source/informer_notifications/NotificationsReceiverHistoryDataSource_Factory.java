/*
 * Builds NotificationsReceiverHistoryDataSource objects for Dagger from five Providers held by the
 * factory. The constructor or the static create call stores the providers. Each get call asks
 * every provider for a value in parameter order and passes the results to newInstance, which calls
 * the data source constructor directly. newInstance can also be called without providers when all
 * five values are already at hand.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;

public final class NotificationsReceiverHistoryDataSource_Factory implements Factory<NotificationsReceiverHistoryDataSource> {
  private final Provider<ServiceAPI> serviceApiProvider;

  private final Provider<String> informerUrlProvider;

  /**
   * This boxed Integer becomes a primitive int in newInstance, so a provider that returns null
   * makes get throw NullPointerException during unboxing.
   */
  private final Provider<Integer> accountIdProvider;

  private final Provider<String> employeeIdProvider;

  private final Provider<Boolean> isAdminProvider;

  public NotificationsReceiverHistoryDataSource_Factory(
      Provider<ServiceAPI> serviceApiProvider, Provider<String> informerUrlProvider,
      Provider<Integer> accountIdProvider, Provider<String> employeeIdProvider,
      Provider<Boolean> isAdminProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.informerUrlProvider = informerUrlProvider;
    this.accountIdProvider = accountIdProvider;
    this.employeeIdProvider = employeeIdProvider;
    this.isAdminProvider = isAdminProvider;
  }

  @Override
  public NotificationsReceiverHistoryDataSource get() {
    // The providers are queried on every call and nothing is cached here, so calling get twice
    // yields two separate data source objects.
    return newInstance(serviceApiProvider.get(), informerUrlProvider.get(), accountIdProvider.get(), employeeIdProvider.get(), isAdminProvider.get());
  }

  public static NotificationsReceiverHistoryDataSource_Factory create(
      Provider<ServiceAPI> serviceApiProvider, Provider<String> informerUrlProvider,
      Provider<Integer> accountIdProvider, Provider<String> employeeIdProvider,
      Provider<Boolean> isAdminProvider) {
    return new NotificationsReceiverHistoryDataSource_Factory(serviceApiProvider, informerUrlProvider, accountIdProvider, employeeIdProvider, isAdminProvider);
  }

  public static NotificationsReceiverHistoryDataSource newInstance(ServiceAPI serviceApi,
      String informerUrl, int accountId, String employeeId, boolean isAdmin) {
    return new NotificationsReceiverHistoryDataSource(serviceApi, informerUrl, accountId, employeeId, isAdmin);
  }
}
