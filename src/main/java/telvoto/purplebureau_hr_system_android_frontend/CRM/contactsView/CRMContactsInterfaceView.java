/*
 * Callbacks through which CRMClientContactsPresenter reports a loaded page, loading state and
 * failures. CRMClientContactsActivity implements them.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.contactsView;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.contacts.GetContactsModel;

public interface CRMContactsInterfaceView {

    void onCRMClientsLoaded(GetContactsModel crmContacts, boolean loadMore);

    void hideLoadingAnimation();

    void showErrorMessage(Throwable message);

    void showLoadingAnimation(Disposable disposable);

}
