/*
 * Shows the manager's past requests as a paged list loaded from the ManagerApprovalViewModel that
 * the host activity owns. getData asks for the current page, and historyObserver receives the
 * result, clearing the list when page is 1 and appending otherwise. Page 1 is requested when the
 * history tab flag turns true, on pull to refresh and on error retry, while scrolling near the end
 * asks for the next page. The page, isLoading and isLastPage fields are shared by these paths and
 * keep the scroll listener from asking twice or past the end. Tapping a row opens the details
 * screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.activities.ManagerApprovalDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval.adapter.HistoryAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.ManagerApprovalViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class HistoryFragment extends BaseFragment<ManagerApprovalViewModel> implements HistoryAdapter.OnClickListener {

    HistoryAdapter adapter;
    @BindView(R.id.items)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page last requested, starting at 1; the observer replaces the list only while this is 1, so
     * every reload path sets it back to 1 before calling getData.
     */
    int page = 1;
    ArrayList<Requests.Data> items = new ArrayList<>();
    /**
     * Set once a page comes back null or empty and cleared only when a reload starts at page 1;
     * while true the scroll listener stops asking for more.
     */
    private boolean isLastPage = false;
    /**
     * True from the moment a page is requested until any response arrives, so a fast scroll cannot
     * fire a second request for the same next page.
     */
    private boolean isLoading = false;

    @Override
    public ManagerApprovalViewModel getBaseViewModel() {
        // Scoped to the host activity, so this fragment shares one instance with
        // ManagerApprovalActivity and the pending tab, which is how the tab flags reach it.
        viewModel = ViewModelProviders.of(getActivity()).get(ManagerApprovalViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Retrying re-requests the current page, so a failed page 3 is asked for again rather than
        // restarting at page 1.
        return () -> getData(true);
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_manager_approval_requests_history, container, false);
        ButterKnife.bind(this, view);
        // Mirrors the whole layout horizontally for Arabic so the list reads right to left.
        if(Localization.getLanguage(getContext()).equalsIgnoreCase("ar")){
            view.setRotationY(180);
        }

        adapter = new HistoryAdapter(items, this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Pull to refresh does not clear the adapter here; the old rows stay visible until the
        // page 1 response arrives and the observer clears them.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            isLastPage = false;
            isLoading = true;
            getData(false);
        });
        recyclerView.addOnScrollListener(new PaginationListener(manager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                // The loading row added here is removed in the observer before the new rows are
                // appended.
                adapter.addLoading();
                page += 1;
                getData(false);
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void settingObservers() {
        super.settingObservers();
        viewModel.getTabTwo().observe(this, b -> {
            // Only a change to true reloads; the activity sets this flag false whenever the other
            // tab is chosen, and that leaves the list as it was.
            if (b) {
                adapter.clear();
                page = 1;
                isLastPage = false;
                getData(true);
            }
        });
        viewModel.getHistoryMutableLiveData().observe(this, historyObserver);
    }

    void getData(boolean isShow) {
        viewModel.getRequestsHistory(page, isShow);
    }

    Observer<List<Requests.Data>> historyObserver = new Observer<List<Requests.Data>>() {
        @Override
        public void onChanged(List<Requests.Data> data) {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
            adapter.removeLoading();
            // After a refresh from page 3, page is 1 again, so the old rows are dropped before the
            // new first page is added; for later pages rows are appended.
            if (page == 1)
                adapter.clear();
            if (data == null || data.isEmpty()) {
                isLastPage = true;
            }
            adapter.addItems(data);
        }
    };

    @Override
    public void onClick(Requests.Data item) {
        Intent intent = new Intent(getActivity(), ManagerApprovalDetailsActivity.class);
        intent.putExtra("vac_name", item.getRequestsDefinition().getName());
        intent.putExtra("vac_from", item.getFrom());
        intent.putExtra("vac_to", item.getTo());
        intent.putExtra("comment", item.getComment());
        intent.putExtra("attach", item.getAttachment());
        intent.putExtra("days", item.getNumOfDays());
        intent.putExtra("start_time", item.getStartTime());
        intent.putExtra("end_time", item.getEndTime());
        startActivity(intent);
    }
}
