/*
 * Binds ExpensesViewModel_AssistedFactory into a String-keyed map of ViewModelAssistedFactory
 * entries. The key is a literal copy of ExpensesViewModel's fully qualified name, so renaming or
 * moving that class leaves the key unchanged.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ExpensesViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model.ExpensesViewModel")
  public ViewModelAssistedFactory<? extends ViewModel> bind(
      ExpensesViewModel_AssistedFactory factory);
}
