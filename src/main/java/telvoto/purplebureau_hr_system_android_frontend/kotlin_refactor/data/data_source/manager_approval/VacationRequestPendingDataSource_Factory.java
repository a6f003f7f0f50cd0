/*
 * Supplies VacationRequestPendingDataSource instances to Dagger, each built by newInstance from
 * the ServiceAPI that the one stored Provider returns.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;

public final class VacationRequestPendingDataSource_Factory implements Factory<VacationRequestPendingDataSource> {
  private final Provider<ServiceAPI> serviceApiProvider;

  public VacationRequestPendingDataSource_Factory(Provider<ServiceAPI> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public VacationRequestPendingDataSource get() {
    // Nothing is cached here, so repeated calls produce distinct data sources that may still share
    // one ServiceAPI if the provider returns the same object.
    return newInstance(serviceApiProvider.get());
  }

  public static VacationRequestPendingDataSource_Factory create(
      Provider<ServiceAPI> serviceApiProvider) {
    return new VacationRequestPendingDataSource_Factory(serviceApiProvider);
  }

  public static VacationRequestPendingDataSource newInstance(ServiceAPI serviceApi) {
    return new VacationRequestPendingDataSource(serviceApi);
  }
}
