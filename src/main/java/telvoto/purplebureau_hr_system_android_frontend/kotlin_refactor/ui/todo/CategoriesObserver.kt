/*
 * Handles each state of the category list load for AddToDoItemActivity. On success it stores the
 * id-keyed map on the activity and clears isFirstTimeCategories. It then opens a choice dialog
 * that preselects selectedCategoryId, and the dialog's done button goes to
 * CategorySelectionListener. On error it shows the internet error dialog with
 * CategoryRetryCallBack, which reloads the categories. Loading raises the view model's flag, and
 * both end states lower it.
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

internal class CategoriesObserver(val activity: AddToDoItemActivity) :
    Observer<Resource<HashMap<Int, ListingResponseData>>> {

    override fun onChanged(value: Resource<HashMap<Int, ListingResponseData>>?) {
        when (value) {
            is Resource.Success -> {
                activity.viewModel.loading.value = false
                // The old map is emptied, then replaced by the new payload, which must be
                // non-null.
                activity.categoriesDataMap.clear()
                activity.categoriesDataMap = value.data!!
                activity.isFirstTimeCategories = false
                // The dialog reads the map just assigned, so it lists only this response's
                // categories.
                AppAlertDialog.setupChooseToDoFieldsDialog(
                    activity,
                    R.drawable.ic_category,
                    Settings.getLocal(
                        "todo", LabelKeys.todo_select_category, "Select Category"
                    ),
                    activity.selectedCategoryId,
                    activity.categoriesDataMap,
                    CategorySelectionListener(this)
                )
            }
            is Resource.Error -> {
                activity.viewModel.loading.value = false
                ErrorView.showInternetErrorDialog(activity, CategoryRetryCallBack(this))
            }
            is Resource.Loading -> {
                activity.viewModel.loading.value = true
            }
        }
    }
}
