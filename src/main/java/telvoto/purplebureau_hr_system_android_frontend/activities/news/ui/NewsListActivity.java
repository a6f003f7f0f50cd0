/*
 * Shows a paged news list backed by NewsViewModel. Every request first sets the view model's page
 * LiveData and then calls getNews, and each page that arrives through getNewsPageLiveData is
 * appended to NewsAdapter. Two flags, isLoading and isLastPage, are shared by the scroll listener,
 * the pull-to-refresh handler and the two observers. Loads set isLoading; the observers clear it
 * and decide isLastPage. A pull restarts from page 1, and an error only releases the flag and the
 * spinner so another load can start.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.news.ui;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.adapters.NewsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.news.NewsViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

/**
 * The company news feed, opened by the home screens' "see more". Pages load as the list scrolls
 * to its end; pulling down reloads from the first page. A card opens NewsDetailsActivity.
 */
public class NewsListActivity extends BSActivity<NewsViewModel> {

    RecyclerView newsRecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    NewsAdapter adapter;
    LinearLayoutManager layoutManager;

    PaginationListener paginationListener;

    /**
     * Gets the activity-scoped NewsViewModel from ViewModelProviders, so the same instance
     * survives configuration changes, and stores it in viewModel as well as returning it.
     */
    @Override
    public NewsViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("news", LabelKeys.News_news, "News"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        newsRecyclerView = findViewById(R.id.news_list_recycler);
        swipeRefreshLayout = findViewById(R.id.news_swipe_refresh);
        layoutManager = new LinearLayoutManager(this);
        newsRecyclerView.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(new ArrayList<>(), this);
        newsRecyclerView.setAdapter(adapter);

        // The listener measures scrolling through the same layoutManager the RecyclerView uses.
        // Its isLastPage and isLoading overrides read this activity's flags, so the observers
        // below decide when it may ask for more.
        paginationListener = new PaginationListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the request so that scroll events arriving while the page is loading
                // do not ask for the next page a second time.
                isLoading = true;
                // Advances the page before fetching, so the observer later compares the page just
                // requested against the total; for example page 2 becomes 3 and then getNews runs.
                viewModel.getPage().setValue(viewModel.getPage().getValue() + 1);
                viewModel.getNews();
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
        newsRecyclerView.addOnScrollListener(paginationListener);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The adapter is emptied before page 1 comes back, because results are always
            // appended; without this the first page would follow the old items.
            adapter.clear();
            // Cleared so that scrolling can page again after an earlier load reached the end.
            isLastPage = false;
            isLoading = true;
            viewModel.getPage().setValue(1);
            viewModel.getNews();
        });

        // Each result is one page: it is appended, and a page at or past the last one (or an
        // empty one) stops further loads.
        viewModel.getNewsPageLiveData().observe(this, newsResultsModel -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
            if (newsResultsModel == null || newsResultsModel.getData() == null || newsResultsModel.getData().isEmpty()) {
                isLastPage = true;
                return;
            }
            adapter.addItems(newsResultsModel.getData());
            // For example, page 3 with totalPages 3 marks the last page, while page 2 of 3 does
            // not; a response without pagination metadata also stops paging.
            int page = viewModel.getPage().getValue();
            isLastPage = newsResultsModel.getMeta() == null || newsResultsModel.getMeta().getPagination() == null
                    || page >= newsResultsModel.getMeta().getPagination().getTotalPages();
        });
        // A failed load releases the loading flag and the spinner, so a later scroll or pull can
        // try again.
        viewModel.getError().observe(this, throwable -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        });

        // The first load marks itself as loading so the scroll listener cannot start a second
        // request for page 1.
        isLoading = true;
        viewModel.getPage().setValue(1);
        viewModel.getNews();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_news_list;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Retry asks again for the page that failed.
        return () -> {
            // The page is left unchanged, and isLoading is set again so paging waits for this
            // retry.
            isLoading = true;
            viewModel.getNews();
        };
    }
}
