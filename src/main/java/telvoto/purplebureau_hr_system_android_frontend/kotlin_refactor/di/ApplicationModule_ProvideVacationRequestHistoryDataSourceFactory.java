/*
 * Supplies a VacationRequestHistoryDataSource by calling the held ApplicationModule with a
 * ServiceAPI taken from its provider. Nothing is cached, so each get() runs the module method
 * again. create() simply calls the constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestHistoryDataSource;

public final class ApplicationModule_ProvideVacationRequestHistoryDataSourceFactory implements Factory<VacationRequestHistoryDataSource> {
  private final ApplicationModule module;

  private final Provider<ServiceAPI> serviceApiProvider;

  public ApplicationModule_ProvideVacationRequestHistoryDataSourceFactory(ApplicationModule module,
      Provider<ServiceAPI> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public VacationRequestHistoryDataSource get() {
    // The ServiceAPI provider is resolved here on every call, not once in the constructor.
    return provideVacationRequestHistoryDataSource(module, serviceApiProvider.get());
  }

  public static ApplicationModule_ProvideVacationRequestHistoryDataSourceFactory create(
      ApplicationModule module, Provider<ServiceAPI> serviceApiProvider) {
    return new ApplicationModule_ProvideVacationRequestHistoryDataSourceFactory(module, serviceApiProvider);
  }

  public static VacationRequestHistoryDataSource provideVacationRequestHistoryDataSource(
      ApplicationModule instance, ServiceAPI serviceApi) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the given
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideVacationRequestHistoryDataSource(serviceApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
