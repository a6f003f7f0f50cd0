package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities;

/**
 * A component implementing this fills the injected members of an ExpensesActivity.
 */
public interface ExpensesActivity_GeneratedInjector {
  void injectExpensesActivity(ExpensesActivity expensesActivity);
}
