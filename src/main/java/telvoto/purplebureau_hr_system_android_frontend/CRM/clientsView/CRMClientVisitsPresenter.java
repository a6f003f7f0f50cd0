/*
 * Fetches one page of visits from CRMRepository, either for a client (with an optional query) or
 * for an opportunity. Each call creates a repository, subscribes on a new background thread and
 * delivers results on the main thread. The subscription is added to the activity's
 * CompositeDisposable. isFirstTime decides whether showLoadingAnimation runs on subscribe; both
 * branches hide the animation when the stream ends. isLoadMoreRequest is passed through unchanged
 * to onCRMVisitsLoaded.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.clientsView;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.Datum;

public class CRMClientVisitsPresenter {

    private CompositeDisposable compositeDisposable;
    private CRMVisitsInterfaceView crmVisitsInterfaceView;
    private CRMClientVisitsActivity context;
    private Datum datum;

    public CRMClientVisitsPresenter(CRMVisitsInterfaceView crmVisitsInterfaceView, CompositeDisposable compositeDisposable, CRMClientVisitsActivity context) {
        this.crmVisitsInterfaceView = crmVisitsInterfaceView;
        this.compositeDisposable = compositeDisposable;
        this.context = context;
    }

    /**
     * query is null for load-more and refresh requests. pageIndex + "" passes the same text on to
     * the repository.
     */
    public void getCrmVisitsResponse(Context context, String pageIndex, int clientID, String query, boolean isLoadMoreRequest, boolean isFirstTime) {
        CRMRepository crmRepository = new CRMRepository();
        // Only a first load shows the loading bar; load-more and refresh rely on their own
        // indicators in the list.
        if (isFirstTime) {
            compositeDisposable.add(
                    crmRepository.getCrmVisitsResponse(context, clientID, pageIndex + "", query)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(crmVisitsInterfaceView::showLoadingAnimation)
                            .doFinally(crmVisitsInterfaceView::hideLoadingAnimation)
                            .subscribe(
                                    response -> crmVisitsInterfaceView.onCRMVisitsLoaded(response, isLoadMoreRequest),
                                    e -> processError(e)
                            )
            );
        }else {
            compositeDisposable.add(
                    crmRepository.getCrmVisitsResponse(context, clientID, pageIndex + "", query)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(crmVisitsInterfaceView::hideLoadingAnimation)
                            .subscribe(
                                    response -> crmVisitsInterfaceView.onCRMVisitsLoaded(response, isLoadMoreRequest),
                                    e -> processError(e)
                            )
            );
        }


    }

    /**
     * Same flow as getCrmVisitsResponse but without a query, keyed by the opportunity id.
     */
    public void getOpportunitiesVisitsResponse(Context context, String pageIndex, int opportunityID, boolean isLoadMoreRequest, boolean isFirstTime) {
        CRMRepository crmRepository = new CRMRepository();
        if (isFirstTime){
            compositeDisposable.add(
                    crmRepository.getOpportunitiesVisitsResponse(context, opportunityID, pageIndex + "")
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(crmVisitsInterfaceView::showLoadingAnimation)
                            .doFinally(crmVisitsInterfaceView::hideLoadingAnimation)
                            .subscribe(
                                    response -> crmVisitsInterfaceView.onCRMVisitsLoaded(response, isLoadMoreRequest),
                                    e -> processError(e)
                            )
            );
        } else {
            compositeDisposable.add(
                    crmRepository.getOpportunitiesVisitsResponse(context, opportunityID, pageIndex + "")
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(crmVisitsInterfaceView::hideLoadingAnimation)
                            .subscribe(
                                    response -> crmVisitsInterfaceView.onCRMVisitsLoaded(response, isLoadMoreRequest),
                                    e -> processError(e)
                            )
            );
        }


    }

    /**
     * Hides the loading bar and passes the throwable on so the view can offer a retry.
     */
    private void processError(Throwable throwable) {
        crmVisitsInterfaceView.hideLoadingAnimation();
        crmVisitsInterfaceView.showErrorMessage(throwable);
    }


}
