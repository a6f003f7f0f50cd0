/*
 * Provides the informer sender-history URL string taken from ApplicationModule; the factory has no
 * inputs of its own.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideInformerSenderHistoryUrlFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInformerSenderHistoryUrlFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInformerSenderHistoryUrl(module);
  }

  public static ApplicationModule_ProvideInformerSenderHistoryUrlFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideInformerSenderHistoryUrlFactory(module);
  }

  /**
   * A null URL from the module makes checkNotNull throw NullPointerException with the fixed
   * message, so consumers of this binding never receive null from this path.
   */
  public static String provideInformerSenderHistoryUrl(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideInformerSenderHistoryUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
