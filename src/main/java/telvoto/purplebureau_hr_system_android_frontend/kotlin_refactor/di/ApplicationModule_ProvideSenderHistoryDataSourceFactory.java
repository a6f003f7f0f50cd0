/*
 * Builds the NotificationsSenderHistoryDataSource from the same five inputs as the
 * receiver-history factory: ServiceAPI, informer URL, account id, employee id and admin flag.
 * get() resolves them in that order and forwards them to
 * ApplicationModule.provideSenderHistoryDataSource. It throws NullPointerException if the module
 * returns null.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.NotificationsSenderHistoryDataSource;

public final class ApplicationModule_ProvideSenderHistoryDataSourceFactory implements Factory<NotificationsSenderHistoryDataSource> {
  private final ApplicationModule module;

  private final Provider<ServiceAPI> serviceApiProvider;

  private final Provider<String> informerUrlProvider;

  /**
   * Integer provider whose value is unboxed to int in get(); a null value fails there with
   * NullPointerException.
   */
  private final Provider<Integer> accountIdProvider;

  private final Provider<String> employeeIdProvider;

  /**
   * Boolean provider, unboxed to boolean in the same way as the account id.
   */
  private final Provider<Boolean> isAdminProvider;

  public ApplicationModule_ProvideSenderHistoryDataSourceFactory(ApplicationModule module,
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
  public NotificationsSenderHistoryDataSource get() {
    // Every input is fetched again on each call, so two get() calls may yield data sources built
    // from different ids if those providers change their answer.
    return provideSenderHistoryDataSource(module, serviceApiProvider.get(), informerUrlProvider.get(), accountIdProvider.get(), employeeIdProvider.get(), isAdminProvider.get());
  }

  public static ApplicationModule_ProvideSenderHistoryDataSourceFactory create(
      ApplicationModule module, Provider<ServiceAPI> serviceApiProvider,
      Provider<String> informerUrlProvider, Provider<Integer> accountIdProvider,
      Provider<String> employeeIdProvider, Provider<Boolean> isAdminProvider) {
    return new ApplicationModule_ProvideSenderHistoryDataSourceFactory(module, serviceApiProvider, informerUrlProvider, accountIdProvider, employeeIdProvider, isAdminProvider);
  }

  /**
   * Takes values that are already unboxed, so callers using it directly cannot pass a null account
   * id or admin flag; only the object arguments and the result need a null check.
   */
  public static NotificationsSenderHistoryDataSource provideSenderHistoryDataSource(
      ApplicationModule instance, ServiceAPI serviceApi, String informerUrl, int accountId,
      String employeeId, boolean isAdmin) {
    return Preconditions.checkNotNull(instance.provideSenderHistoryDataSource(serviceApi, informerUrl, accountId, employeeId, isAdmin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
