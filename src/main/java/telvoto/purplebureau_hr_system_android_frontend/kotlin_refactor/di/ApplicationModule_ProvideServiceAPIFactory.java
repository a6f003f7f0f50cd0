/*
 * Turns the module's ServiceAPI method into a Dagger Factory that takes Retrofit from a provider
 * and rejects a null API.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;

/**
 * Creates the ServiceAPI implementation from the Retrofit given by its provider.
 */
public final class ApplicationModule_ProvideServiceAPIFactory implements Factory<ServiceAPI> {
  private final ApplicationModule module;

  /**
   * Asked for a Retrofit on each get(). With the unscoped Retrofit binding, that means a new
   * Retrofit and client every time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideServiceAPIFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceAPI get() {
    return provideServiceAPI(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideServiceAPIFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    // Called by the component with the Retrofit provider already wired.
    return new ApplicationModule_ProvideServiceAPIFactory(module, retrofitProvider);
  }

  public static ServiceAPI provideServiceAPI(ApplicationModule instance, Retrofit retrofit) {
    // A null result stops here with a NullPointerException whose message states the rule.
    return Preconditions.checkNotNull(instance.provideServiceAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
