/*
 * Shows a paged, searchable list of CRM opportunities, with loading done by
 * CRMOpportunitiesPresenter, which calls back through CRMOpportunitiesInterfaceView. Views are
 * bound once in onViewCreated. Every onResume builds a fresh CompositeDisposable, presenter,
 * backing list and adapter and requests page 1, while onPause disposes the old subscriptions.
 * Search, pull-to-refresh and scrolling to the bottom each call getCRMOpportunities using the
 * shared page and queryText state. onCRMOpportunitiesLoaded either replaces or appends the rows
 * and moves the final-element flag to the new last row.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.opportunityView;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.CRMParentActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.CRMOpportunitiesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.SpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.SpinnerSearchFragment;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseCRMOpportunitiesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.OpportunityDataModel;
import telvoto.purplebureau_hr_system_android_frontend.models.SpinnerDropDownItem;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class OpportunitiesFragment extends Fragment implements CRMOpportunitiesInterfaceView {
    AppCompatSpinner appCompatSpinner;

    LoadingBarView progressBar;
    EditText searchEditText;
    /**
     * Last text submitted with the search key; load-more, refresh and the error retry reuse it, so
     * later pages stay within the same search.
     */
    String queryText = "";
    int clienteID = 0;
    /**
     * 1-based page number, sent to the presenter as a string; search, refresh, resume and
     * clientIsAdded reset it to 1, and each load-more raises it by one.
     */
    int page = 1;
    SpinnerAdapter spinnerAdapter;
    private int MODE_OPPORTUNITY_ADD = 4124;
    private int MODE_CLIENT_ADD = 4123;
    private SpinnerSearchFragment<OpportunityDataModel> spinnerSearchFragment;
    private int MODE_ADD = 4123;
    CRMOpportunitiesPresenter crmOpportunitiesPresenter;
    /**
     * Holds the presenter's subscriptions; a disposed CompositeDisposable cannot take new ones, so
     * each reset disposes it and builds a new one together with a new presenter.
     */
    private CompositeDisposable compositeDisposable;
    FloatingActionButton floatingActionButton;
    /**
     * Backing rows for crmAdapter; every resume replaces it with a new empty list, and the load
     * and delete callbacks change it in place.
     */
    private ArrayList<ResponseCRMOpportunitiesModel.Datum> opportunityDataModels;
    private OpportunityDataModel datum;
    private CRMOpportunitiesAdapter crmAdapter;
    ViewPager viewPager;
    private SwipeRefreshLayout refreshLayout;
    Locale locale;
    private LoadMoreListView crmOpportunitiesListView;

    public OpportunitiesFragment() {
        spinnerSearchFragment = new SpinnerSearchFragment<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opportunities, container, false);
        // Maps the stored lang_id to the locale handed to the adapter: 4 gives Arabic, 1 English,
        // 3 German, 2 French, and any other value English.
        if (Settings.getIntFromPreference(getActivity(), "lang_id") == 4)
            locale = new Locale("ar");
        else if (Settings.getIntFromPreference(getActivity(), "lang_id") == 1)
            locale = new Locale("en");
        else if (Settings.getIntFromPreference(getActivity(), "lang_id") == 3)
            locale = Locale.GERMAN;
        else if (Settings.getIntFromPreference(getActivity(), "lang_id") == 2)
            locale = Locale.FRENCH;
        else
            locale = new Locale("en");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after inflation and before onResume, so the views used by the
        // listeners and by onResume already exist.
        initations(view);
    }

    /**
     * Binds the list, spinner, progress bar and search box, localizes the search hint, then fills
     * the spinner and attaches listeners; listeners come last because they use the bound views.
     */
    private void initations(View view) {
        if (getActivity() != null)
            viewPager = getActivity().findViewById(R.id.viewPager);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        crmOpportunitiesListView = view.findViewById(R.id.crm_opportunites_recycler);
        appCompatSpinner = view.findViewById(R.id.edit_spinner);
        progressBar = view.findViewById(R.id.progressBar1);
        searchEditText = view.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.edit_Search);
        searchEditText.setHint(Settings.getLocal("crm", LabelKeys.crm_search, "Search"));
        initateSpinners();
        initiateListeners();
    }

    /**
     * Fills the spinner with two entries, a sort-by header and an all option, both with id 0, so
     * the id alone does not tell them apart.
     */
    private void initateSpinners() {
        SpinnerDropDownItem spinnerDropDownItem1 = new SpinnerDropDownItem();
        spinnerDropDownItem1.setText(getString(R.string.sort_by));
        spinnerDropDownItem1.setId(0);
        List<SpinnerDropDownItem> spinnerDropDownItemList = new ArrayList<>();
        spinnerDropDownItemList.add(spinnerDropDownItem1);
        SpinnerDropDownItem spinnerDropDownItem2 = new SpinnerDropDownItem();
        spinnerDropDownItem2.setText(getString(R.string.all));
        spinnerDropDownItem2.setId(0);
        spinnerDropDownItemList.add(spinnerDropDownItem2);

        // Without an attached activity spinnerAdapter keeps its previous value, null on first use,
        // and the spinner receives that value.
        if (getActivity() != null)
            spinnerAdapter = new SpinnerAdapter(getActivity(), spinnerDropDownItemList);
        appCompatSpinner.setAdapter(spinnerAdapter);
    }

    private void initiateListeners() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search: it restarts at page 1,
                // stores the typed text in queryText and replaces the list (append false); other
                // actions return false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    queryText = searchEditText.getText().toString();
                    crmOpportunitiesPresenter.getCRMOpportunities(getActivity(), String.valueOf(page), queryText, null, false, true);
                    return true;
                }
                return false;
            }
        });

        crmOpportunitiesListView.setOnLoadMoreListener(() -> {
            // moreToLoad gates paging; for example, after page 1 a scroll to the bottom raises
            // page to 2 and requests "2" with append true, so the rows are added below.
            if (moreToLoad) {
                page++;
                if (getActivity() != null)
                    crmOpportunitiesPresenter.getCRMOpportunities(getActivity(), String.valueOf(page), queryText, null, true, false);
            }
        });


        // Pull-to-refresh empties the adapter at once, goes back to page 1 and reloads without
        // appending; onCRMOpportunitiesLoaded stops the refresh spinner.
        refreshLayout.setOnRefreshListener(() -> {
            if (crmAdapter != null) {
                crmAdapter.clear();
            }
            page = 1;
            searchEditText.setText("");
            if (getActivity() != null)
                crmOpportunitiesPresenter.getCRMOpportunities(getActivity(), String.valueOf(page), queryText, null, false, false);
        });
    }

    /**
     * Reloads page 1 after a client is added, with a new presenter bound to the given activity;
     * the existing list and adapter are kept, and the non-append load replaces their rows.
     */
    public void clientIsAdded(CRMParentActivity crmParentActivity) {
        page = 1;
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        compositeDisposable = new CompositeDisposable();
        crmOpportunitiesPresenter = new CRMOpportunitiesPresenter(this, compositeDisposable, crmParentActivity);
        searchEditText.setText("");
        crmOpportunitiesPresenter.getCRMOpportunities(crmParentActivity, String.valueOf(page), queryText, null, false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels in-flight requests when the fragment leaves the foreground, so their results are
        // not delivered until onResume subscribes again.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        // Each resume starts over: page 1, paging re-enabled, new subscriptions and presenter, and
        // a new empty list and adapter; it then shows the progress bar and requests page 1 with
        // the current queryText.
        page = 1;
        moreToLoad = true;

        CRMParentActivity activity = (CRMParentActivity) getActivity();
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        compositeDisposable = new CompositeDisposable();
        crmOpportunitiesPresenter = new CRMOpportunitiesPresenter(this, compositeDisposable, activity);
        opportunityDataModels = new ArrayList<>();
        if (getActivity() != null)
            crmAdapter = new CRMOpportunitiesAdapter(getActivity(), opportunityDataModels, crmOpportunitiesPresenter,locale);
        crmOpportunitiesListView.setAdapter(crmAdapter);

        progressBar.setVisibility(View.VISIBLE);
        if (getActivity() != null)
            crmOpportunitiesPresenter.getCRMOpportunities(getActivity(), String.valueOf(page), queryText, null, false, true);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Set back to true on every resume; load-more requests are sent only while it is true.
     */
    boolean moreToLoad = true;

    @Override
    public void onCRMOpportunitiesLoaded(ResponseCRMOpportunitiesModel ResponseCRMOpportunitiesModel, boolean append) {
        // Ends the load-more and refresh indicators before the checks below, so they stop even
        // when the response is null or empty or arrives after detach.
        crmOpportunitiesListView.onLoadMoreComplete();
        refreshLayout.setRefreshing(false);
        // A null or empty response, or a detached fragment, leaves the rows untouched.
        if (ResponseCRMOpportunitiesModel != null && !ResponseCRMOpportunitiesModel.getData().isEmpty() && isAdded()) {
            if (!append)
                opportunityDataModels.clear();
            // pos is the index of the first new row, used for the scroll below: 0 for a
            // replacement, or for example 20 when page 2 is appended to 20 rows.
            int pos = opportunityDataModels.size();
            if (opportunityDataModels.size() == 0) {
                opportunityDataModels.addAll(ResponseCRMOpportunitiesModel.getData());
                opportunityDataModels.get(opportunityDataModels.size() - 1).setFinalElement(true);
                crmAdapter.notifyDataSetChanged();
            } else if (ResponseCRMOpportunitiesModel.getData().size() == 0) {
                moreToLoad = false;
                opportunityDataModels.get(opportunityDataModels.size() - 1).setFinalElement(true);
            } else {
                // only the last loaded item is marked as the final element
                opportunityDataModels.get(opportunityDataModels.size() - 1).setFinalElement(false);
                opportunityDataModels.addAll(ResponseCRMOpportunitiesModel.getData());
                opportunityDataModels.get(opportunityDataModels.size() - 1).setFinalElement(true);
                crmAdapter.notifyDataSetChanged();
            }
            crmAdapter.notifyDataSetChanged();
            // Scrolls so the first row of the loaded page comes into view; after a replacement
            // that row is the top.
            crmOpportunitiesListView.smoothScrollToPosition(pos);
        }
    }


    @Override
    public void hideLoadingAnimation() {
        // Each view callback returns early when the fragment is no longer attached, since a result
        // can arrive after its views and activity are gone.
        if (!isAdded()) return;
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(Throwable message) {
        if (!isAdded()) return;
        if (getActivity() != null) {
            // The retry requests the current page, appending it below the rows when it is a
            // later page.
            ErrorView.show(getActivity(), crmOpportunitiesListView, message, () ->
                    crmOpportunitiesPresenter.getCRMOpportunities(
                            getActivity(), String.valueOf(page), queryText, null, page > 1, true));
        }
    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {
        if (!isAdded()) return;
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCRMOpportunityDeleted(int position) {
        if (!isAdded()) return;
        // position indexes the backing list; removing it shifts every later row up by one before
        // the adapter redraws.
        opportunityDataModels.remove(position);
        crmAdapter.notifyDataSetChanged();
    }


}
