/*
 * Wraps the module's employee-id method as a Dagger Factory and rejects a null result.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the signed-in employee's id as a string.
 */
public final class ApplicationModule_ProvideEmployeeIdFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEmployeeIdFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Asks the module again on every call, so the current Settings value is returned each time.
    return provideEmployeeId(module);
  }

  public static ApplicationModule_ProvideEmployeeIdFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideEmployeeIdFactory(module);
  }

  public static String provideEmployeeId(ApplicationModule instance) {
    // This message is what appears if the module returns null.
    return Preconditions.checkNotNull(instance.provideEmployeeId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
