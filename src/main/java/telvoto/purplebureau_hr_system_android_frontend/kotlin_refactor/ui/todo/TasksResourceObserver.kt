/*
 * Drives the task chooser from the view model's task list load. Loading raises the loading flag.
 * Error lowers it and offers a retry that calls getTasks again. Success lowers it, replaces the
 * activity's id-keyed task map and opens the chooser preselected on selectedTaskId.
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

internal class TasksResourceObserver
/**
 * Instantiates a new Tasks resource observer.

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
            activity.tasksDataMap.clear()
            // The !! throws if a Success carries null data. The old map instance is emptied first,
            // so other holders of it see it empty.
            activity.tasksDataMap = resp.data!!
            activity.isFirstTimeTasks = false
            // Each Success delivered here opens a new dialog, and the pick returns through
            // TaskSelectionListener.
            AppAlertDialog.setupChooseToDoFieldsDialog(activity, R.drawable.ic_group, Settings.getLocal("todo", LabelKeys.todo_select_task, "Select Task"), activity.selectedTaskId, activity.tasksDataMap, TaskSelectionListener(this))
        } else if (resp is Resource.Error) {
            activity.viewModel.loading.value = false
            ErrorView.showInternetErrorDialog(activity, TaskRetryCallback(this))
        } else if (resp is Resource.Loading) {
            activity.viewModel.loading.value = true
        }
    }
}
