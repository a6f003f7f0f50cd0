package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

/**
 * Retry callback invoked by [ErrorView] when the user taps "Try Again" after a failed deletion.
 * Re-initiates the delete request using the activity's expense ID.
 */
class DeleteRetryCallback(
    private val observer: DeleteObserver
) : ErrorCallBack {
    override fun onClickTryAgain() {
        // Reads the activity's id when the user taps, so the retry deletes whichever expense the
        // activity holds at that moment.
        observer.getActivity().viewModel.getDeletedExpensesResponse(observer.getActivity().id.toString())
    }
}
