/*
 * Hilt wiring for the private chats activity. onCreate fills the subclass's injected members from
 * a component that a lazily created ActivityComponentManager supplies, and only then lets
 * BSActivity run its own creation. The default ViewModel factory is replaced by Hilt's whenever
 * Hilt supplies one.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_UserPrivateChatsActivity extends BSActivity<BaseViewModel> implements GeneratedComponentManager<Object> {
  /**
   * Volatile for the double-checked creation in componentManager, which creates the manager only
   * once per activity.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_UserPrivateChatsActivity() {
    super();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so injected fields are already set while BSActivity's
    // onCreate runs and fragments are restored.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Unchecked casts: the component must implement the private-chats injector, and this object must
   * be a UserPrivateChatsActivity.
   */
  protected void inject() {
    ((UserPrivateChatsActivity_GeneratedInjector) generatedComponent()).injectUserPrivateChatsActivity(UnsafeCasts.<UserPrivateChatsActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wins when it is non-null; otherwise the inherited default factory is
    // returned.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
