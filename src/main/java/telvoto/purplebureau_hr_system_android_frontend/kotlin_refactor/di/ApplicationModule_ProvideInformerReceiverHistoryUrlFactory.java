/*
 * Wraps the module's received-history URL method as a Dagger Factory and rejects a null result.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the informer receiver history URL string. The module is asked again on every get().
 */
public final class ApplicationModule_ProvideInformerReceiverHistoryUrlFactory implements Factory<String> {
  /**
   * The module instance whose method builds the URL. No Context is injected here because the
   * module reads one itself.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideInformerReceiverHistoryUrlFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInformerReceiverHistoryUrl(module);
  }

  public static ApplicationModule_ProvideInformerReceiverHistoryUrlFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideInformerReceiverHistoryUrlFactory(module);
  }

  public static String provideInformerReceiverHistoryUrl(ApplicationModule instance) {
    // The string is only checked for null here. An empty base still yields a path-only string
    // starting with "/api".
    return Preconditions.checkNotNull(instance.provideInformerReceiverHistoryUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
