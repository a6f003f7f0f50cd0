/*
 * Hands out the Gson instance configured by ApplicationModule, needing no other dependencies, and
 * throws NullPointerException if the module returns null.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGSonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGSonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGSon(module);
  }

  public static ApplicationModule_ProvideGSonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGSonFactory(module);
  }

  /**
   * Invoked anew on each get(), so this factory keeps no Gson between calls.
   */
  public static Gson provideGSon(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideGSon(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
