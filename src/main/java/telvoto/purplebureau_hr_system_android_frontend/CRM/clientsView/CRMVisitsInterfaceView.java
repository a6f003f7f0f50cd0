/*
 * Callbacks a screen listing client visits implements: it receives loaded visit pages with a flag
 * for appending, toggles its loading animation and reports errors.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.clientsView;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.meetings.ResponseClientVisitsModel;

public interface CRMVisitsInterfaceView {

    void onCRMVisitsLoaded(ResponseClientVisitsModel r2MARequestResponse, boolean loadMore);

    void hideLoadingAnimation();

    void showErrorMessage(Throwable throwable);

    void showLoadingAnimation(Disposable disposable);

}
