/*
 * Builds ManagerApprovalViewModel instances. On each call, create() resolves a
 * ManagerApprovalDataProvider from the held provider and passes it to the constructor, so every
 * new view model gets whatever the provider returns at that moment. The SavedStateHandle passed to
 * create() is not used.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.manager_approval.ManagerApprovalDataProvider;

public final class ManagerApprovalViewModel_AssistedFactory implements ViewModelAssistedFactory<ManagerApprovalViewModel> {

  private final Provider<ManagerApprovalDataProvider> managerApprovalDataProvider;

  @Inject
  ManagerApprovalViewModel_AssistedFactory(
      Provider<ManagerApprovalDataProvider> managerApprovalDataProvider) {
    this.managerApprovalDataProvider = managerApprovalDataProvider;
  }


  @Override
  public ManagerApprovalViewModel create(SavedStateHandle handle) {
    return new ManagerApprovalViewModel(managerApprovalDataProvider.get()
    );
  }

}
