/*
 * Shows the birthday list as a paged RecyclerView. onCreate builds the list, requests the first
 * page and observes each page result, which it appends to the adapter. Scrolling near the end runs
 * the pagination listener, which raises the view model's page and fetches again. Pull-to-refresh
 * clears the list and starts over from page 1. The view model's birth dates LiveData acts as a
 * gate: while it is null, no further page is requested. Pressing back when this is the task root
 * opens the home screen that the stored theme selects.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay.adapter.BirthDayAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.birth_dates.BirthDatesRepository;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.BirthDayViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class BirthDayListActivity extends BSActivity<BirthDayViewModel> {

    @BindView(R.id.items)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    BirthDayAdapter adapter;

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /**
     * Built with the same layoutManager that onCreate gives the RecyclerView, so it reads the
     * positions of the list it is attached to.
     */
    PaginationListener paginationListener = new PaginationListener(layoutManager) {
        @Override
        protected void loadMoreItems() {

            // The accumulated birth dates stay null until the first page result arrives, and again
            // after a refresh, so scrolling during a load requests no extra page.
            if (viewModel.getBirthDatesLiveData().getValue() == null)
                return;

            // Marks a load in progress. The page observer in onCreate sets isLoading back to false
            // when the result arrives.
            isLoading = true;
            // The new page is stored before getBirthDates is called. For example, page 2 becomes 3
            // and then the fetch starts.
            int page = viewModel.getPage().getValue();
            page++;
            viewModel.getPage().setValue(page);
            viewModel.getBirthDates();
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
    public int getContentLayout() {
        return R.layout.activity_birth_days;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // A retry calls getBirthDates again with whatever page number is currently stored.
        return () -> viewModel.getBirthDates();
    }

    @Override
    public BirthDayViewModel getViewModel() {

        // Passed to the view model: the io scheduler for the subscribe side and the Android main
        // thread for the observe side.
        Scheduler subscribeScheduler = Schedulers.io();
        Scheduler observeScheduler = AndroidSchedulers.mainThread();

        BirthDatesRepository repository = new BirthDatesRepository(this);

        // Also assigns the viewModel field, which the listener, the refresh handler and the
        // observers all use.
        viewModel = ViewModelProviders.of(this, createViewModelFactory(new BirthDayViewModel(repository, subscribeScheduler, observeScheduler)))
                .get(BirthDayViewModel.class);

        return viewModel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTitle(Settings.getLocal("birthdays", LabelKeys.birthdays_birthdays, "Birthdays"));

        // This must be the same layoutManager instance the paginationListener was built with.
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BirthDayAdapter(new ArrayList<>());
        recyclerView.addOnScrollListener(paginationListener);
        recyclerView.setAdapter(adapter);

        // The order matters. Nulling the accumulated LiveData first blocks loadMoreItems, then the
        // adapter is emptied, the page is reset to 1 and only then is the fetch started.
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(true);
            viewModel.getBirthDatesLiveData().setValue(null);
            adapter.clear();
            viewModel.getPage().setValue(1);
            viewModel.getBirthDates();

        });


        settingObservers();

        // Runs for every page result. It clears the loading flag, the spinner and the loading
        // state, and creates the empty accumulated list after the first result, which re-enables
        // loadMoreItems. Only a non-empty page reaches the adapter.
        viewModel.getCurrentPagebirthDatesLiveData().observe(this, result -> {

            isLoading = false;
            refreshLayout.setRefreshing(false);
            // For example, if page 4 comes back with 0 items or null, isLastPage becomes true, the
            // listener stops asking for more and nothing is appended.
            isLastPage = (result == null || result.size() == 0);
            if (viewModel.getBirthDatesLiveData().getValue() == null) {
                viewModel.getBirthDatesLiveData().setValue(new ArrayList<>());
            }

            viewModel.getLoading().setValue(false);

            if (result == null || result.size() == 0)
                return;

            adapter.addItems(result);

        });

        // The loading state is set before the first fetch and cleared by the page observer.
        viewModel.getLoading().setValue(true);
        viewModel.getBirthDates();
    }

    @Override
    public void onBackPressed() {

        int theme_id = Settings.getIntFromPreference(this, "HOME_PAGE_THEME_KEY");
        // When no other activity sits below this one in the task, back starts the home activity
        // and finishes this one instead of leaving the app.
        if (isTaskRoot()) {

            Intent intent = new Intent(getApplicationContext(), Settings.getHomeClass(theme_id));
            startActivity(intent);
            finish();
        } else
            super.onBackPressed();

    }
}
