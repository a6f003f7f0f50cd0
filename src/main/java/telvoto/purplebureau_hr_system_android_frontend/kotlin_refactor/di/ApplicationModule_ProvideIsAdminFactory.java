/*
 * Exposes the admin flag from ApplicationModule as a Boolean binding, boxing the primitive result
 * in get().
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideIsAdminFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIsAdminFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsAdmin(module);
  }

  public static ApplicationModule_ProvideIsAdminFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideIsAdminFactory(module);
  }

  /**
   * There is no null check here because a primitive boolean cannot be null, unlike the object
   * bindings in the other factories.
   */
  public static boolean provideIsAdmin(ApplicationModule instance) {
    return instance.provideIsAdmin();
  }
}
