/*
 * Fetches one page of a client's contacts from CRMRepository on a new thread and delivers the
 * response on the Android main thread to CRMContactsInterfaceView. Each request's subscription is
 * added to a CompositeDisposable created per presenter. Only first-time requests show the loading
 * animation when subscribed. Every request hides it when finished, and failures also go through
 * processError.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.contactsView;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.Datum;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.contacts.GetContactsModel;

public class CRMClientContactsPresenter {
    private CRMContactsInterfaceView crmContactsInterfaceView;
    private CompositeDisposable compositeDisposable;
    private CRMClientContactsActivity context;
    private Datum datum;

    public CRMClientContactsPresenter(CRMContactsInterfaceView crmContactsInterfaceView, CRMClientContactsActivity context) {
        this.crmContactsInterfaceView = crmContactsInterfaceView;
        // A fresh CompositeDisposable is made here, unlike the opportunity presenters, which
        // receive one from their caller.
        compositeDisposable = new CompositeDisposable();
        this.context = context;
    }

    /**
     * loadMore is passed unchanged to onCRMClientsLoaded. firstTime only decides whether
     * showLoadingAnimation runs on subscribe.
     */
    public void getCRMContacts(Context context, String clientID, String page, boolean loadMore, boolean firstTime) {
        // A new repository instance is made for each request.
        CRMRepository crmRepository = new CRMRepository();
        if (firstTime) {
            compositeDisposable.add(crmRepository.getContacts(context, clientID, page)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(crmContactsInterfaceView::showLoadingAnimation)
                    .doFinally(crmContactsInterfaceView::hideLoadingAnimation)
                    .subscribe(crmResponse -> crmContactsInterfaceView.onCRMClientsLoaded(crmResponse, loadMore), this::processError)
            );
        } else {
            compositeDisposable.add(crmRepository.getContacts(context, clientID, page)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(crmContactsInterfaceView::hideLoadingAnimation)
                    .subscribe(crmResponse -> crmContactsInterfaceView.onCRMClientsLoaded(crmResponse, loadMore), this::processError)
            );
        }
    }

    /**
     * On failure the loading animation is hidden here and again by doFinally. Setting the
     * activity's progress bar to GONE twice has no further effect.
     */
    private void processError(Throwable throwable) {
        crmContactsInterfaceView.hideLoadingAnimation();
        crmContactsInterfaceView.showErrorMessage(throwable);
    }
}
