/*
 * On try again, asks the view model to reload the clients, for the clients observer to handle.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

internal class ClientRetryCallBack(private val outer: ClientsResourceObserver) : ErrorCallBack {
    override fun onClickTryAgain() {
        outer.activity.viewModel.getClients()
    }
}
