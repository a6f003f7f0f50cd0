package telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling;

/**
 * Error handling interface for catching errors in views, activities, and fragments
 */

public interface ErrorCallBack {
    /**
     * Called when the user taps the action on an error snackbar or the try-again button on an
     * error dialog.
     */
    void onClickTryAgain();
}
