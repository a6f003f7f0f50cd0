/*
 * Handles the result of editing an expense. Every response first clears the loading flag. Success
 * shows the saved toast and closes the activity, an error shows an error view whose retry resends
 * the edit, and a Loading state sets the flag back to true.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.widget.Toast
import androidx.lifecycle.Observer
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse
import telvoto.purplebureau_hr_system_android_frontend.models.NewExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView

class ExpensesEditedObserver(val activity: NewExpensesCreationActivity, val expenses: NewExpensesModel?):Observer<Resource<ExpensesResponse?>> {

    override fun onChanged(response: Resource<ExpensesResponse?>) {
        activity.viewModel!!.loading!!.value=false
        if (response is Resource.Success<*>) {

            Toast.makeText(
                activity, Settings.getLocal(
                    "expenses",
                    LabelKeys.Expenses_saved, "Saved"
                ), Toast.LENGTH_LONG
            ).show()
            activity.finish()
        } else if (response is Resource.Error) {
            activity.viewModel!!.loading!!.value=false
            ErrorView.show(
                activity,
                activity.scrollView,
                response.exception,
                ExpensesEditedRetryCallback(this)
            )
        }else if (response is Resource.Loading) {
           // Because the flag is cleared at the top, Loading must set it again, or the progress
           // state would drop while the request runs.
           activity.viewModel!!.loading!!.value=true
        }
    }
}
