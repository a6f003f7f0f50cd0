/*
 * Reacts to each state of an add-task request for AddToDoItemActivity and keeps the view model's
 * loading flag in step. A success whose payload is true shows a localized toast and replaces this
 * screen with NewToDoActivity. An error shows an error view with a callback that resends the body
 * kept in addTaskObj. Loading only raises the flag. The observer passes itself to those callbacks
 * so they can reach the activity and the body.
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

internal class AddToDoTaskObserver(
    val activity: AddToDoItemActivity, val addTaskObj: AddEditToDoRequestBody
) : Observer<Resource<Boolean>> {

    override fun onChanged(value: Resource<Boolean>?) {

        when (value) {
            is Resource.Success -> {
                activity.viewModel.loading.value = false
                // The payload must be non-null on success. A false result only clears the loading
                // flag and leaves the form open.
                if (value.data!!) {
                    Toast.makeText(
                        activity, Settings.getLocal(
                            "todo",
                            LabelKeys.todo_task_is_added_successfully,
                            "Task is added successfully"
                        ), Toast.LENGTH_SHORT
                    ).show()
                    val intent = Intent(activity, NewToDoActivity::class.java)
                    activity.startActivity(intent)
                    // Finishing after starting the list screen takes the form off the back stack.
                    activity.finish()
                }
            }
            is Resource.Error -> {
                activity.viewModel.loading.value = false
                // With an exception, the exception-aware error view and retry callback are used.
                // Otherwise the message text is shown with the other callback.
                if (value.exception != null) {
                    ErrorView.show(
                        activity,
                        activity.viewLayout,
                        value.exception,
                        AddToDoTaskRetryCallBack(this)
                    )
                } else {
                    ErrorView.show(
                        activity.viewLayout, value.message, AddToDoTaskErrorCallBack(this)
                    )
                }
            }
            is Resource.Loading -> {
                activity.viewModel.loading.value = true
            }
        }
    }
}
