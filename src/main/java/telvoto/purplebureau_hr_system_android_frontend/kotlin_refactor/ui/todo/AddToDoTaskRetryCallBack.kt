/*
 * Retry handler that resends the observer's stored add-task body through the view model when try
 * again is tapped.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

internal class AddToDoTaskRetryCallBack(private val outer: AddToDoTaskObserver) : ErrorCallBack {
    override fun onClickTryAgain() {
        outer.activity.viewModel.addToDoTask(outer.addTaskObj)
    }
}
