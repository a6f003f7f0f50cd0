/*
 * Wraps the module's token method as a Dagger Factory and rejects a null result.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the signed-in user's authentication token. The module reads it again on every get().
 */
public final class ApplicationModule_ProvideTokenFactory implements Factory<String> {
  /**
   * The module that holds the token method. The factory keeps no token of its own.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideTokenFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideToken(module);
  }

  public static ApplicationModule_ProvideTokenFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTokenFactory(module);
  }

  /**
   * The module already turns a missing user into an empty string, so this check does not fire for
   * a signed-out user.
   */
  public static String provideToken(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideToken(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
