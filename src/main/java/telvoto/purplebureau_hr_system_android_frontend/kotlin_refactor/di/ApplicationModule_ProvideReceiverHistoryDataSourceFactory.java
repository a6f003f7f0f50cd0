/*
 * Builds the NotificationsReceiverHistoryDataSource from a ServiceAPI, an informer URL, an account
 * id, an employee id and an admin flag. It passes them to
 * ApplicationModule.provideReceiverHistoryDataSource and rejects a null result. The account id and
 * admin flag come boxed from their providers and are unboxed to int and boolean when get()
 * forwards them.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.NotificationsReceiverHistoryDataSource;

public final class ApplicationModule_ProvideReceiverHistoryDataSourceFactory implements Factory<NotificationsReceiverHistoryDataSource> {
  private final ApplicationModule module;

  private final Provider<ServiceAPI> serviceApiProvider;

  /**
   * The informer URL and the employee id are both String providers, told apart only by position.
   */
  private final Provider<String> informerUrlProvider;

  /**
   * Boxed Integer provider: a null from it throws NullPointerException on unboxing in get(),
   * before the module is called.
   */
  private final Provider<Integer> accountIdProvider;

  private final Provider<String> employeeIdProvider;

  /**
   * Follows the same unboxing rule as the account id, so a null Boolean fails in get().
   */
  private final Provider<Boolean> isAdminProvider;

  public ApplicationModule_ProvideReceiverHistoryDataSourceFactory(ApplicationModule module,
      Provider<ServiceAPI> serviceApiProvider, Provider<String> informerUrlProvider,
      Provider<Integer> accountIdProvider, Provider<String> employeeIdProvider,
      Provider<Boolean> isAdminProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
    this.informerUrlProvider = informerUrlProvider;
    this.accountIdProvider = accountIdProvider;
    this.employeeIdProvider = employeeIdProvider;
    this.isAdminProvider = isAdminProvider;
  }

  @Override
  public NotificationsReceiverHistoryDataSource get() {
    // Arguments are resolved left to right: ServiceAPI, URL, account id, employee id, admin flag.
    // For example, a null Integer from the account id provider stops evaluation before
    // employeeIdProvider and isAdminProvider are called.
    return provideReceiverHistoryDataSource(module, serviceApiProvider.get(), informerUrlProvider.get(), accountIdProvider.get(), employeeIdProvider.get(), isAdminProvider.get());
  }

  public static ApplicationModule_ProvideReceiverHistoryDataSourceFactory create(
      ApplicationModule module, Provider<ServiceAPI> serviceApiProvider,
      Provider<String> informerUrlProvider, Provider<Integer> accountIdProvider,
      Provider<String> employeeIdProvider, Provider<Boolean> isAdminProvider) {
    return new ApplicationModule_ProvideReceiverHistoryDataSourceFactory(module, serviceApiProvider, informerUrlProvider, accountIdProvider, employeeIdProvider, isAdminProvider);
  }

  public static NotificationsReceiverHistoryDataSource provideReceiverHistoryDataSource(
      ApplicationModule instance, ServiceAPI serviceApi, String informerUrl, int accountId,
      String employeeId, boolean isAdmin) {
    return Preconditions.checkNotNull(instance.provideReceiverHistoryDataSource(serviceApi, informerUrl, accountId, employeeId, isAdmin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
