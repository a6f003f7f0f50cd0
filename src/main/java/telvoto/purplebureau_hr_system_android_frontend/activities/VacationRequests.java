/*
 * Lists manager-approval requests in pages, appending each page to requestList, which
 * RequestListAdapter displays. onCreate hides the list behind a progress bar and asks
 * RequestListDataLoader for page 1 with the stored email and authentication values. onFinish then
 * shows the list, appends the data and advances pageNum. Scrolling to the bottom asks for pageNum,
 * and the loadingPage flag keeps a second scroll-triggered request from starting before onFinish
 * clears it. A side drawer can be opened through overflow.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.RequestListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.RequestListDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

import org.json.JSONObject;

public class VacationRequests extends Activity {

    DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    ListView mDrawerList;
    String email, auth, url;
    JSONObject object;
    TextView txt_header;

    FrameLayout layout;
    String photo, name, id, vactype, noofdays, from, to;
    ListView listVacations;
    ArrayList<Requests.Data> requestList ;
    RequestListAdapter adapter;
    LoadingBarView progressBar1;
    /**
     * pageNum is the next page to fetch. It is 1 while the first request is out and grows by one
     * after each onFinish.
     */
    int pageNum=1;
    boolean loadingPage = false;
    RelativeLayout maintop,rel;
    LinearLayout lin_lst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_vacation_requests);

        listVacations = (ListView) findViewById(R.id.list_vacations);
        maintop=(RelativeLayout)findViewById(R.id.maintop);
        rel=(RelativeLayout)findViewById(R.id.rel);
        txt_header=(TextView)findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        lin_lst=(LinearLayout)findViewById(R.id.lin_lst);
        requestList=new ArrayList<>();
        // The adapter wraps requestList directly, so appending to the list and calling
        // notifyDataSetChanged is enough to show new rows.
        adapter=new RequestListAdapter(this,R.layout.vacation_request_list,requestList);
        listVacations.setAdapter(adapter);
        progressBar1 = (LoadingBarView) findViewById(R.id.progressBar1);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        layout = (FrameLayout) findViewById(R.id.content_frame);
        maintop = (RelativeLayout) findViewById(R.id.maintop);
        url = Settings.getUrlHeader(this);
        auth = Settings.getFromPreference(this, "authentication");
        email=Settings.getFromPreference(this, "email");
        // The progress bar stays visible until onFinishDataLoading runs from the first response.
        onStartDataLoading();
        new RequestListDataLoader(this,url,email,auth,1).execute();
        listVacations.setOnScrollListener(onScrollListener());
        putLanguageLabels();
        changeColor();

    }
    void changeColor(){
        // For one specific domain, white backgrounds and a fixed header text color are applied
        // first. The UtilColor values below then replace the header background and text color, so
        // only the rel and lin_lst backgrounds keep the domain colors unless UtilColor throws.
        if (Settings.getFromPreference(this, "domain").toLowerCase().equals("amadeus")) {
            maintop.setBackgroundResource(R.color.whaitHome);
            rel.setBackgroundResource(R.color.whaitHome);
            txt_header.setTextColor(ContextCompat.getColor(this, R.color.amadeusblue));
            lin_lst.setBackgroundResource(R.color.whaitHome);
        }
        try
        {
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    private void putLanguageLabels() {
        txt_header.setText(Settings.getLocal("manager_approval", "Manager Approval"));
    }

    public void onStartDataLoading() {
        listVacations.setVisibility(View.GONE);
        progressBar1.setVisibility(View.VISIBLE);

    }

    public AbsListView.OnScrollListener onScrollListener()
    {
        return new  AbsListView.OnScrollListener()
        {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // With threshold 1, the next page loads once the last row is visible. With 20
                // rows, a last visible position of 19 meets 20 - 1.
                int threshold = 1;
                int count = listVacations.getCount();

                if (scrollState == SCROLL_STATE_IDLE) {
                    // Requests stop once pageNum reaches 17, so page 16 is the last one fetched.
                    // loadingPage blocks repeats while a request is pending.
                    if (listVacations.getLastVisiblePosition() >= count - threshold && pageNum<17 && !loadingPage) {
                        Log.i("SCROLL","loading more data"+ pageNum);
                        loadingPage = true;
                        new RequestListDataLoader(VacationRequests.this,url,email,auth,pageNum).execute();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }


        };



    }
    /**
     * Called from onFinish. A failure here hides the progress bar and shows the connection toast.
     */
    public void onFinishDataLoading() {
        try{
            Log.d("called","called");
            listVacations.setVisibility(View.VISIBLE);
            progressBar1.setVisibility(View.GONE);
        }catch (Exception e)
        {
            progressBar1.setVisibility(View.GONE);
            Toast.makeText(this, Settings.getLocal("check_internet", getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Any exception, such as a response without data, lands in the catch, which hides the progress
     * bar and shows the connection message.
     */
    public void onFinish(Requests response) {
        try{
            pageNum++;
            loadingPage = false;
            onFinishDataLoading();
            Log.d("data","data"+response.getData().toString() );
            // New rows are appended and never replace earlier pages. The adapter is then told to
            // redraw.
            requestList.addAll(response.getData());
            adapter.notifyDataSetChanged();
        }
        catch(Exception e)
        {
            progressBar1.setVisibility(View.GONE);
            Toast.makeText(this,Settings.getLocal("check_internet", getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();

        }
    }



    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Opens the side drawer from the left edge. The View parameter fits a click handler named in a
     * layout.
     */
    public void overflow(View v) {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    //------------------------------------------------------------------
    //Activity Life Cycle
    //------------------------------------------------------------------

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

}
