/*
 * Binds ManagerApprovalViewModel_AssistedFactory into a String-keyed map of
 * ViewModelAssistedFactory entries. The key is a literal copy of ManagerApprovalViewModel's fully
 * qualified name, so renaming or moving that class does not update it.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ManagerApprovalViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model.ManagerApprovalViewModel")
  public ViewModelAssistedFactory<? extends ViewModel> bind(
      ManagerApprovalViewModel_AssistedFactory factory);
}
