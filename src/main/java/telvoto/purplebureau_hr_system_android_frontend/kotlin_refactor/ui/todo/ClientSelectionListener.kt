/*
 * Dialog listener for client choice: on done, it writes the chosen name into the client field and
 * stores its id as selectedClientId on the activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppAlertDialog

class ClientSelectionListener internal constructor(private val outer: ClientsResourceObserver) :
    AppAlertDialog.OnDialogButtonsClick {
    override fun onDoneButtonClick(name: String?, chosenItemId: Int) {
        outer.activity.clientEditText.setText(name)
        outer.activity.selectedClientId = chosenItemId
    }
}
