/*
 * Turns the module's cache method into a Dagger Factory, pulling a Context from its provider and
 * rejecting a null Cache.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Builds the HTTP cache. The component wraps this factory in a DoubleCheck, so one Cache is shared.
 */
public final class ApplicationModule_ProvideCacheFactory implements Factory<Cache> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCacheFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Each call asks the module for a new Cache, so sharing a single instance relies on the caller
    // keeping the first one.
    return provideCache(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideCacheFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCacheFactory(module, contextProvider);
  }

  public static Cache provideCache(ApplicationModule instance, Context context) {
    // checkNotNull throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
