package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnItemSelectedListener
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse

/**
 * Handles client item selection from the search spinner dialog.
 * Updates the activity UI and stores the selected client ID.
 */
class ClientSelectedListener(
    private val parent: ClientsSpinnerClickListener
) : OnItemSelectedListener<PurplevisitsClientsResponse.Data> {

    override fun onItemSelected(selectedItem: PurplevisitsClientsResponse.Data?) {
        parent.activity.clientData = selectedItem
        // A null selection, or a client with no name, still replaces clientData but leaves the
        // label and clientID as they were.
        if (parent.activity.clientData != null && parent.activity.clientData!!.name != null) {
            parent.activity.txtClientValue!!.text = parent.activity.clientData!!.name
            parent.activity.clientID = parent.activity.clientData!!.id.toInt()
        }
    }
}
