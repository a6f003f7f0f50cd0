/*
 * Loads a page of clients through AddOpportunityRepository and reports the request's progress to a
 * GetClientListPresenterInterface view: loader shown, loader hidden, the loaded list or the error.
 * The repository is created on the first request and reused after that.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepositories.AddOpportunityRepository;

public class GetClientListPresenter {

    private final GetClientListPresenterInterface getClientListPresenterInterface;
    private final Context context;
    private AddOpportunityRepository addOpportunityRepository;

    public GetClientListPresenter(GetClientListPresenterInterface getClientListPresenterInterface, Context context) {
        this.getClientListPresenterInterface = getClientListPresenterInterface;
        this.context = context;
    }

    public void getClientList(String page, String filter) {
        // The repository is created lazily, so a presenter that is never asked for clients never
        // builds one.
        if (addOpportunityRepository == null) {
            addOpportunityRepository = new AddOpportunityRepository();
        }
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The call runs on a new thread and its results come back on the main thread, so the view
        // can update widgets. The loader is shown when the request starts and hidden after it
        // succeeds or fails.
        compositeDisposable.add(addOpportunityRepository.getClients(context, page, filter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(getClientListPresenterInterface::showLoadingAnimation)
                .doFinally(getClientListPresenterInterface::hideLoadingAnimation)
                .subscribe(getClientListPresenterInterface::onClientsListLoaded, getClientListPresenterInterface::onError)
        );
    }


}
