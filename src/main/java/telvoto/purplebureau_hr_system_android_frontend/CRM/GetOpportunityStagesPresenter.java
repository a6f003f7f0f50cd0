/*
 * Loads opportunity stages through AddOpportunityRepository, either the general list or the stages
 * for one opportunity ID. Each result goes to its own callback on a GetOpportunityStagesInterface
 * view. Both requests use the same lazily created repository and the same loader and error
 * callbacks.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepositories.AddOpportunityRepository;

public class GetOpportunityStagesPresenter {
    private GetOpportunityStagesInterface getOpportunityStagesInterface;
    private Context context;
    private AddOpportunityRepository addOpportunityRepository;

    public GetOpportunityStagesPresenter(GetOpportunityStagesInterface getOpportunityStagesInterface, Context context) {
        this.getOpportunityStagesInterface = getOpportunityStagesInterface;
        this.context = context;
    }

    public void getOpportunityStages(String filter) {
        // The repository is created by whichever of the two methods runs first, and the other
        // method reuses it.
        if (addOpportunityRepository == null) {
            addOpportunityRepository = new AddOpportunityRepository();
        }
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The request runs on a new thread and its results come back on the main thread. The
        // loader is shown on subscribe and hidden in doFinally after the list arrives or the error
        // is reported.
        compositeDisposable.add(addOpportunityRepository.getOpportunityStages(context, filter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(getOpportunityStagesInterface::showLoadingAnimation)
                .doFinally(getOpportunityStagesInterface::hideLoadingAnimation)
                .subscribe(getOpportunityStagesInterface::onOpportunityStagesLoaded, getOpportunityStagesInterface::onError)
        );
    }

    /**
     * Fetches the stages for the given opportunity ID, narrowed by the filter.
     */
    public void getResultOpportunityStages(String opportunityID,String filter) {
        // This is the same lazy setup as in getOpportunityStages, so the order in which the two
        // methods are called does not matter.
        if (addOpportunityRepository == null) {
            addOpportunityRepository = new AddOpportunityRepository();
        }
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Both methods call the same show and hide callbacks. If a view runs both requests at
        // once, it gets two show calls and two hide calls, and the first request to finish
        // triggers a hide.
        compositeDisposable.add(addOpportunityRepository.getResultOpportunityStagesByID(context, opportunityID,filter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(getOpportunityStagesInterface::showLoadingAnimation)
                .doFinally(getOpportunityStagesInterface::hideLoadingAnimation)
                .subscribe(getOpportunityStagesInterface::onResultOpportunityStagesLoaded, getOpportunityStagesInterface::onError)
        );
    }

}
