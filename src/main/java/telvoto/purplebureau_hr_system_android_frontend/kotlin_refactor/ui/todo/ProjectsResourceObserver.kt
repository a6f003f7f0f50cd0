/*
 * Drives the project chooser from the view model's project list load. Loading raises the loading
 * flag. Error lowers it and offers a retry that calls getProjects again. Success lowers it,
 * replaces the activity's id-keyed project map and opens the chooser preselected on
 * selectedProjectId.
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

internal class ProjectsResourceObserver
/**
 * Instantiates a new Projects resource observer.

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
            activity.projectsDataMap.clear()
            // The !! throws if a Success carries null data. The previous map has already been
            // cleared on the line above.
            activity.projectsDataMap = resp.data!!
            // This flag is cleared only here, so an Error or Loading state leaves it unchanged.
            activity.isFirstTimeProjects = false
            // Each Success delivered here opens a new dialog, and the pick returns through
            // ProjectSelectionListener.
            AppAlertDialog.setupChooseToDoFieldsDialog(activity, R.drawable.ic_client, Settings.getLocal("todo", LabelKeys.todo_select_project, "Select Project"), activity.selectedProjectId, activity.projectsDataMap, ProjectSelectionListener(this))
        } else if (resp is Resource.Error) {
            activity.viewModel.loading.value = false
            ErrorView.showInternetErrorDialog(activity, ProjectRetryCallback(this))
        } else if (resp is Resource.Loading) {
            activity.viewModel.loading.value = true
        }
    }
}
