/*
 * Provides ExpensesRepository objects to Dagger, each built by newInstance from the ServiceAPI
 * that the single stored Provider returns.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.expenses;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;

public final class ExpensesRepository_Factory implements Factory<ExpensesRepository> {
  private final Provider<ServiceAPI> serviceApiProvider;

  public ExpensesRepository_Factory(Provider<ServiceAPI> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public ExpensesRepository get() {
    // Each call asks the provider again and constructs a new repository, since this factory caches
    // nothing.
    return newInstance(serviceApiProvider.get());
  }

  public static ExpensesRepository_Factory create(Provider<ServiceAPI> serviceApiProvider) {
    return new ExpensesRepository_Factory(serviceApiProvider);
  }

  public static ExpensesRepository newInstance(ServiceAPI serviceApi) {
    return new ExpensesRepository(serviceApi);
  }
}
