package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments;

/**
 * A component implementing this fills the injected members of an ExpensesGroupedByDateFragment.
 */
public interface ExpensesGroupedByDateFragment_GeneratedInjector {
  void injectExpensesGroupedByDateFragment(ExpensesGroupedByDateFragment expensesGroupedByDateFragment);
}
