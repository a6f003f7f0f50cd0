/*
 * Callbacks that CRMPresenter uses to hand client pages, loading-bar state and errors back to a
 * screen; CRMClientsFragment implements them.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.clientsView;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.clients_pileline_models.PipelineClientResponseModel;

public interface CRMInterfaceView {
    void onCRMClientsLoaded(PipelineClientResponseModel crmClient, boolean loadMore);

    void hideLoadingAnimation();

    void showErrorMessage(String message);

    void showErrorMessage(Throwable throwable);

    void showLoadingAnimation(Disposable disposable);
}
