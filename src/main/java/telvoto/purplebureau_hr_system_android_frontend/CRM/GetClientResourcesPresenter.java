/*
 * Loads client sources through AddClientRepository and reports the request's progress to a
 * GetClientResourcesInterface view. The repository is built on the first call and reused for later
 * ones. Each call starts its own request.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepositories.AddClientRepository;

public class GetClientResourcesPresenter {
    private final GetClientResourcesInterface getClientResourcesInterface;
    private final Context context;
    private AddClientRepository addClientRepository;

    public GetClientResourcesPresenter(GetClientResourcesInterface getClientResourcesInterface, Context context) {
        this.getClientResourcesInterface = getClientResourcesInterface;
        this.context = context;
    }

    public void getClientSource(String filter) {
        // The repository is created only when first needed and kept for later calls.
        if (addClientRepository == null) {
            addClientRepository = new AddClientRepository();
        }
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Work runs on a new thread and callbacks arrive on the main thread. The loader is shown
        // on subscribe, and doFinally hides it after either onClientResourcesLoaded or onError, so
        // the view never keeps a loader for a finished request.
        compositeDisposable.add(addClientRepository.getClientSource(context, filter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(getClientResourcesInterface::showLoadingAnimation)
                .doFinally(getClientResourcesInterface::hideLoadingAnimation)
                .subscribe(getClientResourcesInterface::onClientResourcesLoaded, getClientResourcesInterface::onError)
        );
    }
}
