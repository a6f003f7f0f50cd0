/*
 * Supplies the account id through Dagger: each get call asks the held ApplicationModule's
 * provideAccountId afresh, keeping no cached value, and the static provideAccountId reaches the
 * module without a factory instance.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideAccountIdFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAccountIdFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int from the module is boxed to Integer here to fit Factory<Integer>.
    return provideAccountId(module);
  }

  public static ApplicationModule_ProvideAccountIdFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAccountIdFactory(module);
  }

  public static int provideAccountId(ApplicationModule instance) {
    return instance.provideAccountId();
  }
}
