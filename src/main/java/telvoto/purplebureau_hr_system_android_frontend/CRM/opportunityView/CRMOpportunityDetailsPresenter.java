/*
 * Creates, fetches by id and patches opportunities through OpportunitiesRepository, reporting
 * results through CRMAddOpportunityInterfaceView. Each call builds its own repository, subscribes
 * on a new thread, observes on the main thread, and adds the subscription to the
 * CompositeDisposable passed in by the caller. All three show the loading animation on subscribe
 * and hide it when finished. processError turns any failure into a message string by checking its
 * type.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.opportunityView;

import android.app.Activity;
import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.OpportunitiesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.AddOpportunityRequestModel;
import telvoto.purplebureau_hr_system_android_frontend.models.AddOpportunityResponseData;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.GetOpportunityByIDModel;

public class CRMOpportunityDetailsPresenter {
    private CRMAddOpportunityInterfaceView crmInterfaceView;
    private CompositeDisposable compositeDisposable;
    /**
     * Used only to read error strings from resources; the request methods take their own Context
     * for the repository.
     */
    private Activity context;

    public CRMOpportunityDetailsPresenter(CRMAddOpportunityInterfaceView crmInterfaceView, CompositeDisposable compositeDisposable, Activity context) {
        this.crmInterfaceView = crmInterfaceView;
        this.compositeDisposable = compositeDisposable;
        this.context = context;
    }

    /**
     * A successful creation goes to onOpportunityAddedSuccessfully with the server's response
     * data.
     */
    public void postNewOpportunity(Context context, AddOpportunityRequestModel addOpportunityRequestModel) {
        OpportunitiesRepository opportunitiesRepository = new OpportunitiesRepository();
        compositeDisposable.add(opportunitiesRepository.postNewOpportunity(context, addOpportunityRequestModel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(crmInterfaceView::showLoadingAnimation)
                .doFinally(crmInterfaceView::hideLoadingAnimation)
                .subscribe(addOpportunityResponseData -> crmInterfaceView.onOpportunityAddedSuccessfully(addOpportunityResponseData), this::processError)
        );
    }

    /**
     * The fetched opportunity goes to onOpportunityByIDLoaded, for example to fill a form before
     * patchOpportunity.
     */
    public void getCRMOpportunityByID(Context context, String opportunityID) {
        OpportunitiesRepository opportunitiesRepository = new OpportunitiesRepository();
        compositeDisposable.add(opportunitiesRepository.getCRMOpportunityByID(context, opportunityID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(crmInterfaceView::showLoadingAnimation)
                .doFinally(crmInterfaceView::hideLoadingAnimation)
                .subscribe(opportunityByIDResponseModel -> crmInterfaceView.onOpportunityByIDLoaded(opportunityByIDResponseModel), this::processError)
        );
    }

    /**
     * Sends the same request model used for creation, addressed by opportunityID; success goes to
     * onOpportunityUpdated.
     */
    public void patchOpportunity(Context context, AddOpportunityRequestModel addOpportunityRequestModel, String opportunityID) {
        OpportunitiesRepository opportunitiesRepository = new OpportunitiesRepository();
        compositeDisposable.add(opportunitiesRepository.patchOpportunity(context, addOpportunityRequestModel, opportunityID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(crmInterfaceView::showLoadingAnimation)
                .doFinally(crmInterfaceView::hideLoadingAnimation)
                .subscribe(addOpportunityResponseData -> crmInterfaceView.onOpportunityUpdated(addOpportunityResponseData), this::processError)
        );
    }

    private void processError(Throwable throwable) {
        crmInterfaceView.hideLoadingAnimation();
        // The checks run in order: HTTP errors show their own message, any IOException such as a
        // socket timeout shows the network-error string, and anything else is logged with a stack
        // trace and shown as a generic server error.
        if (throwable instanceof HttpException) {
            crmInterfaceView.showErrorMessage(((HttpException) throwable).message());
        } else if (throwable instanceof IOException) {
            crmInterfaceView.showErrorMessage(context.getString(R.string.error_network));
        } else {
            throwable.printStackTrace();
            crmInterfaceView.showErrorMessage(context.getString(R.string.error_communicating_with_server));
        }
    }
}
