/*
 * Removes the photo from an existing expense when its remove control is clicked. It clears the
 * photo text field, closes the photo dialog and shows a progress dialog. It then asks the
 * activity's view model to update the expense under the activity's id with a transaction whose
 * photo is null. It observes the view model's removal LiveData to react to the result: a toast on
 * success, an error view with a retry on failure, and the loading flag while pending.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.app.Dialog
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse
import telvoto.purplebureau_hr_system_android_frontend.models.NewExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog

internal class PhotoRemoveClickListener(private val activity: NewExpensesCreationActivity,
                                        private val viewPhotoDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.txtPhotoValue!!.setText("");
        viewPhotoDialog.dismiss()

        activity.notCancelableDialog=AppProgressDialog.show(activity,null, null, false,true)

        val newTransaction = NewExpensesModel()


        // An empty photo on the transaction tells the server to remove the stored one
        val expensesTransaction = newTransaction.ExpensesTransaction()
        expensesTransaction.setPhoto(null)
        newTransaction.setExpensesTransaction(expensesTransaction)

        // The request is sent before the observer is attached, so the result reaches the code
        // below through the LiveData, tied to the activity's lifecycle.
        activity.getViewModel().getRemovedExpensesPhotoResponse(activity.id.toString(), newTransaction)
        activity.getViewModel().getRemovedExpensesPhotoResponseMutableLiveData().observe(activity, Observer<Resource<ExpensesResponse?>?> { resource ->
            activity.getViewModel().loading.value= false

            when (resource) {
                is Resource.Success -> {
                    // A success with null data shows no toast.
                    if (resource.data != null) {
                        Toast.makeText(activity, "photo removed successfully", Toast.LENGTH_SHORT).show()
                    }
                }
                is Resource.Error -> {
                    if (resource.exception != null) {
                        ErrorView.show(activity, activity.scrollView, resource.exception, object : ErrorCallBack {
                            override fun onClickTryAgain() {
                                // The retry resends the same newTransaction, and its result
                                // arrives in this same observer.
                                activity.getViewModel().getRemovedExpensesPhotoResponse(activity.id.toString(), newTransaction)
                            }
                        })
                    } else {
                        // Without an exception, only the message is shown, and no retry is
                        // offered.
                        ErrorView.show(activity.scrollView, resource.message, null)
                    }
                }
                is Resource.Loading -> {
                    activity.getViewModel().loading.value= true

                }
            }
        })

    }

}
