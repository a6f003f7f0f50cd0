package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

internal class ProjectRetryCallback
/**
 * Instantiates a new Projects retry callback.

 * @param observer the observer
 */
(
        /**
         * The Observer.
         */
        private val observer: ProjectsResourceObserver
) : ErrorCallBack {
    // Try again on the internet error dialog requests the projects again through the view model.
    override fun onClickTryAgain() {
        observer.activity.viewModel.getProjects()
    }
}
