/*
 * Handles each state of the branch list load for AddToDoItemActivity. On success it stores the
 * id-keyed map on the activity and clears isFirstTimeBranches. It then opens a choice dialog that
 * preselects the current selectedBranchId and sends the done button to BranchSelectionListener. On
 * error it shows the internet error dialog with BranchRetryCallBack, which reloads the branches.
 * The loading flag is true only while a Loading state is current.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import androidx.lifecycle.Observer

import java.util.HashMap

import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.ListingResponseData
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppAlertDialog

internal class BranchesObserver(val activity: AddToDoItemActivity) :
    Observer<Resource<HashMap<Int, ListingResponseData>>> {

    override fun onChanged(value: Resource<HashMap<Int, ListingResponseData>>?) {

        when (value) {
            is Resource.Success -> {
                activity.viewModel.loading.value = false
                // The previous map is emptied before the activity's reference is pointed at the
                // new payload, which must be non-null.
                activity.branchesDataMap.clear()
                activity.branchesDataMap = value.data!!
                activity.isFirstTimeBranches = false
                // The dialog is built from the map just stored, so its entries come from this
                // latest response.
                AppAlertDialog.setupChooseToDoFieldsDialog(
                    activity,
                    R.drawable.ic_branch,
                    Settings.getLocal(
                        "todo",
                        LabelKeys.todo_select_branch,
                        "Please, Select a Branch"
                    ),
                    activity.selectedBranchId,
                    activity.branchesDataMap,
                    BranchSelectionListener(this)
                )

            }
            is Resource.Error -> {
                activity.viewModel.loading.value = false
                ErrorView.showInternetErrorDialog(activity, BranchRetryCallBack(this))
            }
            is Resource.Loading -> {
                activity.viewModel.loading.value = true
            }
        }

    }
}
