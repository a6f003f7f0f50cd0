/*
 * Handles each state of the delete-expense result. Success shows a localized toast and finishes
 * the activity. An error with an exception shows an error view whose retry goes through
 * DeleteRetryCallback. An error without one shows only the message. Loading turns the loading flag
 * on.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.widget.Toast
import androidx.lifecycle.Observer
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.expenses.DeleteResponse
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView

/**
 * Observer that handles the expense deletion response.
 * On success, shows a toast and closes the activity.
 * On error, shows the appropriate error UI with retry support.
 */
class DeleteObserver(
    private val activity: NewExpensesCreationActivity
) : Observer<Resource<DeleteResponse?>> {

    /**
     * Exposed so DeleteRetryCallback can reach the activity's view model and expense id when it
     * retries.
     */
    fun getActivity(): NewExpensesCreationActivity = activity

    override fun onChanged(response: Resource<DeleteResponse?>) {
        // Loading is cleared on every emission, and only the Loading branch sets it back to true.
        activity.viewModel.loading.setValue(false)
        if (response is Resource.Success) {
            Toast.makeText(
                activity,
                Settings.getLocal(
                    "expenses_deleted_successfully",
                    "Expenses deleted successfully"
                ),
                Toast.LENGTH_LONG
            ).show()
            activity.finish()
        } else if (response is Resource.Error) {
            if (response.exception != null) {
                // The retry callback is given this observer, so it can call the delete request
                // again for the same activity.
                ErrorView.show(activity, activity.scrollView, response.exception,
                    DeleteRetryCallback(this))
            } else {
                ErrorView.show(activity.scrollView, response.message, null)
            }
        } else if (response is Resource.Loading) {
            activity.viewModel.loading.setValue(true)
        }
    }
}
