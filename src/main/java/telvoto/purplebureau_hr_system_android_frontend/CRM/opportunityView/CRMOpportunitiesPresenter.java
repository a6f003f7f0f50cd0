/*
 * Loads pages of CRM opportunities, deletes an opportunity, and drives a SpinnerSearchFragment
 * dialog for picking one. Each request runs on a new thread, delivers on the main thread, and is
 * added to the CompositeDisposable passed in by the caller. A page result goes either to a search
 * fragment's capture listener, when one is given, or to CRMOpportunitiesInterfaceView. A selection
 * in the dialog is stored in the datum field, written into the given EditText, and pushed to the
 * view as a one-item response.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.opportunityView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.CRMParentActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.FragmentSpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnDataCaptureListener;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.SpinnerSearchFragment;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseCRMOpportunitiesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseCRMOpportunitiesModel.Datum;
import telvoto.purplebureau_hr_system_android_frontend.models.ClientHolder;

public class CRMOpportunitiesPresenter {
    private CRMOpportunitiesInterfaceView crmInterfaceView;
    private CompositeDisposable compositeDisposable;
    private CRMParentActivity context;
    /**
     * Holds the last item picked in the search dialog; it is overwritten on every selection.
     */
    private Datum datum;

    public CRMOpportunitiesPresenter(CRMOpportunitiesInterfaceView crmInterfaceView, CompositeDisposable compositeDisposable, CRMParentActivity context) {
        this.crmInterfaceView = crmInterfaceView;
        this.compositeDisposable = compositeDisposable;
        this.context = context;
    }

    /**
     * When fragSearchClients is non-null, results go only to it and loadMore is ignored, while the
     * loading and error callbacks still reach crmInterfaceView.
     */
    public void getCRMOpportunities(Context context, String page, String searchQuery,
                                    OnDataCaptureListener<Datum> fragSearchClients, boolean loadMore, boolean firstTime) {
        // A null search text becomes an empty string, so the repository always receives a non-null
        // query.
        String query = searchQuery == null ? "" : searchQuery;
        CRMRepository crmRepository = new CRMRepository();
        if (firstTime) {
            // Both branches send the same three constant strings, so only page and query change
            // between requests; firstTime only adds the loading animation on subscribe.
            compositeDisposable.add(crmRepository.getCRMOpportunities(context, page,
                    "Last added",
                    "All stages",
                    "All records",
                    query)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(crmInterfaceView::showLoadingAnimation)
                    .doFinally(crmInterfaceView::hideLoadingAnimation)
                    .subscribe(crmResponse -> {
                        if (fragSearchClients != null)
                            fragSearchClients.onDataCapture(crmResponse.getData(), crmResponse.getMeta().getTotalPages());
                        else
                            crmInterfaceView.onCRMOpportunitiesLoaded(crmResponse, loadMore);
                    }, this::processError)

            );
        } else {
            compositeDisposable.add(crmRepository.getCRMOpportunities(context, page,
                    "Last added",
                    "All stages",
                    "All records",
                    query)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(crmInterfaceView::hideLoadingAnimation)
                    .subscribe(crmResponse -> {
                        if (fragSearchClients != null)
                            fragSearchClients.onDataCapture(crmResponse.getData(), crmResponse.getMeta().getTotalPages());
                        else
                            crmInterfaceView.onCRMOpportunitiesLoaded(crmResponse, loadMore);
                    }, this::processError)
            );
        }
    }

    /**
     * The response body is not read; position is only echoed back to onCRMOpportunityDeleted so
     * the view can find its row.
     */
    public void deleteOpportunity(String id, int position) {
        CRMRepository crmRepository = new CRMRepository();
        compositeDisposable.add(crmRepository.deleteCRMOpportunity(context, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(crmInterfaceView::showLoadingAnimation)
                .doFinally(crmInterfaceView::hideLoadingAnimation)
                .subscribe(contactDeleteCRMResponse -> crmInterfaceView.onCRMOpportunityDeleted(position), this::processError)
        );
    }

    public void searchFragmentInitate(CRMParentActivity context, SpinnerSearchFragment fragSearchClients, EditText opportunityNameView) {
        fragSearchClients.setStyle(SpinnerSearchFragment.STYLE_NO_TITLE, 0);
        // Each dialog request passes its page number and search text. It always uses firstTime
        // true, so the loading animation shows, and results go to the fragment.
        fragSearchClients.setRequesDatatListener((i, s) -> {
            getCRMOpportunities(context, String.valueOf(i), s, fragSearchClients, false, true);
        });
        fragSearchClients.setAdapter(new FragmentSpinnerAdapter<Datum>(context, (i, datum, view) -> {
            // Rows use a holder: the layout is inflated only when no view is recycled, and the
            // name TextView is cached in its tag for reuse.
            ClientHolder clientHolder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.visit_clients_item, null, false);
                clientHolder = new ClientHolder();
                clientHolder.name = (TextView) view.findViewById(R.id.name);
                view.setTag(clientHolder);
            } else {
                clientHolder = (ClientHolder) view.getTag();
            }

            // A null item leaves a recycled row showing its previous name.
            if (datum != null) {
                clientHolder.name.setText(datum.getAttributes().getClientName().getClientName());
            }
            return view;
        }));
        fragSearchClients.setOnItemSelectedListener(selectedItem -> {
            // The selected item is cast to Datum and stored even when the following check fails.
            this.datum = (Datum) selectedItem;
            if (datum != null && datum.getAttributes().getClientName().getClientName() != null) {
                // The chosen client name is written into the field the dialog was opened from.
                opportunityNameView.setText(String.format("%s", this.datum.getAttributes().getClientName().getClientName()));
                List<Datum> data = new ArrayList<>();
                data.add(this.datum);
                ResponseCRMOpportunitiesModel responseCRMOpportunitiesModel = new ResponseCRMOpportunitiesModel();
                responseCRMOpportunitiesModel.setData(data);
                // The selection is delivered as a single-item response with loadMore false, the
                // same flag a first page uses.
                crmInterfaceView.onCRMOpportunitiesLoaded(responseCRMOpportunitiesModel, false);
            }
        });
        // The dialog opens with the field's current text as its search text.
        fragSearchClients.setSearchText(opportunityNameView.getText().toString());
        fragSearchClients.show(context.getSupportFragmentManager(), "dialog");
    }

    /**
     * Hides the loading animation, then hands the raw error to the view.
     */
    private void processError(Throwable throwable) {
        crmInterfaceView.hideLoadingAnimation();
        crmInterfaceView.showErrorMessage(throwable);
    }

}
