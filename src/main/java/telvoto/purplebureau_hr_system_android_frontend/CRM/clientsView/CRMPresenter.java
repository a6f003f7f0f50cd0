/*
 * Fetches CRM client pages from CRMRepository with RxJava, running each request on a new thread
 * and delivering the result on the main thread. A result goes either to an OnDataCaptureListener,
 * such as the search dialog, or to the view's onCRMClientsLoaded. Every subscription is added to
 * the CompositeDisposable the caller passes in, so disposing that container cancels them all.
 * searchFragmentInitate sets up a SpinnerSearchFragment that pages through clients with this same
 * method and, when a client is picked, shows only that client in the view. Failures go through
 * processError to the view.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.clientsView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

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
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.clients_pileline_models.PipelineClientResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ClientHolder;

public class CRMPresenter {
    private CRMInterfaceView crmInterfaceView;
    private CompositeDisposable compositeDisposable;
    private PipelineClientResponseModel.Datum datum;
    /**
     * The activity used for inflating dialog rows and for the fragment manager that shows the
     * search dialog.
     */
    private CRMParentActivity context;


    public CRMPresenter(CRMInterfaceView crmInterfaceView, CompositeDisposable compositeDisposable, CRMParentActivity context) {
        this.crmInterfaceView = crmInterfaceView;
        this.compositeDisposable = compositeDisposable;
        this.context = context;
    }

    /**
     * Both branches hide the loading bar in doFinally; only firstTime also shows it through
     * doOnSubscribe, so later page loads run without the full-screen bar.
     */
    public void getCrmClients(Context context, String page, String search, final OnDataCaptureListener<PipelineClientResponseModel.Datum> listener, boolean loadMore, boolean firstTime, boolean filtering) {
        CRMRepository dataManager = new CRMRepository();
        if (firstTime) {
            compositeDisposable.add(
                    dataManager.getCRMClient(context, page, search)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(crmInterfaceView::showLoadingAnimation)
                    .doFinally(crmInterfaceView::hideLoadingAnimation)
                    .subscribe(crmClient -> {
                        // The listener gets the page's rows and the total page count from the
                        // response's pagination metadata, so the dialog can tell whether more
                        // pages exist.
                        if (listener != null) {
                            listener.onDataCapture(crmClient.getData(), crmClient.getMeta().getPagination().getTotalPages());
                        } else {
                            crmInterfaceView.onCRMClientsLoaded(crmClient, loadMore);
                        }
                    }, this::processError));

        } else {
            compositeDisposable.add(
                    dataManager.getCRMClient(context, page, search)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(crmInterfaceView::hideLoadingAnimation)
                    .subscribe(crmClient -> {
                        if (listener != null) {
                            listener.onDataCapture(crmClient.getData(), crmClient.getMeta().getPagination().getTotalPages());
                        } else {
                            crmInterfaceView.onCRMClientsLoaded(crmClient, loadMore);
                        }
                    }, this::processError));
        }
    }



    public void searchFragmentInitate(SpinnerSearchFragment spinnerSearchFragment, EditText searchEditText) {
        spinnerSearchFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Each page the dialog asks for is fetched with the dialog itself as listener, so its
        // results fill the dialog and not the fragment's list.
        spinnerSearchFragment.setRequesDatatListener((pageNumber, search) -> {
            getCrmClients(context, String.valueOf(pageNumber), search, spinnerSearchFragment,false,true,true);

        });

        // View-holder pattern: a row layout is inflated only when no view is recycled, and its
        // holder is cached in the tag for reuse.
        spinnerSearchFragment.setAdapter(new FragmentSpinnerAdapter<PipelineClientResponseModel.Datum>(context, (position, item, convertView) -> {

            ClientHolder holder;

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.visit_clients_item, null, false);
                holder = new ClientHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ClientHolder) convertView.getTag();
            }

            // A null item leaves whatever text the recycled row already showed.
            if (item != null) {
                holder.name.setText(item.getName());
            }
            return convertView;
        }));

        // On selection the field shows the client's name and a one-item response is passed with
        // loadMore false, so the fragment's list is replaced by just that client.
        spinnerSearchFragment.setOnItemSelectedListener(item -> {
            this.datum = (PipelineClientResponseModel.Datum) item;
            if (datum != null
                    && datum.getName() != null
                    ) {
                searchEditText.setText(String.format("%s", datum.getName()));

                List<PipelineClientResponseModel.Datum> list= new ArrayList<>();
                list.add(this.datum);
                PipelineClientResponseModel clients = new PipelineClientResponseModel();
                clients.setData(list);

                this.crmInterfaceView.onCRMClientsLoaded(clients,false);
            }
        });

        // The dialog opens pre-filled with the text currently in the search field.
        spinnerSearchFragment.setSearchText(searchEditText.getText()
                .toString());

        spinnerSearchFragment.show(context.getSupportFragmentManager(), "dialog");
    }


    /**
     * HTTP errors reach the view as their message text, shown as a toast; any other throwable goes
     * to the ErrorView overload, which offers a retry.
     */
    private void processError(Throwable throwable) {
        crmInterfaceView.hideLoadingAnimation();
        if (throwable instanceof HttpException) {
            crmInterfaceView.showErrorMessage(((HttpException) throwable).message());
        } else {
            crmInterfaceView.showErrorMessage(throwable);
        }
    }
}
