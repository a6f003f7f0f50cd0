/*
 * Retry action for a failed save: it resubmits the observer's model, does nothing if the view
 * model is null, and throws if the model is null.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

class ExpensesAddedRetryCallback(private val owner: ExpensesAddedObserver) : ErrorCallBack{
    override fun onClickTryAgain() {
        owner.activity.viewModel?.addNewExpensesData(owner.expenses!!)
    }
}
