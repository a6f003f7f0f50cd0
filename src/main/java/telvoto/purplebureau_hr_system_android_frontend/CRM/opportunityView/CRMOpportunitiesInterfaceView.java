/*
 * Callbacks used by CRMOpportunitiesPresenter for a loaded page, including a single search
 * selection. They also report a deletion by its list position, plus loading and errors, which
 * arrive as the raw Throwable.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.opportunityView;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseCRMOpportunitiesModel;

public interface CRMOpportunitiesInterfaceView {
    void onCRMOpportunitiesLoaded(ResponseCRMOpportunitiesModel crmOpportunitiesResponse, boolean loadMore);

    void onCRMOpportunityDeleted(int position);

    void hideLoadingAnimation();

    void showErrorMessage(Throwable message);

    void showLoadingAnimation(Disposable disposable);

}
