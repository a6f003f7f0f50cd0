package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments;

/**
 * A component implementing this fills the injected members of an ExpensesGroupedByCategoryFragment.
 */
public interface ExpensesGroupedByCategoryFragment_GeneratedInjector {
  void injectExpensesGroupedByCategoryFragment(ExpensesGroupedByCategoryFragment expensesGroupedByCategoryFragment);
}
