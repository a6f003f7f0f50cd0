/*
 * Dialog listener for category choice: on done, it writes the chosen name into the category field
 * and stores its id as selectedCategoryId on the activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppAlertDialog

class CategorySelectionListener internal constructor(private val outer: CategoriesObserver) :
    AppAlertDialog.OnDialogButtonsClick {
    override fun onDoneButtonClick(name: String?, chosenItemId: Int) {
        outer.activity.categoryEditText.setText(name)
        outer.activity.selectedCategoryId = chosenItemId
    }
}
