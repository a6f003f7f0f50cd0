/*
 * Loads service groups, or one service by ID, through AddOpportunityRepository. Each result goes
 * to its own callback on a GetServicesGroupsInterface view. Both methods share one lazily created
 * repository and the same loader and error callbacks, so a view that runs both at once sees two
 * show and two hide calls.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepositories.AddOpportunityRepository;

public class GetServicesGroupsPresenter {

    private final GetServicesGroupsInterface getServicesGroupsInterface;
    private final Context context;
    private AddOpportunityRepository addOpportunityRepository;

    public GetServicesGroupsPresenter(GetServicesGroupsInterface getServicesGroupsInterface, Context context) {
        this.getServicesGroupsInterface = getServicesGroupsInterface;
        this.context = context;
    }

    public void getServicesGroups(String page, String filter) {
        // Whichever method runs first builds the repository, and later calls from either method
        // reuse it.
        if (addOpportunityRepository == null) {
            addOpportunityRepository = new AddOpportunityRepository();
        }
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The repository call gets the context and filter. Work runs on a new thread and results
        // come back on the main thread. The loader is hidden in doFinally after success or error.
        compositeDisposable.add(addOpportunityRepository.getServicesGroups(context, filter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(getServicesGroupsInterface::showLoadingAnimation)
                .doFinally(getServicesGroupsInterface::hideLoadingAnimation)
                .subscribe(getServicesGroupsInterface::onServicesGroupsLoaded, getServicesGroupsInterface::onError)
        );
    }

    /**
     * Looks up a single service by its ID and passes the filter along to the repository.
     */
    public void getServiceByID(String serviceID, String filter) {
        // This is the same lazy setup as in getServicesGroups, so the two methods can be called in
        // either order.
        if (addOpportunityRepository == null) {
            addOpportunityRepository = new AddOpportunityRepository();
        }
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The result goes to onServicesByIDLoaded, not onServicesGroupsLoaded. This lets the view
        // tell the lookup apart from the list, since both use the same model type.
        compositeDisposable.add(addOpportunityRepository.getServiceByID(context, serviceID, filter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(getServicesGroupsInterface::showLoadingAnimation)
                .doFinally(getServicesGroupsInterface::hideLoadingAnimation)
                .subscribe(getServicesGroupsInterface::onServicesByIDLoaded, getServicesGroupsInterface::onError)
        );
    }

}
