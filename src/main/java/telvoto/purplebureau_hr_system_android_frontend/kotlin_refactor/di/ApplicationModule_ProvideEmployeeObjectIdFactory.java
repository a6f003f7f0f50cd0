/*
 * Exposes the employee object id from ApplicationModule as an Integer binding, with no null check,
 * because the static helper returns a primitive int.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideEmployeeObjectIdFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEmployeeObjectIdFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideEmployeeObjectId(module);
  }

  public static ApplicationModule_ProvideEmployeeObjectIdFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideEmployeeObjectIdFactory(module);
  }

  /**
   * Called on each get(), where the int result is boxed to Integer.
   */
  public static int provideEmployeeObjectId(ApplicationModule instance) {
    return instance.provideEmployeeObjectId();
  }
}
