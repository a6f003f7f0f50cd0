/*
 * Shows a paged list of CRM pipeline clients and keeps it in step with a CRMPresenter. Each
 * onResume builds a fresh CompositeDisposable, presenter and adapter, then loads page 1, filtered
 * by the "NameForFiltering" argument when one is set. The presenter answers through
 * onCRMClientsLoaded, which either replaces or appends rows and marks the last row as final.
 * Scrolling to the end asks for the next page, swipe-to-refresh goes back to an unfiltered page 1,
 * and tapping the search field opens a search dialog through the presenter. The fields page,
 * queryText and moreToLoad carry the paging state between these callbacks.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.clientsView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.CRMParentActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.CRMClientAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.SpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnDataCaptureListener;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.SpinnerSearchFragment;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.Datum;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.clients_pileline_models.PipelineClientResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.SpinnerDropDownItem;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class CRMClientsFragment extends Fragment implements CRMInterfaceView {

    /**
     * The adapter is built around this same list, so rows are added to or cleared from it and then
     * notifyDataSetChanged redraws them; onResume creates a new list each time.
     */
    private ArrayList<PipelineClientResponseModel.Datum> clients;
    private CRMClientAdapter crmAdapter;
    private LoadMoreListView crmClientListView;


    /**
     * Recreated in every onResume together with compositeDisposable, which onPause disposes to
     * cancel pending requests.
     */
    CRMPresenter crmPresenter;
    private CompositeDisposable compositeDisposable;

    LoadingBarView progressBar;
    AppCompatSpinner appCompatSpinner;
    SpinnerAdapter spinnerAdapter;

    EditText searchEditText;
    FloatingActionButton floatingActionButton;
    ViewPager viewPager;



    private SpinnerSearchFragment<Datum> spinnerSearchFragment;


    private SwipeRefreshLayout refreshLayout;

    /**
     * One-based number of the last page requested; load-more increments it, and refresh, resume
     * and an added client reset it to 1.
     */
    int page;
    int clienteID;

    /**
     * Request code that onActivityResult matches to reload the list after a client is added.
     */
    final private int MODE_ADD = 4123;
    String queryText;
    /**
     * Gates the load-more listener: while false, reaching the end of the list requests nothing.
     */
    boolean moreToLoad;

    public CRMClientsFragment() {
        page = 1;
        clienteID = 0;
        moreToLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_crmclients, container, false);
        initiations(view);
        return view;
    }

    public void initiations(View view) {

        if (getActivity() != null) {

            // The FAB and ViewPager belong to the activity's layout, not to this fragment's view,
            // so they stay null when no activity is attached.
            floatingActionButton = getActivity().findViewById(R.id.fab);
            viewPager= getActivity().findViewById(R.id.viewPager);
        }

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        crmClientListView = view.findViewById(R.id.crm_client_recycler);
        appCompatSpinner = view.findViewById(R.id.edit_spinner);

        progressBar = view.findViewById(R.id.progressBar1);

        searchEditText = view.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.edit_Search);
        searchEditText.setHint(Settings.getLocal("crm",LabelKeys.crm_search, "Search"));
        initateSpinners();
        initiateListeners();
    }

    private void initateSpinners() {
        SpinnerDropDownItem spinnerDropDownItemHint = new SpinnerDropDownItem();
        spinnerDropDownItemHint.setText(getString(R.string.sort_by));
        spinnerDropDownItemHint.setId(0);

        List<SpinnerDropDownItem> list = new ArrayList<>();
        list.add(spinnerDropDownItemHint);


        SpinnerDropDownItem all = new SpinnerDropDownItem();
        all.setText(getString(R.string.all));
        all.setId(0);
        list.add(all);

        if (getActivity() != null) {
            spinnerAdapter = new SpinnerAdapter(getActivity(), list);
        }

        appCompatSpinner.setAdapter(spinnerAdapter);
    }

    private void initiateListeners() {
        // With focus off, a tap opens no keyboard and fires the click listener instead, which
        // opens the search dialog.
        searchEditText.setFocusable(false);
        searchEditText.setOnClickListener((View view) -> {

            // A new dialog is built for every tap.
            spinnerSearchFragment = new SpinnerSearchFragment<>();
            crmPresenter.searchFragmentInitate(spinnerSearchFragment, searchEditText);
        });

        // The page is incremented before the request, and loadMore true makes the response append
        // to the existing rows. The next page keeps the filter the list was loaded with.
        crmClientListView.setOnLoadMoreListener(() -> {
            if (moreToLoad) {
                page++;
                if (getActivity() != null)
                    loadClients(String.valueOf(page), queryText, null, true,false,false);
            }
        });

        refreshLayout.setOnRefreshListener(() -> {

            // Rows are cleared and paging and the filter are reset before page 1 is fetched again
            // without a search term.
            if (crmAdapter != null) crmAdapter.clear();
            page = 1;
            queryText = null;
            searchEditText.setText("");

            if (getActivity() != null) {
                loadClients(String.valueOf(page), null, null, false,false,false);
            }
        });
    }

    /**
     * Page is sent as a string, a null search means unfiltered, and a null listener routes the
     * result to onCRMClientsLoaded. loadMore true appends instead of replacing, and firstTime true
     * makes the presenter show the loading bar when the request starts.
     */
    private void loadClients(String page, String search, OnDataCaptureListener<PipelineClientResponseModel.Datum> listener, boolean loadMore, boolean firstTime, boolean filtering) {
            crmPresenter.getCrmClients(getActivity(), page, search, listener,loadMore, firstTime ,filtering);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The add screen reporting success reloads page 1 with firstTime true, which replaces the
        // whole list.
        if (requestCode == MODE_ADD && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadClients(String.valueOf(1), null, null, false, true,false);
            searchEditText.setText("");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCRMClientsLoaded(PipelineClientResponseModel crmClient, boolean loadMore) {
        // Both the load-more footer and the refresh spinner are stopped whatever the response
        // holds, so a later scroll or pull can start a new request.
        crmClientListView.onLoadMoreComplete();
        refreshLayout.setRefreshing(false);


        // A null or empty response, or a fragment no longer attached, leaves the rows untouched.
        if (crmClient!=null && !crmClient.getData().isEmpty() && isAdded()) {
            // Without loadMore the response replaces the current rows instead of being added to
            // them.
            if (!loadMore) {
                clients.clear();
            }

                int lastPosition=0;
                // Size before appending, used as the scroll target. With 20 rows and 20 more
                // appended, it is 20, the first new row.
                lastPosition= clients.size();

            if (clients.size()==0)
            {
                clients.addAll(crmClient.getData());
                // Only the current last row carries the final flag; when a page is appended, the
                // flag is moved from the old last row to the new one.
                clients.get(clients.size() - 1).setFinalElement(true);
                crmAdapter.notifyDataSetChanged();
            }
            else{
                if (crmClient.getData().size()==0) {
                    moreToLoad=false;
                    clients.get(clients.size() - 1).setFinalElement(true);
                }
                else{

                    clients.get(clients.size() - 1).setFinalElement(false);

                    clients.addAll(crmClient.getData());
                    clients.get(clients.size() - 1).setFinalElement(true);
                    crmAdapter.notifyDataSetChanged();
                }
            }

            crmClientListView.smoothScrollToPosition(lastPosition);
        }
        else
            moreToLoad = true;

    }

    @Override
    public void hideLoadingAnimation() {
        // isAdded keeps a late callback from touching views after the fragment has been detached.
        if (!isAdded())
            return;

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        if (getActivity() != null || isAdded()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        if (getActivity() != null) {
            // Retry reloads the current page, with the list's filter, with firstTime true, which
            // replaces the list.
            ErrorView.show(getActivity(), crmClientListView, throwable, () -> loadClients(String.valueOf(page), queryText, null, false, true,false));
        }
    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {
        if (!isAdded())
            return;

        progressBar.setVisibility(View.VISIBLE);
    }


    public void clientIsAdded(CRMParentActivity context) {
        page = 1;
        new CRMPresenter(this, new CompositeDisposable(), context);
        loadClients(String.valueOf(page), null, null, false,true,false);
        searchEditText.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing cancels in-flight requests so their results never reach a paused fragment;
        // onResume creates a new container.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        // Every resume starts again from page 1 with paging re-enabled and reloads the list from
        // scratch.
        page = 1;
        moreToLoad=true;
        // Kept so that load-more and the error retry request pages with the same filter as the
        // first load.
        queryText = getArguments() != null ? getArguments().getString("NameForFiltering") : null;
        CRMParentActivity context= (CRMParentActivity) getActivity();

        // Any previous container is disposed before it is replaced, so requests from an earlier
        // resume are cancelled.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        compositeDisposable = new CompositeDisposable();
        crmPresenter = new CRMPresenter(this, compositeDisposable, context);
        clients = new ArrayList<>();
        if (getActivity() != null) {
            crmAdapter = new CRMClientAdapter(getActivity(), clients);
        }
        crmClientListView.setAdapter(crmAdapter);


        progressBar.setVisibility(View.VISIBLE);

        if (getArguments()!=null)
        {
            if (getArguments().getString("NameForFiltering")!=null )
            {
                // A name argument makes this first load a filtered search, with filtering set to
                // true.
                loadClients(String.valueOf(page), getArguments().getString("NameForFiltering"), null, false, true,true);
            }
            else
            {
                loadClients(String.valueOf(page), null, null, false, true,false);
            }
        }

        Log.v("onPause","onResume  onCRMClientsLoaded ---->  ");

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
