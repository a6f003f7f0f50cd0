/*
 * Wraps the module's email method as a Dagger Factory and rejects a null result.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the signed-in user's email. The module reads it again on every get().
 */
public final class ApplicationModule_ProvideEmailFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEmailFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Delegates to the static helper, so code holding no factory instance can use the same check.
    return provideEmail(module);
  }

  public static ApplicationModule_ProvideEmailFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideEmailFactory(module);
  }

  public static String provideEmail(ApplicationModule instance) {
    // When no user is loaded the module returns an empty string, which passes this check.
    return Preconditions.checkNotNull(instance.provideEmail(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
