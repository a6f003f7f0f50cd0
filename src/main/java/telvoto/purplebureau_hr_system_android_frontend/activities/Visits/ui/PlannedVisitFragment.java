/*
 * Shows the employee's planned visits in a paged list, using a VisitViewModel taken from the host
 * activity. Every load goes through viewModel.getVisitsHistory with empId and a page number, and
 * the observer on the planned-visits LiveData replaces or appends rows and sets canLoadMore, which
 * the scroll listener reads before asking for the next page. Row callbacks from
 * PlannedVisitsAdapter end a visit after a location check (then EndVisitActivity opens), delete
 * after confirmation, or open ViewVisit read-only or editable. The first load waits until
 * getTabThree emits true while data is still null, and swipe refresh and error retry both restart
 * at page 1.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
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
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter.PlannedVisitsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TrackGPS;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.Contact;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitDataResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.VisitsHistoryResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VisitViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

/**
 * Implements the adapter's row callbacks, so every start, delete, view and edit tap on a row ends
 * up in one of the on… methods below.
 */
public class PlannedVisitFragment extends BaseFragment<VisitViewModel> implements PlannedVisitsAdapter.OnClickListener {
    @BindView(R.id.noData)
    TextView noData;
    PlannedVisitsAdapter plannedVisitsAdapter;
    @BindView(R.id.footer_progress)
    LoadingBarView footerProgress;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One-based page sent as a string to getVisitsHistory; the scroll listener raises it before
     * each next-page request, and refresh or retry sets it back to 1.
     */
    int page = 1;
    /**
     * Allows only one next-page request at a time: it becomes false when a request is sent and
     * true again only when a page with items arrives.
     */
    boolean canLoadMore = true;
    String empId = "";
    LinearLayoutManager layoutManager;
    @BindView(R.id.history_items)
    RecyclerView recyclerView;
    /**
     * Stays null until the first non-empty page arrives, and the tab observer in settingObservers
     * reads null as not loaded yet; the adapter is given this same list.
     */
    ArrayList<OpenVisitDataResponse> data;
    TrackGPS gps;
    /**
     * Request code passed to requestPermissions when location access is missing.
     */
    final static Integer CODE=1;
    /**
     * These three scroll counters are recomputed on every scroll event and only compared inside
     * onScrolled.
     */
    private int totalItemCount;
    private int visibleItem;
    private int firstVisibleItem;
    Unbinder unbinder;
    /**
     * A non-empty first page replaces data and a later page is appended; either keeps paging enabled. A null or
     * empty response stops scroll paging until a later response has items again.
     */
    Observer<VisitsHistoryResponse> observer = response -> {
        // Both spinners are hidden for every response, including null or empty, so a failed or
        // empty page never leaves a spinner running.
        footerProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        if (response != null && !response.getVisitsHistoryData().isEmpty()) {
            // page == 1 means a first load or a refresh, so the list is replaced; for example
            // after pages 1 to 3 were appended, a refresh's page 1 throws the old rows away.
            if (data == null || page == 1)
                data = response.getVisitsHistoryData();
            else
                data.addAll(response.getVisitsHistoryData());
            canLoadMore = true;
            updateRecyclerView();
        } else
            canLoadMore = false;

        // The empty message follows what data holds, not this response, so an empty later page
        // keeps the rows already shown.
        if (data != null && !data.isEmpty()) {
            noData.setVisibility(View.GONE);

        } else
            noData.setVisibility(View.VISIBLE);
    };
    /**
     * Runs when endVisit succeeds and passes the returned visit to EndVisitActivity under
     * VISIT_OBJECT; finishing the host activity removes it from the back stack.
     */
    Observer<OpenVisitResponse> startObserver = response -> {
        Intent intent = new Intent(getContext(), EndVisitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentKeys.VISIT_OBJECT, response.getOpenVisitDataResponse());
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        getActivity().finish();
    };
    /**
     * The pair holds a visit id and a success flag; only a true flag removes a row.
     */
    Observer<Pair<Long,Boolean>> deleteObserver=new Observer<Pair<Long, Boolean>>() {
        @Override
        public void onChanged(Pair<Long, Boolean> visitIdDeletedPair) {
            if (visitIdDeletedPair!=null && visitIdDeletedPair.second){
                // Rows are matched on visit id with Long.equals; returning right after the remove
                // matters, since going on with a for-each over an ArrayList after removing from it
                // can throw ConcurrentModificationException.
                for (OpenVisitDataResponse openVisitDataResponse:data){
                    if(openVisitDataResponse.getAttributes().getVisitId().equals(visitIdDeletedPair.first)){
                        data.remove(openVisitDataResponse);
                        if(data.isEmpty())
                            noData.setVisibility(View.VISIBLE);

                        plannedVisitsAdapter.setItems(data);
                        plannedVisitsAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }

        }
    };
    /**
     * Hold the last fix read in onStarVisit, 0.0 until then.
     */
    double latitude = 0.0;
    double longitude = 0.0;

    private void init() {
        noData.setText(Settings.getLocal("visit", LabelKeys.visit_you_do_not_have_planned_visits, "You don't have planned visits."));
        empId = Settings.getEmployeeId();
        // A refresh always restarts from page 1 and sends the request whatever canLoadMore is.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            recyclerView.removeAllViews();
            page = 1;
            viewModel.getVisitsHistory(empId, page + "", true);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                visibleItem = layoutManager.getChildCount();
                firstVisibleItem = layoutManager
                        .findFirstVisibleItemPosition();
                if (canLoadMore) {
                    // For example, with 20 items, 8 children laid out and item 12 the first
                    // visible one, 20 <= 8 + 12 holds and page 2 becomes page 3.
                    if (totalItemCount <= (visibleItem + firstVisibleItem)) {
                        // Cleared before the request so the scroll events that keep arriving
                        // meanwhile send no second copy of the same page.
                        canLoadMore = false;
                        page += 1;
                        viewModel.getVisitsHistory(empId, page + "", true);
                    }
                }
            }
        });

