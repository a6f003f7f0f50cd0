/*
 * Retry handler that, when the user taps try again, resends the same add-task request held by the
 * observer.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

internal class AddToDoTaskErrorCallBack(private val outer: AddToDoTaskObserver) : ErrorCallBack {
    override fun onClickTryAgain() {
        outer.activity.viewModel.addToDoTask(outer.addTaskObj)
    }
}
