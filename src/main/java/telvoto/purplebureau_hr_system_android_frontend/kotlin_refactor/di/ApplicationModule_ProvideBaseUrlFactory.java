/*
 * Hands the module's base URL method a fresh application Context from its provider and refuses a
 * null result.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the company server's base URL, read again from the stored domain on every get().
 */
public final class ApplicationModule_ProvideBaseUrlFactory implements Factory<String> {
  private final ApplicationModule module;

  /**
   * Supplies the application Context that is passed into the module.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideBaseUrlFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(module, contextProvider.get());
  }

  /**
   * Used by the generated component to wire this binding.
   */
  public static ApplicationModule_ProvideBaseUrlFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideBaseUrlFactory(module, contextProvider);
  }

  public static String provideBaseUrl(ApplicationModule instance, Context context) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // flowing on into Retrofit.
    return Preconditions.checkNotNull(instance.provideBaseUrl(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
