/*
 * Retry action for a failed edit: it resends the observer's model with the activity's id as a
 * string, and throws if the model is null.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

class ExpensesEditedRetryCallback(private val owner: ExpensesEditedObserver):ErrorCallBack{
    override fun onClickTryAgain() {
        owner.activity.viewModel?.editExpensesData(owner.expenses!!, owner.activity.id.toString())
    }
}
