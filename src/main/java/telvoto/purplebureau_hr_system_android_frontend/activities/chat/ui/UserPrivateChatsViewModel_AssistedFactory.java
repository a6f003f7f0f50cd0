/*
 * Builds UserPrivateChatsViewModel with an employeeObjectId taken from an injected
 * Provider<Integer>.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UserPrivateChatsViewModel_AssistedFactory implements ViewModelAssistedFactory<UserPrivateChatsViewModel> {
  private final Provider<Integer> employeeObjectId;

  @Inject
  UserPrivateChatsViewModel_AssistedFactory(Provider<Integer> employeeObjectId) {
    this.employeeObjectId = employeeObjectId;
  }

  @Override
  public UserPrivateChatsViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used. The provider is read on each create call, so each view
    // model gets the value current at that moment.
    return new UserPrivateChatsViewModel(employeeObjectId.get());
  }
}
