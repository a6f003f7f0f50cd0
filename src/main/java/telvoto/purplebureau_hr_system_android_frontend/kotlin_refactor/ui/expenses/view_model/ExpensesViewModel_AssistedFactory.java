/*
 * Builds ExpensesViewModel instances. On each call, create() resolves an ExpensesDataProvider from
 * the held provider and passes it to the constructor, so each view model gets whatever the
 * provider returns at that moment. The SavedStateHandle argument is not used.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.expenses.ExpensesDataProvider;

public final class ExpensesViewModel_AssistedFactory implements ViewModelAssistedFactory<ExpensesViewModel> {

  private final Provider<ExpensesDataProvider> expensesRepository;

  @Inject
  ExpensesViewModel_AssistedFactory(Provider<ExpensesDataProvider> expensesRepository) {
    this.expensesRepository = expensesRepository;
  }


  @Override
  public ExpensesViewModel create(SavedStateHandle handle) {
    return new ExpensesViewModel(expensesRepository.get()
    );
  }

}
