/*
 * Shows the requests awaiting the manager as a paged list and lets the manager accept or reject
 * each one. Loading follows the same pattern as the history tab: getData asks the shared view
 * model for a page, and pendingObserver clears the list on page 1 or appends otherwise. Accepting
 * or rejecting goes through a confirmation dialog. On yes, the row position and action are stored
 * in index and type and the view model patches the request. The result arrives either on the
 * updated-item LiveData, which deletes that row, or on the action-error LiveData, which offers to
 * show the same dialog again.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.ManagerApprovalDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval.adapter.PendingAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.ManagerApprovalViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class PendingFragment extends BaseFragment<ManagerApprovalViewModel> implements PendingAdapter.OnClickListener {

    PendingAdapter adapter;
    @BindView(R.id.items)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page last requested; every reload path resets it to 1 so the observer replaces the list
     * instead of appending.
     */
    int page = 1;
    ArrayList<Requests.Data> items = new ArrayList<>();
    /**
     * Position of the row whose accept or reject is in flight, -1 when none; the success observer
     * reads it to delete the row and the error retry reads it to reopen the dialog.
     */
    int index = -1;
    /**
     * Action of that in-flight request, 0 when none; passed back to onClick on retry.
     */
    int type = 0;
    /**
     * Set when a page returns null or empty, and cleared when a reload starts from page 1.
     */
    private boolean isLastPage = false;
    /**
     * Stays true from request to response so the scroll listener cannot ask for the next page
     * twice.
     */
    private boolean isLoading = false;

    @Override
    public ManagerApprovalViewModel getBaseViewModel() {
        // Activity-scoped, so it is the same instance the activity and the history tab use.
        viewModel = ViewModelProviders.of(getActivity()).get(ManagerApprovalViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return () -> getData(true);
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the history tab, which supplies the items and
        // swipe_refresh_layout ids bound below.
        view = inflater.inflate(R.layout.fragment_manager_approval_requests_history, container, false);
        ButterKnife.bind(this, view);
        if(Localization.getLanguage(getContext()).equalsIgnoreCase("ar")){
            view.setRotationY(180);
        }

        adapter = new PendingAdapter(items, this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                manager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Rows stay on screen until the page 1 response arrives and the observer clears them.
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
        // The activity sets tabOne true at start, so this observer receives true when the fragment
        // starts and the tab loads as soon as the screen opens.
        viewModel.getTabOne().observe(this, b -> {
            if (b) {
                adapter.clear();
                page = 1;
                isLastPage = false;
                getData(true);
            }
        });
        viewModel.getPendingMutableLiveData().observe(this, pendingObserver);
        // On success the stored row is removed by position and the in-flight action is reset; the
        // payload s is not read.
        viewModel.getUpdatedItemMutableLiveData().observe(this, s ->{
            adapter.deleteItem(index);
            index = -1;
            type = 0;
        });
        viewModel.getActionErrorMutableLiveData().observe(this, e -> {
            // The retry shows the confirmation dialog again for the same row and action rather
            // than sending the patch directly.
            ErrorView.show(getActivity(), recyclerView, e, () -> {
                onClick(index, type);
            });
        });

    }

    void getData(boolean isShow) {
        viewModel.getPendingRequests(page, isShow);
    }

    Observer<List<Requests.Data>> pendingObserver = new Observer<List<Requests.Data>>() {
        @Override
        public void onChanged(List<Requests.Data> data) {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
            adapter.removeLoading();
            if (page == 1)
                adapter.clear();
            if (data == null || data.isEmpty()) {
                isLastPage = true;
            }
            adapter.addItems(data);
        }
    };

    @Override
    public void onClick(int index, int type) {
        // The row is read from items, the list handed to the adapter, at the position the adapter
        // reports.
        Requests.Data item = items.get(index);
        String msg = Settings.getLocal(LabelKeys.are_you_sure_you_want_to_accept, "are you sure you want to accept?");
        // Only type 2 shows the reject prompt; any other type shows the accept prompt, and the
        // type is passed unchanged to patchRequest.
        if(type == 2)
            msg = Settings.getLocal(LabelKeys.are_you_sure_you_want_to_reject, "are you sure you want to reject?");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(msg).setPositiveButton(Settings.getLocal(LabelKeys.yes, "YES"), (dialog, which) -> {
            // The row of this dialog is found again at confirm time, as an earlier answer may
            // have removed a row above it, and its id is sent.
            PendingFragment.this.index = items.indexOf(item);
            PendingFragment.this.type = type;
            viewModel.patchRequest(item.getId(), type);
        }).setNegativeButton(Settings.getLocal(LabelKeys.no, "NO"), (dialog, which) -> {
        });
        builder.create().show();

    }

    @Override
    public void onClickItem(Requests.Data item) {
        // Opens the same details screen as the history tab, with the same extras.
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
