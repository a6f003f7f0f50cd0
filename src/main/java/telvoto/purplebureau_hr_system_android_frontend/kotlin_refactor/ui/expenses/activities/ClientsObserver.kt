package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import androidx.lifecycle.Observer
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView

/**
 * Observer that handles client list loading results for the search spinner dialog.
 * On success, populates the spinner with client data.
 * On error, shows error UI on the parent activity.
 */
class ClientsObserver(
    private val parent: ClientsSpinnerClickListener
) : Observer<Resource<PurplevisitsClientsResponse?>> {

    override fun onChanged(resource: Resource<PurplevisitsClientsResponse?>) {
        // Clears the shared loading flag before handling any state. A Loading result gets no other
        // handling.
        parent.activity.viewModel.loading.setValue(false)
        if (resource is Resource.Success) {
            // Each batch of clients goes to the dialog together with the total page count from the
            // response's pagination meta.
            parent.spinnerSearchFragment.onDataCapture(
                resource.data?.data,
                resource.data?.meta?.pagination!!.total_pages.toInt()
            )
        } else if (resource is Resource.Error) {
            // Unlike deletion errors, neither branch here passes a retry callback.
            if (resource.exception != null) {
                ErrorView.show(
                    parent.activity, parent.activity.scrollView, resource.exception, null
                )
            } else {
                ErrorView.show(parent.activity.scrollView, resource.message, null)
            }
        }
    }
}
