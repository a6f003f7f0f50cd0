/*
 * Shows the employee's past visits as a paged list with pull-to-refresh, and opens a detail screen
 * for a tapped visit. History responses from the activity-scoped VisitViewModel reach `observer`,
 * which replaces the list for page 1 and appends later pages, then shows or hides the empty-state
 * text. Scrolling to the end, swiping, the tab-two flag and the error retry all call
 * getVisitsHistory with the shared `page` field, while `canLoadMore` decides whether scrolling may
 * ask for more. `visitViewModel` is assigned only in getBaseViewModel, so that must have run
 * before onCreateView uses it.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter.HistoryVisitAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitDataResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.VisitsHistoryResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VisitViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class HistoryVisitFragment extends BaseFragment implements HistoryVisitAdapter.OnClickListener {


    @BindView(R.id.history_items)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.footer_progress)
    LoadingBarView footerProgress;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager layoutManager;
    HistoryVisitAdapter historyVisitAdapter;
    ArrayList<OpenVisitDataResponse> data;
    /**
     * Scroll metrics refreshed on every onScrolled call and read only by the end-of-list check
     * there.
     */
    private int totalItemCount, visibleItem, firstVisibleItem;
    Unbinder unbinder;
    View view;
    /**
     * Number of the page last requested, counted from 1 and sent to the view model as a string.
     */
    int page = 1;
    /**
     * Cleared as soon as a scroll request goes out, so further scrolling sends nothing until a
     * non-empty page arrives; an empty page leaves it false, which ends paging.
     */
    boolean canLoadMore = true;
    String empId = "";
    VisitViewModel visitViewModel;


    /**
     * Example: with `page` at 3 and 20 items loaded, a response of 10 items grows `data` to 30 and
     * redraws the list.
     */
    Observer<VisitsHistoryResponse> observer = response -> {
        footerProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty page keeps the items already shown; only the empty-state check below
        // runs.
        if (response == null || response.getVisitsHistoryData() == null || response.getVisitsHistoryData().isEmpty()) {
            canLoadMore = false;
        } else {
            // Page 1 replaces the list, so a refresh or tab reload does not repeat rows already
            // shown.
            if (data == null || page == 1)
                data = response.getVisitsHistoryData();
            else
                data.addAll(response.getVisitsHistoryData());
            canLoadMore = true;
            updateRecyclerView();
        }

        if (data == null || data.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
        } else
            noData.setVisibility(View.GONE);
    };

    private void init() {
        empId = Settings.getEmployeeId();
        noData.setText(Settings.getLocal("visit", LabelKeys.visit_you_do_not_have_any_visits_history, "you do not have any visits history"));

        swipeRefreshLayout.setOnRefreshListener(() -> {
            recyclerView.removeAllViews();
            // Resetting to page 1 makes the next response replace `data` instead of appending to
            // it.
            page = 1;
            visitViewModel.getVisitsHistory(empId, "" + page, false);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                visibleItem = layoutManager.getChildCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // request the next page once the end of the list is visible
                if (canLoadMore && (totalItemCount <= (visibleItem + firstVisibleItem))) {
                    // Example: 10 items, 6 on screen and the first visible at position 4 gives 10
                    // <= 6 + 4, so page 2 is requested.
                    page++;
                    canLoadMore = false;
                    visitViewModel.getVisitsHistory(empId, "" + page, false);

                }
            }
        });

        // The scroll listener reads `layoutManager` only when a scroll happens, so creating it
        // after the listener is added still works.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // `data` may still be null here; updateRecyclerView hands the adapter the list once a page
        // arrives.
        historyVisitAdapter = new HistoryVisitAdapter(getContext(), data, this);
        recyclerView.setAdapter(historyVisitAdapter);
        recyclerView.setLayoutManager(layoutManager);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_history_visits, container, false);
        unbinder = ButterKnife.bind(this, view);
        // mirror the layout for Arabic
        if (Localization.getLanguage(getContext()).equalsIgnoreCase("ar"))
            view.setRotationY(180);

        init();

        // This observer is tied to the fragment's own lifecycle, while the tab-two observer below
        // uses the view's lifecycle.
        visitViewModel.getVisitsHistoryResponseMutableLiveData().observe(this, observer);
        // This observer's lifetime follows the fragment's view. When the flag is true it reloads
        // the list from page 1.
        visitViewModel.getTabTwo().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                // Sets the view model's loading flag and hides the footer spinner before reloading
                // from page 1.
                visitViewModel.loading.setValue(true);
                footerProgress.setVisibility(View.GONE);
                page = 1;
                visitViewModel.getVisitsHistory(empId, "" + page, false);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view fields that ButterKnife bound in onCreateView.
        unbinder.unbind();
    }

    public void updateRecyclerView() {
        // Gives the adapter the whole current list and redraws every row, since appended pages
        // change the list in place.
        historyVisitAdapter.setItems(data);
        historyVisitAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(OpenVisitDataResponse item) {
        // Sends the tapped visit to HistoryItemDetailsActivity as a Serializable extra under
        // VISIT_OBJECT.
        Intent intent = new Intent(getContext(), HistoryItemDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentKeys.VISIT_OBJECT, item);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        // Scoped to the activity, so other fragments of the same activity get the same
        // VisitViewModel and its tab-two flag.
        visitViewModel = ViewModelProviders.of(getActivity()).get(VisitViewModel.class);
        return visitViewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // The retry repeats the request for the current `page`, so a failed next page is asked for
        // again rather than page 1.
        return () -> visitViewModel.getVisitsHistory(empId, "" + page, false);
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }
}
