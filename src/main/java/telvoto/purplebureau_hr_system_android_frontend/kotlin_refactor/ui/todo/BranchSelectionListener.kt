/*
 * Dialog listener for branch choice: when done is pressed, it shows the chosen name in the branch
 * field and records its id on the activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppAlertDialog

class BranchSelectionListener internal constructor(private val outer: BranchesObserver) :
    AppAlertDialog.OnDialogButtonsClick {
    override fun onDoneButtonClick(name: String?, chosenItemId: Int) {
        outer.activity.branchEditText.setText(name)
        outer.activity.selectedBranchId = chosenItemId
    }
}
