/*
 * Shows the paged history of expense approvals, built the same way as the pending-approval screen.
 * Once views are bound, onActivityCreated obtains an ExpensesHistoryViewModel and gives it a
 * repository and an ExpensesApprovalHistoryAdapter. It observes the view model's loading value to
 * toggle the progress bar, then requests the first page. The local page counter is
 * post-incremented on each request and reset to 1 by swipe-to-refresh and onResume. The scroll
 * listener advances it while the view model reports pages left.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ui.expensesapproval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalHistoryAdapter;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalRepository;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.utils.PaginationScrollListener;

public class ExpensesHistoryFragment extends Fragment {

    private ExpensesHistoryViewModel mViewModel;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.progress_bar)
    LoadingBarView progress_bar;

    Unbinder unbinder;
    ExpensesApprovalHistoryAdapter expensesApproval_historyAdapter;


    /**
     * Next history page to request; each page++ call passes the current value and then advances
     * it.
     */
    int page = 1;

    public static ExpensesHistoryFragment newInstance() {
        return new ExpensesHistoryFragment();
    }
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the same layout as the pending list, so the same view ids are bound.
        View view = inflater.inflate(R.layout.expenses_approval_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // onActivityCreated runs before this and sets mViewModel; every resume reloads from page
        // 1.
        mViewModel.getExpensesToBeApproved_History(getActivity(),page++);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ExpensesHistoryViewModel.class);
        mViewModel.expensesApprovalRepository = new ExpensesApprovalRepository();

        expensesApproval_historyAdapter = new ExpensesApprovalHistoryAdapter(
                getActivity(),
                new ArrayList<>()
        );

        mViewModel.loading.observe(getViewLifecycleOwner(), b -> {

            // Only true shows the bar; null and false both hide it.
            if (b != null && b) {
                progress_bar.setVisibility(View.VISIBLE);
            } else if (b != null) {
                progress_bar.setVisibility(View.GONE);
            } else {
                progress_bar.setVisibility(View.GONE);
            }
        });

        initiateRecyclerView();
        initiateListeners();

        // Set before the first request, so the first response has an adapter to fill.
        mViewModel.setExpensesApproval_historyAdapter(expensesApproval_historyAdapter);
         /*
         * get the expenses history data from the server and populate the list
         */
        mViewModel.getExpensesToBeApproved_History(getActivity(),page++);

    }

    private void initiateListeners() {
        swiperefresh.setOnRefreshListener(() -> {
            // The swipe spinner is dismissed immediately; the loading bar shows progress instead.
            swiperefresh.setRefreshing(false);

            page = 1;
            mViewModel.getExpensesToBeApproved_History(getActivity(), page++);

        });
    }


    private void initiateRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recycler_view.setAdapter(expensesApproval_historyAdapter);
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(layoutManager);


        // Pagination Listener
        recycler_view.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Requests the local page only while the view model's page does not exceed its
                // total page count.
                if (mViewModel.getTotalPages() >= mViewModel.getPage()) {

                    mViewModel.getExpensesToBeApproved_History(getActivity(), page++);
                }
            }

            @Override
            public int getTotalPageCount() {
                return mViewModel.getTotalPages();
            }

            @Override
            public boolean isLastPage() {
                // Reports the end once the view model's page reaches its total page count.
                return mViewModel.getPage() >= mViewModel.getTotalPages();
            }

            @Override
            public boolean isLoading() {
                // Before any value is posted, null is treated as not loading.
                if (mViewModel.isLoading.getValue() != null) {
                    return mViewModel.isLoading.getValue();
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings; bound views must not be used after this.
        unbinder.unbind();
    }

}
