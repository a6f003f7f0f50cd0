/*
 * Lists the user's HR categories and their requests in pages and opens a request's details on tap.
 * onCreate attaches MyHrAdapter and a scroll-based pagination listener, then asks the view model
 * for the first page. Each list the view model publishes is appended to the adapter, and a null or
 * empty list marks the last page. loadMoreItems bumps the view model's page counter before
 * fetching. onItemClick passes the chosen request to HrDetailsActivity as a serializable extra.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.adapters.MyHrAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.adapters.MyHrRequestsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_hr.MyHrRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.HrRequest;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.home6_view_models.MyHrViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class MyHRActivity extends BSActivity<MyHrViewModel> implements MyHrRequestsAdapter.OnMyHrActions {


    @BindView(R.id.myHrRecyclerView)
    RecyclerView myHrRecyclerView;

    MyHrAdapter myHrAdapter;
    /**
     * Field initializers run top to bottom, so this exists before paginationListener below, which
     * takes it in its constructor.
     */
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);


    @Override
    public MyHrViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, createViewModelFactory(new MyHrViewModel(new MyHrRepository(),
                AndroidSchedulers.mainThread(), Schedulers.io()))).get(MyHrViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return () -> viewModel.getHrCategoriesAndRequests();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("myhr", LabelKeys.myhr_my_hr,"My HR"));
        settingObservers();

        myHrRecyclerView.setLayoutManager(layoutManager);
        myHrAdapter = new MyHrAdapter(new ArrayList<>(), this);
        myHrRecyclerView.setAdapter(myHrAdapter);
        myHrRecyclerView.addOnScrollListener(paginationListener);

        // Each emission is one page. isLoading is cleared so the listener may ask again, and a
        // null or empty page sets isLastPage so scrolling stops requesting. Example: pages of 10,
        // 10, then 0 items append 20 rows and then stop.
        viewModel.getHrResponseMutableList().observe(this, response -> {
            isLoading = false;
            isLastPage = response == null || response.size() == 0;
            viewModel.getLoading().setValue(false);
            if(response == null || response.size() == 0) return;
            myHrAdapter.addItems(response);
        });

        // The loading flag is raised before the first request and cleared by the observer above on
        // the first emission.
        viewModel.getLoading().setValue(true);
        viewModel.getHrCategoriesAndRequests();
    }

    PaginationListener paginationListener = new PaginationListener(layoutManager) {
        @Override
        protected void loadMoreItems() {
            // No further page is requested until the first result has been published.
            if(viewModel.getHrResponseMutableList().getValue() == null) return;
            isLoading = true;
            // The counter is bumped before the fetch, for example from 1 to 2 before the second
            // call. getPage must already hold a value, since unboxing a null Integer here throws.
            viewModel.getPage().setValue(viewModel.getPage().getValue() + 1);
            viewModel.getHrCategoriesAndRequests();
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
    public void onItemClick(HrRequest hrRequest) {
        Intent intent = new Intent(this, HrDetailsActivity.class);
        Bundle bundle = new Bundle();
        // Stored as Serializable under BUNDLE_KEY, matching the cast HrDetailsActivity.onCreate
        // does when it reads the extra.
        bundle.putSerializable(HrDetailsActivity.BUNDLE_KEY, hrRequest);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_hr;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }
}
