/*
 * Shows one paged employee list and reloads it on search, cancel, pull-to-refresh and error retry.
 * onCreate stores the tab flag and page 1 in the view model. onActivityCreated builds the
 * recycler, registers the response observer, requests the first page and registers the fragment
 * with EmployeesHomeActivity as its tab's search target. Each response reaching
 * newEmployeesMutableLiveData is appended to the adapter and sets the isLoading and isLastPage
 * flags that PaginationListener reads. searchQuery is shared by paging, retry and search, so later
 * pages keep the active filter.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.Adapters.EmployeesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.EmployeesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.EmployeesViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

/**
 * One tab of EmployeesHomeActivity. The ARG_IS_SUB argument selects the subordinates list (true) or
 * the full list (false).
 */
public class EmployeesFragment extends BaseFragment<EmployeesViewModel> implements EmployeesHomeActivity.OnSearchListener {

    public static String ARG_IS_SUB ="pram_1";
    @BindView(R.id.employeesFragmentRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

     EmployeesAdapter newEmployeesAdapter;
     ArrayList<EmployeesListingResponse.EmployeesResponseData> items = new ArrayList<>();
    /**
     * PaginationListener reads both flags. isLoading is true from loadMoreItems until the observer
     * sees the next response, and isLastPage is recomputed from every response.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;
    /**
     * List theme for EmployeesAdapter; onCreate replaces this 1 with the company theme, or with 0
     * when none is set.
     */
    int mode= 1;
    private String searchQuery ="";
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    PaginationListener paginationListener = new PaginationListener(layoutManager) {
        @Override
        protected void loadMoreItems() {
            // Null means page 1 of the current load has not arrived yet, because
            // retrieveEmployees, search and cancel all clear it, so scrolling cannot ask for page
            // 2 early.
            if ( viewModel.getNewEmployeesMutableLiveData().getValue()==null){
                return;
            }
            isLoading = true;
            viewModel.getLoading().setValue(true);
            // For example, page 1 becomes 2; that page is fetched with the current searchQuery and
            // appended by the observer.
            viewModel.getPage().setValue(viewModel.getPage().getValue()+1);
            viewModel.getEmployeesListNew(searchQuery);
        }

        @Override
        public boolean isLastPage() {
            return isLastPage;
        }

        @Override
        public boolean isLoading() {
            return isLoading;
        }
    };

    @Override
    public EmployeesViewModel getBaseViewModel() {
        viewModel = new ViewModelProvider(this,BSActivity
                .createViewModelFactory(new EmployeesViewModel(new EmployeesRepository(),
                        AndroidSchedulers.mainThread(),
                        Schedulers.io())))
                .get(EmployeesViewModel.class);

        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Retry after an error reloads with the active search query.
        return () -> viewModel.getEmployeesListNew(searchQuery);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle= getArguments();
        // Without arguments the method returns here, leaving isSub, page and mode untouched.
        if(bundle == null) {
            return;
        }else {
            viewModel.getIsSub().setValue(bundle.getBoolean(ARG_IS_SUB));
        }
        viewModel.getPage().setValue(1);
        Integer theme = UserData.getInstance().company.getEmployee_list_theme();
        mode = theme == null ? 0 : theme;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupRecycler must run before retrieveEmployees, whose observer writes into the adapter
        // that setupRecycler creates.
        settingObservers();
        setupRecycler();
        retrieveEmployees(searchQuery);
        // The isSub fragment becomes the activity's subordinates target and the other becomes its
        // All target.
        if( viewModel.getIsSub().getValue()) {
            ((EmployeesHomeActivity)getActivity()).setEmployeesListener(this);
        } else {
            ((EmployeesHomeActivity)getActivity()).setListener(this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_employees, container, false);
        ButterKnife.bind(this, view);
        // Mirrors the list horizontally when the app language is Arabic.
        if(Localization.getLanguage(getContext()).equalsIgnoreCase("ar")){
            view.setRotationY(180f);
        }
        return view;
    }

    public EmployeesFragment() {}

    private void setupRecycler() {
        // Pull-to-refresh reuses onClickCancel, so it also drops any search and reloads page 1.
        swipe_refresh_layout.setOnRefreshListener(this::onClickCancel);
        newEmployeesAdapter = new EmployeesAdapter(items,mode);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newEmployeesAdapter);
        recyclerView.addOnScrollListener(paginationListener);
    }

    private void retrieveEmployees(String searchQuery) {
        // Clears a value the view model kept from an earlier view, so the new observer does not
        // append that page again when it attaches.
        viewModel.getNewEmployeesMutableLiveData().setValue(null);
        viewModel.getNewEmployeesMutableLiveData().observe(getViewLifecycleOwner(),response -> {
            isLoading=false;
            // For example, if page 4 returns 0 rows, isLastPage becomes true and nothing is added.
            isLastPage = response==null||response.getData().size()==0;
            swipe_refresh_layout.setRefreshing(false);
            viewModel.getLoading().setValue(false);
            if(response == null || response.getData().size()==0 ){
                return;
            }
            newEmployeesAdapter.addItems(response.getData());
            swipe_refresh_layout.setRefreshing(false);
        });
        viewModel.getLoading().setValue(true);
        viewModel.getEmployeesListNew(searchQuery);
    }

    @Override
    public void onClickSearch(String query) {
        searchQuery=query;
        // Emptying the adapter and nulling the value before the request keeps old rows out and
        // holds off loadMoreItems until page 1 of the new query arrives.
        newEmployeesAdapter.clear();
        viewModel.getNewEmployeesMutableLiveData().setValue(null);
        viewModel.getPage().setValue(1);
        viewModel.getLoading().setValue(true);
        viewModel.getEmployeesListNew(query);
    }
    @Override
    public void onClickCancel() {
        searchQuery="";
        newEmployeesAdapter.clear();
        viewModel.getNewEmployeesMutableLiveData().setValue(null);
        viewModel.getPage().setValue(1);
        viewModel.getLoading().setValue(true);
        viewModel.getEmployeesListNew("");
    }
    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

}
