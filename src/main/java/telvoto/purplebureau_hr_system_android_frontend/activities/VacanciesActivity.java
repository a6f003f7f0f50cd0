/*
 * Shows the vacancies list one page at a time, with pull-to-refresh and load-more at the end of
 * the list. onCreate asks VacanciesDataLoader for page 1, handing it this activity, and onFinish
 * takes each Vacancy response: it stops both loading indicators, records the page count and
 * appends the items. The fields page and total_pages are shared by the load-more listener,
 * onRefresh and onFinish, so a request asks for whatever page holds when it is built.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.VacanciesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.VacanciesDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.Vacancy;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class VacanciesActivity extends AppCompatActivity  implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout header;
    TextView txt_header;
    List<Vacancy.Datum> list;
    LoadMoreListView listView;
    /**
     * total_pages stays 1 until a response reports pagination, so no load-more request goes out
     * before the first reply arrives.
     */
    private int page=1,total_pages=1;
    String url;
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacancies);

        url= Settings.getUrlHeader(this);
        list = new ArrayList<>();
        initViews();
        if(!Utils.isNetworkAvailable(this))
        {
            Toast.makeText(VacanciesActivity.this, Settings.getLocal("check_internet", getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
        }
        else
        {
            new VacanciesDataLoader(this, url, page + "").execute();
        }
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    void initViews()
    {
        header=(RelativeLayout)findViewById(R.id.header);
        txt_header=(TextView)findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        listView=(LoadMoreListView)findViewById(R.id.vacancies_list_view);
        // Runs when the list reaches its end. For example, online at page 2 of 3, page becomes 3
        // and "3" is requested. Offline, page stays 2 and makeRequest only shows the toast and
        // clears the indicators, so the same page can be tried again. At the last page the footer
        // is just closed.
        listView.setOnLoadMoreListener(() -> {
            if(page< total_pages){
                if(Utils.isNetworkAvailable(VacanciesActivity.this))
                    page=page+1;
                makeRequest();

            }
            else
                listView.onLoadMoreComplete();
        });
        txt_header.setText(Settings.getLocal("vacancies","Vacancies"));
        changeColor();
    }


    /**
     * Shared by load-more and refresh. Offline it must stop both indicators itself, because no
     * response will reach onFinish to do it.
     */
    private void makeRequest(){
        if(!Utils.isNetworkAvailable(this))
        {
            Toast.makeText(VacanciesActivity.this, Settings.getLocal("check_internet", getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
            swipeRefreshLayout.setRefreshing(false);
            listView.onLoadMoreComplete();
        }
        else
        {
            new VacanciesDataLoader(this, url, page + "").execute();
        }
    }
    void changeColor(){
        try
        {
            header.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onRefresh() {
        // Page resets to 1 only when online, so an offline pull leaves paging where it was.
        if(Utils.isNetworkAvailable(this))
            page=1;
        makeRequest();
    }

    public void onFinish(Vacancy response) {

        // Both indicators are stopped before the response is read, so they end even when it is
        // null or incomplete.
        try{
            listView.onLoadMoreComplete();
        }catch (Exception e){}
        swipeRefreshLayout.setRefreshing(false);
        try {
            // Missing meta or pagination is ignored, and the previous total_pages is kept.
            total_pages = response.getMeta().getPagination().getTotalPages();
        }catch (Exception e){}
        // On page 1 a non-empty reply replaces the old items, so a refresh does not duplicate
        // them. An empty first page leaves the old list showing.
        if(page<=1 && response!=null && response.getData().size()>0){
            list.clear();
        }

        if (response!=null && response.getData().size()>0){
            list.addAll(response.getData());
            // A new adapter is built over the whole list after every page.
            VacanciesAdapter adapter = new VacanciesAdapter(VacanciesActivity.this, list);
            listView.setAdapter(adapter);
        }

    }
}
