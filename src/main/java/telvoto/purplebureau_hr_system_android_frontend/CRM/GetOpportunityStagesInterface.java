/*
 * Callbacks a view implements for two opportunity stage requests: one loads the stage list and one
 * loads the stages tied to a single opportunity. Both share the loader and error callbacks.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.OpportunityStagesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResultOpportunityStagesResponseModel;

public interface GetOpportunityStagesInterface {

    /**
     * Receives the Disposable of whichever request has just started.
     */
    void showLoadingAnimation(Disposable disposable);

    void hideLoadingAnimation();

    void showErrorMessage(String errorMessage);

    void onError(Throwable throwable);

    /**
     * Delivers the result of the request for the general stage list.
     */
    void onOpportunityStagesLoaded(OpportunityStagesResponseModel opportunityStagesResponseModel);

    /**
     * Delivers the result of the request for one opportunity's stages.
     */
    void onResultOpportunityStagesLoaded(ResultOpportunityStagesResponseModel resultOpportunityStagesResponseModel);

}
