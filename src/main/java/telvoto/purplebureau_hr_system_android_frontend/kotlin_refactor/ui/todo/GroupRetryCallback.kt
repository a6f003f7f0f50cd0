package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

internal class GroupRetryCallback
/**
 * Instantiates a new Groups retry callback.

 * @param observer the observer
 */
(
        /**
         * The Observer.
         */
        private val observer: GroupsResourceObserver
) : ErrorCallBack {
    // Try again on the internet error dialog requests the groups again through the view model.
    override fun onClickTryAgain() {
        observer.activity.viewModel.getGroups()
    }
}
