/*
 * On try again, asks the view model to load the categories again, which CategoriesObserver then
 * handles.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

internal class CategoryRetryCallBack(private val outer: CategoriesObserver) : ErrorCallBack {
    override fun onClickTryAgain() {
        outer.activity.viewModel.getCategories()
    }
}
