/*
 * Writes the task picked in the choose dialog into the activity's task field and selectedTaskId,
 * which TasksResourceObserver reuses as the preselection.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppAlertDialog

class TaskSelectionListener internal constructor(private val observer: TasksResourceObserver) : AppAlertDialog.OnDialogButtonsClick {
    override fun onDoneButtonClick(name: String?, id: Int) {
        observer.activity.tasksEditText!!.setText(name)
        observer.activity.selectedTaskId = id
    }
}
