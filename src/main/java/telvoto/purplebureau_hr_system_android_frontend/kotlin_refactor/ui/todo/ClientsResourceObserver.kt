/*
 * Reacts to each state of the client list load for AddToDoItemActivity. Loading turns on the view
 * model's loading flag. Error turns it off and shows an internet error dialog. Success turns it
 * off, stores the id-keyed map on the activity and opens the client chooser. Both the chooser's
 * ClientSelectionListener and the retry callback receive this observer and reach the activity
 * through its public activity field.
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

internal class ClientsResourceObserver
/**
 * Instantiates a new Clients resource observer.

 * @param activity the activity
 */
(
        /**
         * The Activity.
         */
        val activity: AddToDoItemActivity
) : Observer<Resource<HashMap<Int, ListingResponseData>>> {
    override fun onChanged(resp: Resource<HashMap<Int, ListingResponseData>>) {
        if (resp is Resource.Success) {
            activity.viewModel.loading.value = false
            // The old map instance is emptied before the field is repointed, so any other holder
            // of that reference sees it empty.
            activity.clientsDataMap.clear()
            // The !! throws if a Success carries null data.
            activity.clientsDataMap = resp.data!!
            activity.isFirstTimeClients = false
            AppAlertDialog.setupChooseToDoFieldsDialog(activity, R.drawable.ic_client, Settings.getLocal("todo", LabelKeys.todo_select_client, "Select Client"), activity.selectedClientId, activity.clientsDataMap, ClientSelectionListener(this))
        } else if (resp is Resource.Error) {
            activity.viewModel.loading.value = false
            ErrorView.showInternetErrorDialog(activity, ClientRetryCallBack(this))
        } else if (resp is Resource.Loading) {
            activity.viewModel.loading.value = true
        }
    }
}
