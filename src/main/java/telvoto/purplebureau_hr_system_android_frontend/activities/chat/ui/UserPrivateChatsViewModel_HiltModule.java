/*
 * Adds UserPrivateChatsViewModel_AssistedFactory to Dagger's map of ViewModelAssistedFactory
 * instances, keyed by the view model's fully qualified class name.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UserPrivateChatsViewModel_HiltModule {
  /**
   * The string key must match the view model's class name exactly, or a lookup by that class name
   * will not find this factory.
   */
  @Binds
  @IntoMap
  @StringKey("telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserPrivateChatsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(UserPrivateChatsViewModel_AssistedFactory factory);
}
