/*
 * On try again, asks the view model to load the branches again, which BranchesObserver then
 * handles.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

internal class BranchRetryCallBack(private val outer: BranchesObserver) : ErrorCallBack {
    override fun onClickTryAgain() {
        outer.activity.viewModel.getBranches()
    }
}
