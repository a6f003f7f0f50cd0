/*
 * On try again, resends the stored edit body for the activity's current task id through the view
 * model's editTasks.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

internal class EditToDoRetryCallBack(private val outer: EditToDoObserver) : ErrorCallBack {
    override fun onClickTryAgain() {
        outer.activity.viewModel.editTasks(outer.activity.task.id, outer.editTaskObj)
    }
}
