/*
 * Shows news posts in a paged, pull-to-refresh list. Each page is requested through
 * ServicesInterface.getNews, and its items are appended to newslist, the list shared with
 * NewNewsAdapter. The page field holds the next page to request and is post-incremented at every
 * call site. Scrolling to the last item requests the next page while the pagination metadata
 * allows it, and a refresh clears the adapter and starts again at page 1.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.old;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NewNewsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsResultsModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorUtils;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewNewsListActivity extends BaseActivity {
    /**
     * Created on the first load and reused for every later page.
     */
    AppProgressDialog dialog ;
    /**
     * The latest page's response, whose pagination metadata decides whether scrolling loads more;
     * it is null until the first success, so no scroll paging happens before that.
     */
    NewsResultsModel newsResultsModel;
    ArrayList<NewsInfoModel> newslist;
    NewNewsAdapter adapter;
    private RecyclerView newsrecycler;
    private RelativeLayout maintop;
    private TextView txt_header;
    private FloatingActionButton fb;
    /**
     * Next page to request: onCreate asks for page 1 and leaves 2 here.
     */
    int page = 1;
    LinearLayoutManager lmgr;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_news_list);
        setTitle(Settings.getLocal("news", LabelKeys.News_news, "News"));

        newslist = new ArrayList<NewsInfoModel>();
        adapter = new NewNewsAdapter(this, newslist);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        newsrecycler = (RecyclerView) findViewById(R.id.newsrecycler);
        maintop = (RelativeLayout) findViewById(R.id.maintop);
        txt_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        fb = findViewById(R.id.fab);
        // This local shadows the field but is the same object; the scroll listener captures the
        // local.
        LinearLayoutManager lmgr= new LinearLayoutManager(this);
        this.lmgr = lmgr;
        newsrecycler.setLayoutManager(lmgr);
        newsrecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // page holds the next page to load
                if (lmgr.findLastCompletelyVisibleItemPosition() == newslist.size()-1 && newsResultsModel!=null && newsResultsModel.getMeta().getPagination().getTotalPages() >= page){
                    fillNewsRecycler(String.valueOf(page++));
                }

            }
        });

        // A refresh clears the adapter, resets the counter, requests page 1 and leaves page at 2.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (adapter != null) adapter.clear();
            page = 1;
            fillNewsRecycler(String.valueOf(page++));
        });

        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(
                newsrecycler.getContext(),
                DividerItemDecoration.VERTICAL
        );
        ((DividerItemDecoration) dividerItemDecoration).setDrawable(
                ContextCompat.getDrawable(newsrecycler.getContext(), R.drawable.divider)
        );
        newsrecycler.addItemDecoration(dividerItemDecoration);
        fillNewsRecycler(String.valueOf(page++));
        changecolor();
        txt_header.setText(Settings.getLocal("news", LabelKeys.News_news, "News"));
    }

    private void changecolor() {
        maintop.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        txt_header.  setTextColor(Color.parseColor(Settings.getApperance().getMobileHeaderTextColor()));
    }

    /**
     * The string parameter shadows the page field. A new Retrofit instance is built on each call,
     * with the base URL and HTTP client taken from Settings.
     */
    private void fillNewsRecycler(String page){
        if (dialog == null)
            dialog = AppProgressDialog.show(this, null, null, false, true);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Settings.getUrlHeader(this))
                .client(Settings.getCertificate(this))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServicesInterface service = retrofit.create(ServicesInterface.class);
        Call<NewsResultsModel> news = service.getNews(page);
        // The dialog is shown only if it is not already up, so overlapping loads reuse one dialog.
        if (!dialog.isShowing()){
            dialog.show();
        }

        news.enqueue(new Callback<NewsResultsModel>() {
            @Override
            public void onResponse(Call<NewsResultsModel> call, Response<NewsResultsModel> response) {

                if (response.isSuccessful()) {
                    newsResultsModel = response.body();

                    // Pages are appended, so the list grows with each successful load until a
                    // refresh clears it.
                    newslist.addAll(newsResultsModel.getData());
                    viewAllNews(newslist);
                    NewNewsListActivity.this.dialog.dismiss();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    // An HTTP error shows a message derived from the status code, with no retry
                    // action.
                    ErrorView.show(newsrecycler, new ErrorUtils(response.code()).getMessage(), null);
                    NewNewsListActivity.this.dialog.dismiss();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<NewsResultsModel> call, Throwable t) {
                // The retry action reloads the same page string; the counter was already advanced,
                // so a retry does not skip a page.
                ErrorView.show(NewNewsListActivity.this, newsrecycler, t, ()->{
                    fillNewsRecycler(page);
                });
                NewNewsListActivity.this.dialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The first call attaches the adapter; later calls refresh it and scroll to the last fully
     * visible row so the reader keeps their place.
     */
    private void viewAllNews(ArrayList<NewsInfoModel>newslist) {
        if (newsrecycler.getAdapter() == null) {
            newsrecycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            newsrecycler.scrollToPosition(lmgr.findLastCompletelyVisibleItemPosition());
        }

    }
}
