package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnRequesDatatListener

/**
 * Handles paginated search requests within the clients spinner dialog.
 * Requests the given page of visit clients from the view model.
 */
class ClientsPageRequestListener(
    private val parent: ClientsSpinnerClickListener
) : OnRequesDatatListener {
    override fun requestData(page: String, searchKey: String?) {
        // Passes page and search key through unchanged. Results come back through
        // visitsClientsLiveData, not as a return value.
        parent.activity.viewModel.getVisitsClients(page, searchKey)
    }
}