        // The layout manager can be created after the scroll listener is added, because the
        // listener reads the field only when a scroll happens, and no scroll happens before the
        // manager is set.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter starts with no items until the first response calls setItems.
        plannedVisitsAdapter = new PlannedVisitsAdapter(getContext(), null, this);
        recyclerView.setAdapter(plannedVisitsAdapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_history_visits, container, false);
        // For Arabic the whole layout is mirrored on the vertical axis.
        if (Localization.getLanguage(getContext()).equalsIgnoreCase("ar"))
            view.setRotationY(180);
        // Binding has to come before init, because init uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    protected void settingObservers() {
        super.settingObservers();
        viewModel.getPlannedVisitsHistoryResponseMutableLiveData().observe(this, observer);
        viewModel.getEndVisitResponseMutableLiveData().observe(this, startObserver);
        viewModel.getDeleteMutableLiveData().observe(this,deleteObserver);
        // The first fetch waits until this tab is selected; once data is set, selecting the tab
        // again sends nothing, and viewModel.loading stands in for the footer spinner on that
        // first load.
        viewModel.getTabThree().observe(getCurrentOwner(), selectedTab -> {
            if (selectedTab) {
                if (data == null) {
                    viewModel.loading.setValue(true);
                    footerProgress.setVisibility(View.GONE);
                    viewModel.getVisitsHistory(empId, page + "", true);
                }
            }
        });
        // The pair's first element is passed to ErrorView, and Try Again sends deleteVisit again
        // with the second element, the same visit id.
        viewModel.getDeleteErrorMutableLiveData().observe(getCurrentOwner(),pair->{
            ErrorView.show(getActivity(),getView(),pair.first,()->{
                viewModel.deleteVisit(pair.second);
            });
        });
        viewModel.getEndErrorMutableLiveData().observe(getCurrentOwner(),pair ->{
            ErrorView.show(getActivity(),getView(),pair.first,()-> {
                viewModel.endVisit(pair.second);
            });
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the ButterKnife views bound in onCreateView.
        unbinder.unbind();
    }

    /**
     * Gives the adapter the whole list and redraws every row, whether the page was replaced or
     * appended.
     */
    public void updateRecyclerView() {
        plannedVisitsAdapter.setItems(data);
        plannedVisitsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStarVisit(OpenVisitDataResponse item) {
        // Goes on if either fine or coarse location is granted; otherwise it asks only for fine
        // location and returns, so after granting the user has to tap again.
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    CODE);
            return;
        }
        gps = new TrackGPS(getContext());
        // If location is off the settings alert is shown, and no request goes out.
        if (gps.canGetLocation()) {
            longitude = gps.getLongitude();
            latitude = gps.getLatitude();
        } else {
            gps.showSettingsAlert(false);
            return;
        }
        // The contact ids of the visit are collected in order and sent with endVisit.
        ArrayList<Long> list = new ArrayList<>();
        for (Contact contact : item.getAttributes().getContacts()) {
            list.add(contact.getId());
        }
        viewModel.endVisit(item.getAttributes().getClientId(), latitude, longitude, item.getAttributes().getNotes(),item.getAttributes().getVisitId(), list);
    }

    @Override
    public void onDeleteVisit(int pos) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(Settings.getLocal("visit", LabelKeys.visit_delete_visit, "Delete Visit"));
        alertDialog.setMessage(Settings.getLocal("visit", LabelKeys.visit_are_you_sure_you_want_to_delete_the_visit, "Are you sure you want to delete the visit?"));
        alertDialog.setPositiveButton(Settings.getLocal("visit", LabelKeys.visit_yes, "Yes"), (dialog, which) -> {
            // pos is read against data when Yes is pressed; the row leaves the list only when
            // deleteObserver receives a true flag.
            viewModel.deleteVisit(data.get(pos).getAttributes().getVisitId());

        });
        alertDialog.setNegativeButton(Settings.getLocal("visit", LabelKeys.visit_no, "No"), (dialog, which) -> {

            dialog.cancel();
        });
        alertDialog.show();

    }

    @Override
    public void onViewVisit(OpenVisitDataResponse item) {
        Intent intent = new Intent(getContext(), ViewVisit.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentKeys.VISIT_OBJECT, item);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);

    }

    @Override
    public void onEditVisit(OpenVisitDataResponse item) {


        // Uses the same screen as onViewVisit; the only difference is CAN_EDIT set to true, which
        // ViewVisit reads to enable its fields.
        Intent intent = new Intent(getContext(), ViewVisit.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentKeys.VISIT_OBJECT, item);
        bundle.putBoolean(IntentKeys.CAN_EDIT, true);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }


    @Override
    public VisitViewModel getBaseViewModel() {
        // Scoped to the activity, so the other pages of that activity get this same instance and
        // the same LiveData.
        viewModel = ViewModelProviders.of(getActivity()).get(VisitViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Try Again reloads the list from page 1.
        return () -> {
            // Retry works like swipe refresh: clear the rows and ask for page 1 again.
            recyclerView.removeAllViews();
            page = 1;
            viewModel.getVisitsHistory(empId, page + "", true);
        };
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

}
