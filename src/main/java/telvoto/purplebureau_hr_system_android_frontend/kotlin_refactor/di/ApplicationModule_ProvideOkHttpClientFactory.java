/*
 * Produces the OkHttpClient from a token, an email, a device string and an HTTP Cache, handing the
 * build to ApplicationModule.provideOkHttpClient. The three String inputs share the same type, so
 * they are told apart only by their position in the constructor and in the call.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<String> tokenProvider;

  private final Provider<String> emailProvider;

  private final Provider<String> deviceProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * The parameter order is token, email, device, cache; swapping two String providers would still
   * compile but would feed the wrong values to the client.
   */
  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module,
      Provider<String> tokenProvider, Provider<String> emailProvider,
      Provider<String> deviceProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.emailProvider = emailProvider;
    this.deviceProvider = deviceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are consulted each time, so a new get() picks up whatever token, email
    // and device those providers return at that moment.
    return provideOkHttpClient(module, tokenProvider.get(), emailProvider.get(), deviceProvider.get(), cacheProvider.get());
  }

  public static ApplicationModule_ProvideOkHttpClientFactory create(ApplicationModule module,
      Provider<String> tokenProvider, Provider<String> emailProvider,
      Provider<String> deviceProvider, Provider<Cache> cacheProvider) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module, tokenProvider, emailProvider, deviceProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApplicationModule instance, String token,
      String email, String device, Cache cache) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(token, email, device, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
