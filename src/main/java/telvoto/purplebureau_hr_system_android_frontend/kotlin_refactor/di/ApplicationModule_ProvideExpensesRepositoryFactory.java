/*
 * Builds the ExpensesDataProvider binding: each get() pulls a ServiceAPI from its provider, passes
 * it to ApplicationModule.provideExpensesRepository and guards against a null result. The static
 * create method and the static provide helper let callers build the factory, or call the module
 * directly, without going through get().
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.expenses.ExpensesDataProvider;

public final class ApplicationModule_ProvideExpensesRepositoryFactory implements Factory<ExpensesDataProvider> {
  private final ApplicationModule module;

  private final Provider<ServiceAPI> serviceApiProvider;

  public ApplicationModule_ProvideExpensesRepositoryFactory(ApplicationModule module,
      Provider<ServiceAPI> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public ExpensesDataProvider get() {
    // The ServiceAPI provider is queried on every call, so whether the same instance is reused
    // depends on how that provider is scoped.
    return provideExpensesRepository(module, serviceApiProvider.get());
  }

  public static ApplicationModule_ProvideExpensesRepositoryFactory create(ApplicationModule module,
      Provider<ServiceAPI> serviceApiProvider) {
    return new ApplicationModule_ProvideExpensesRepositoryFactory(module, serviceApiProvider);
  }

  public static ExpensesDataProvider provideExpensesRepository(ApplicationModule instance,
      ServiceAPI serviceApi) {
    return Preconditions.checkNotNull(instance.provideExpensesRepository(serviceApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
