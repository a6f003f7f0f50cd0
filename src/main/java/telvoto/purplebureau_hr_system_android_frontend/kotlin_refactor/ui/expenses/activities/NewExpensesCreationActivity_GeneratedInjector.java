package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities;

/**
 * A component implementing this fills the injected members of a NewExpensesCreationActivity.
 */
public interface NewExpensesCreationActivity_GeneratedInjector {
  void injectNewExpensesCreationActivity(NewExpensesCreationActivity newExpensesCreationActivity);
}
