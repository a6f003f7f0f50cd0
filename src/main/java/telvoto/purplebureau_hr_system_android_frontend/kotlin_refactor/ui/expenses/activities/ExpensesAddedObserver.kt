/*
 * Handles the result of saving a new expense. On success it shows a toast with the saved label and
 * closes the activity. On error it clears the view model's loading flag and shows an error view
 * whose retry resends the same model. Loading and any other states are ignored here, so this
 * observer never sets the loading flag.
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

class ExpensesAddedObserver(val activity: NewExpensesCreationActivity, val expenses: NewExpensesModel?) : Observer<Resource<ExpensesResponse?>> {

        override fun onChanged(response: Resource<ExpensesResponse?>) {
            if (response is Resource.Success<*>) {
                Toast.makeText(
                    activity, Settings.getLocal(
                        "expenses",
                        LabelKeys.Expenses_saved, "Saved"
                    ), Toast.LENGTH_LONG
                ).show()
                activity.finish()
            } else if (response is Resource.Error) {
                activity.viewModel!!.loading!!.value = false
                // The retry callback keeps a reference to this observer so it can reach the
                // activity and the expenses model again.
                ErrorView.show(
                    activity,
                    activity.scrollView,
                    response.exception,
                    ExpensesAddedRetryCallback(this)
                )
            }
        }

    }
