/*
 * Supplies a device string to the dependency graph by asking the ApplicationModule for it, using a
 * Context taken from the injected provider, and rejects a null result.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDeviceFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDeviceFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDevice(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDeviceFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDeviceFactory(module, contextProvider);
  }

  /**
   * Takes no values from providers, so a caller that already holds a Context can call it directly.
   * A null from the module makes checkNotNull throw NullPointerException with the fixed message.
   */
  public static String provideDevice(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDevice(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
