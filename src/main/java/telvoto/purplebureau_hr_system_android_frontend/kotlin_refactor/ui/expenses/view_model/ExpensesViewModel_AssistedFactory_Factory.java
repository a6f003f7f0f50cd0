/*
 * Supplies ExpensesViewModel_AssistedFactory objects. get() passes the provider itself to
 * newInstance, not a resolved ExpensesDataProvider, so the data provider is only resolved later,
 * inside the assisted factory's create(). Each get() builds a new assisted factory. create() and
 * newInstance are static wrappers around the two constructors.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.expenses.ExpensesDataProvider;

public final class ExpensesViewModel_AssistedFactory_Factory implements Factory<ExpensesViewModel_AssistedFactory> {
  private final Provider<ExpensesDataProvider> expensesRepositoryProvider;

  public ExpensesViewModel_AssistedFactory_Factory(
      Provider<ExpensesDataProvider> expensesRepositoryProvider) {
    this.expensesRepositoryProvider = expensesRepositoryProvider;
  }

  @Override
  public ExpensesViewModel_AssistedFactory get() {
    return newInstance(expensesRepositoryProvider);
  }

  public static ExpensesViewModel_AssistedFactory_Factory create(
      Provider<ExpensesDataProvider> expensesRepositoryProvider) {
    return new ExpensesViewModel_AssistedFactory_Factory(expensesRepositoryProvider);
  }

  public static ExpensesViewModel_AssistedFactory newInstance(
      Provider<ExpensesDataProvider> expensesRepository) {
    return new ExpensesViewModel_AssistedFactory(expensesRepository);
  }
}
