/*
 * Callbacks used by CRMOpportunityDetailsPresenter: one each for a created, an updated and a
 * fetched-by-id opportunity, plus loading and error hooks. Errors arrive as ready-to-show text
 * rather than exceptions.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.opportunityView;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.AddOpportunityResponseData;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.GetOpportunityByIDModel;

public interface CRMAddOpportunityInterfaceView {

    void onOpportunityAddedSuccessfully(AddOpportunityResponseData addOpportunityResponseData);
    void onOpportunityUpdated(AddOpportunityResponseData addOpportunityResponseData);
    void onOpportunityByIDLoaded(GetOpportunityByIDModel responseByIDCRMOpportunityModel);

    void hideLoadingAnimation();

    /**
     * The text is chosen by the presenter from the error type: the HTTP message, a network-error
     * string or a generic server-error string.
     */
    void showErrorMessage(String message);

    void showLoadingAnimation(Disposable disposable);

}
