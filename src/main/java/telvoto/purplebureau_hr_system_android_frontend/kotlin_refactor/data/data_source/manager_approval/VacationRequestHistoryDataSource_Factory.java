/*
 * Supplies VacationRequestHistoryDataSource instances to Dagger by taking a ServiceAPI from its
 * single Provider and handing it to the data source constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;

public final class VacationRequestHistoryDataSource_Factory implements Factory<VacationRequestHistoryDataSource> {
  private final Provider<ServiceAPI> serviceApiProvider;

  public VacationRequestHistoryDataSource_Factory(Provider<ServiceAPI> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public VacationRequestHistoryDataSource get() {
    // A new data source is built on every call, using whatever ServiceAPI the provider returns at
    // that moment.
    return newInstance(serviceApiProvider.get());
  }

  public static VacationRequestHistoryDataSource_Factory create(
      Provider<ServiceAPI> serviceApiProvider) {
    return new VacationRequestHistoryDataSource_Factory(serviceApiProvider);
  }

  public static VacationRequestHistoryDataSource newInstance(ServiceAPI serviceApi) {
    return new VacationRequestHistoryDataSource(serviceApi);
  }
}
