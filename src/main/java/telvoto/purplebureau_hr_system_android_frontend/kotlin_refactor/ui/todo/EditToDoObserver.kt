/*
 * Handles each state of a task edit for AddToDoItemActivity and keeps the view model's loading
 * flag in step. A success carrying a non-null body shows a localized toast, starts NewToDoActivity
 * and finishes this screen. Any error, whatever its cause, shows the internal server dialog with
 * EditToDoRetryCallBack, which resends editTaskObj. Loading only raises the flag.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.Observer

import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.AddEditToDoRequestBody
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView

internal class EditToDoObserver(
    val activity: AddToDoItemActivity, val editTaskObj: AddEditToDoRequestBody
) : Observer<Resource<AddEditToDoRequestBody>> {

    override fun onChanged(value: Resource<AddEditToDoRequestBody>?) {
        when (value) {
            is Resource.Success -> {
                activity.viewModel.loading.value = false
                // A success with a null body only clears the loading flag and keeps the user on
                // this screen.
                if (value.data != null) {
                    Toast.makeText(
                        activity, Settings.getLocal(
                            "todo",
                            LabelKeys.todo_task_is_edited_successfully,
                            "task is edited successfully"
                        ), Toast.LENGTH_SHORT
                    ).show()
                    val intent = Intent(activity, NewToDoActivity::class.java)
                    activity.startActivity(intent)
                    // Finishing after starting the list screen takes the edit form off the back
                    // stack.
                    activity.finish()
                }
            }
            is Resource.Error -> {
                activity.viewModel.loading.value = false
                ErrorView.showInternalServerDialog(activity, EditToDoRetryCallBack(this))
            }
            is Resource.Loading -> {
                activity.viewModel.loading.value = true
            }
        }
    }
}
