/*
 * Copies the group picked in the choose dialog into the activity's group field and
 * selectedGroupId, which GroupsResourceObserver passes back as the preselection.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppAlertDialog

class GroupSelectionListener internal constructor(private val observer: GroupsResourceObserver) : AppAlertDialog.OnDialogButtonsClick {
    override fun onDoneButtonClick(name: String?, id: Int) {
        observer.activity.groupEditText!!.setText(name)
        observer.activity.selectedGroupId = id
    }
}
