/*
 * Loads currencies through AddOpportunityRepository and reports the request's progress to a
 * GetCurrenciesInterface view. The repository is built on the first call and reused after that.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepositories.AddOpportunityRepository;

public class GetCurrenciesPresenter {

    private final GetCurrenciesInterface getCurrenciesInterface;
    private final Context context;
    private AddOpportunityRepository addOpportunityRepository;

    public GetCurrenciesPresenter(GetCurrenciesInterface getCurrenciesInterface, Context context) {
        this.getCurrenciesInterface = getCurrenciesInterface;
        this.context = context;
    }

    public void getCurrencies(String page, String filter) {
        // The repository is built lazily on the first request and shared by later requests on this
        // presenter.
        if (addOpportunityRepository == null) {
            addOpportunityRepository = new AddOpportunityRepository();
        }
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The repository call gets only the context and filter. It runs on a new thread and
        // delivers its result on the main thread. doFinally hides the loader whether the request
        // ends in onCurrenciesLoaded or onError.
        compositeDisposable.add(addOpportunityRepository.getCurrencies(context, filter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(getCurrenciesInterface::showLoadingAnimation)
                .doFinally(getCurrenciesInterface::hideLoadingAnimation)
                .subscribe(getCurrenciesInterface::onCurrenciesLoaded, getCurrenciesInterface::onError)
        );
    }

}
