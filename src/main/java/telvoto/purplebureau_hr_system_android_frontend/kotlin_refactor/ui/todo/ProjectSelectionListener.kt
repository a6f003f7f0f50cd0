/*
 * Copies the project picked in the choose dialog into the activity's project field and
 * selectedProjectId, which ProjectsResourceObserver reuses as the preselection.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppAlertDialog

class ProjectSelectionListener internal constructor(private val observer: ProjectsResourceObserver) : AppAlertDialog.OnDialogButtonsClick {
    override fun onDoneButtonClick(name: String?, id: Int) {
        observer.activity.projectEditText!!.setText(name)
        observer.activity.selectedProjectId = id
    }
}
