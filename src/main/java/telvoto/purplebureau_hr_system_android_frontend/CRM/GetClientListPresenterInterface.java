/*
 * Callbacks a view implements to follow a client list request: loader shown and hidden, the loaded
 * clients, or the error that ended it.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientsResponseModel;

public interface GetClientListPresenterInterface {

    /**
     * Receives the request's Disposable at the moment the request starts.
     */
    void showLoadingAnimation(Disposable disposable);

    void hideLoadingAnimation();

    void showErrorMessage(String errorMessage);

    void onError(Throwable throwable);


    void onClientsListLoaded(ClientsResponseModel clientsResponseModel);
}
