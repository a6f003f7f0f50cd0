/*
 * Assembles the Retrofit instance from a Gson, an OkHttpClient and a base URL string, all supplied
 * by providers. It calls ApplicationModule.provideRetrofit and refuses a null result.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<Gson> gSonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Base URL provider; its String value goes straight to the module as the BASE_URL argument.
   */
  private final Provider<String> bASE_URLProvider;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module,
      Provider<Gson> gSonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> bASE_URLProvider) {
    this.module = module;
    this.gSonProvider = gSonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.bASE_URLProvider = bASE_URLProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the Gson, then the OkHttpClient, then the base URL, and builds through
    // the module again; this factory keeps no Retrofit between calls.
    return provideRetrofit(module, gSonProvider.get(), okHttpClientProvider.get(), bASE_URLProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module,
      Provider<Gson> gSonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> bASE_URLProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(module, gSonProvider, okHttpClientProvider, bASE_URLProvider);
  }

  public static Retrofit provideRetrofit(ApplicationModule instance, Gson gSon,
      OkHttpClient okHttpClient, String BASE_URL) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gSon, okHttpClient, BASE_URL), "Cannot return null from a non-@Nullable @Provides method");
  }
}
