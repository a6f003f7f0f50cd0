package telvoto.purplebureau_hr_system_android_frontend.base;

import io.reactivex.disposables.Disposable;

/**
 * What a presenter may ask of its screen while a request runs: show progress for the request it
 * has subscribed (the disposable lets the screen cancel it), hide it again, or show an error text.
 */
public interface BaseInterfaceView {

    void hideLoadingAnimation();

    void showErrorMessage(String message);

    void showLoadingAnimation(Disposable disposable);
}
