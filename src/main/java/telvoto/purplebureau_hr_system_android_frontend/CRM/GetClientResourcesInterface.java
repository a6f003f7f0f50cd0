/*
 * Callbacks a view implements to follow a client sources request: loader shown and hidden, the
 * loaded sources, or the error that ended it.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientSourcesResponseModel;

public interface GetClientResourcesInterface {

    /**
     * Receives the request's Disposable when the request starts.
     */
    void showLoadingAnimation(Disposable disposable);

    void hideLoadingAnimation();

    void showErrorMessage(String errorMessage);

    void onError(Throwable throwable);

    void onClientResourcesLoaded(ClientSourcesResponseModel clientSourcesResponseModel);
}
