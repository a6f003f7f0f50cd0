/*
 * Callbacks a view implements for two service requests: the full list of service groups and a
 * single service looked up by ID. Both results use the ServicesGroupsResponseModel type.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ServicesGroupsResponseModel;

public interface GetServicesGroupsInterface {

    /**
     * Receives the Disposable of whichever request has just started.
     */
    void showLoadingAnimation(Disposable disposable);

    void hideLoadingAnimation();

    void showErrorMessage(String errorMessage);

    void onError(Throwable throwable);

    void onServicesGroupsLoaded(ServicesGroupsResponseModel servicesGroupsResponseModel);

    /**
     * Gets the lookup by ID, even though its type matches the group list.
     */
    void onServicesByIDLoaded(ServicesGroupsResponseModel servicesByIDResponseModel);
}
