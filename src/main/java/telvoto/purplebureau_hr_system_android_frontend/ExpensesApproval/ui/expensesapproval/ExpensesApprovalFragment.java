/*
 * Shows the paged list of expenses awaiting approval and lets the user refresh or extend it.
 * onActivityCreated obtains the ExpensesApprovalViewModel and gives it a repository and the list
 * adapter. It also observes the view model's loading and error flags to toggle the progress bar
 * and an error view. Every request goes through the view model using a local page counter that is
 * post-incremented, so after each call the counter already holds the next page. Swipe-to-refresh
 * and onResume reset the counter to 1, and the scroll listener fetches more while pages remain.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ui.expensesapproval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalAdapter;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalRepository;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.PaginationScrollListener;

public class ExpensesApprovalFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.progress_bar)
    LoadingBarView progressBar;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    Unbinder unbinder;
    ExpensesApprovalAdapter expensesApprovalAdapter;

    /**
     * Next page to request; page++ passes the current value and then advances it, so passing 1
     * leaves 2.
     */
    int page = 1;

    private ExpensesApprovalViewModel mViewModel;
    Toast t;

    public static ExpensesApprovalFragment newInstance() {
        return new ExpensesApprovalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expenses_approval_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ExpensesApprovalViewModel.class);
        // Must be set before any fetch, because the view model calls the repository directly.
        mViewModel.expensesApprovalRepository = new ExpensesApprovalRepository();

        // Only true shows the progress bar; null (before the first request) and false both hide
        // it.
        mViewModel.loading.observe(getViewLifecycleOwner(), b -> {
            if (b != null && b) {
                progressBar.setVisibility(View.VISIBLE);
            } else if (b != null) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });

        t = Toast.makeText(getActivity(), Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_error_communicating_with_server,"Error In Communicating With Server"), Toast.LENGTH_SHORT);

        mViewModel.errorMessage.observe(getViewLifecycleOwner(), b -> {

            // Only true shows the error view; the false posted at the start of each request leaves
            // the screen unchanged.
            if (b != null && b) {

                ErrorView.show(recycler_view,Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_error_communicating_with_server,"Error In Communicating With Server"),null);
            }
        });

        expensesApprovalAdapter = new ExpensesApprovalAdapter(
                getActivity(),
                mViewModel,
                new ArrayList<>()
        );

        initiateRecyclerView();
        initiateListeners();

        // Handed over before the first request, so the response has an adapter to clear and fill.
        mViewModel.setExpensesApprovalAdapter(expensesApprovalAdapter);

        /**
         * get the requests data from the server and populate the list
         */
        mViewModel.getExpensesToBeApproved(getActivity(),page++);

    }

    private void initiateListeners() {
        swiperefresh.setOnRefreshListener(() -> {
            // The swipe spinner is dismissed at once; the separate loading bar shows progress
            // instead.
            swiperefresh.setRefreshing(false);

            // Requesting page 1 makes the view model clear the adapter and reread the total page
            // count.
            page = 1;
            mViewModel.getExpensesToBeApproved(getActivity(),page++);

        });
    }

    // reload from the first page whenever the fragment resumes
    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated runs before onResume, so on first display both calls request page 1,
        // and each leaves page at 2.
        page = 1;
        mViewModel.getExpensesToBeApproved(getActivity(), page++);
    }

    /**
     * Initiate our recycler view
     * - LayoutMangager
     * - Attach our adapter to the recyclerView
     */
    private void initiateRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recycler_view.setAdapter(expensesApprovalAdapter);
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(layoutManager);


        // Pagination Listener
        recycler_view.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Fetches only while the view model's last requested page is within the total; for
                // example, with a total of 3 and last page 2, the local page (3) is requested.
                if (mViewModel.getTotalPages() >= mViewModel.getPage()) {

                    mViewModel.getExpensesToBeApproved(getActivity(), page++);
                }
            }

            @Override
            public int getTotalPageCount() {
                return mViewModel.getTotalPages();
            }

            @Override
            public boolean isLastPage() {
                // True once the last requested page reaches the total from the page-1 response,
                // for example page 3 of 3.
                return mViewModel.getPage() >= mViewModel.getTotalPages();
            }

            @Override
            public boolean isLoading() {
                // isLoading has no value until the first request starts, so null counts as not
                // loading.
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
        // Releases the ButterKnife bindings; bound views must not be touched after this.
        unbinder.unbind();
    }

}
