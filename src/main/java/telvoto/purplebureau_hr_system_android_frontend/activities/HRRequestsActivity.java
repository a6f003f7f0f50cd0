/*
 * Lists HR request types and opens the detail screen for the one tapped. onCreate reads the
 * optional "id" extra, the URL header, email and token, shows the loading bar, warns when offline,
 * and binds the initially empty dataArrayList to an HrRequestAdapter. onFinishDataLoading appends
 * up to two response batches to that shared list and refreshes the adapter. Tapping a row copies
 * it into an HrRequest and opens HrDetailsActivity. The page counters advance as batches arrive,
 * and the scroll listener compares them when the list settles at its end.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui.HrDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.HrRequestAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NavDrawerListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.HRRequestResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.HrRequest;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class HRRequestsActivity extends AppCompatActivity {
    ListView lst_myHrSubList;
    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    /**
     * page counts response1 batches and page1 counts response batches, both starting at 1. pnum
     * holds the last page value the scroll listener acted on, so it does not act twice on the same
     * page.
     */
    int page = 1, page1 = 1;
    int pnum = 1, pnum1 = 1;
    HrRequestAdapter adapter;
    /**
     * The adapter is built over this list, and row clicks index into it by position. Its order
     * must therefore match what the list view shows.
     */
    ArrayList<HRRequestResponse.Data> dataArrayList;
    LoadingBarView prgbar_loadData;
    FirebaseAnalytics mFirebaseAnalytics;
    String email, token;
    String url, id;
    private TextView txt_Header;
    private RelativeLayout homeHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrrequests);
        lst_myHrSubList = (ListView) findViewById(R.id.lst_myHrSubList);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        prgbar_loadData = (LoadingBarView) findViewById(R.id.prgbar_loadData);
        txt_Header = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        homeHeader = (RelativeLayout) findViewById(R.id.homeHeader);

        // The "id" extra is optional; without extras, id stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        url = Settings.getUrlHeader(HRRequestsActivity.this);
        email = Settings.getFromPreference(HRRequestsActivity.this, "email");
        token = Settings.getFromPreference(HRRequestsActivity.this, "authentication");
        prgbar_loadData.setVisibility(View.VISIBLE);
        Connection connection = new Connection();
        // The connectivity check only warns and does not stop setup. The spinner shown above stays
        // visible until onFinishDataLoading hides it.
        if (!connection.isInternetAvailable(HRRequestsActivity.this))
            Toast.makeText(HRRequestsActivity.this, R.string.No_Internet_Connection, Toast.LENGTH_LONG).show();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setSessionTimeoutDuration(20000L);
        dataArrayList = new ArrayList<>();
        adapter = new HrRequestAdapter(HRRequestsActivity.this, dataArrayList);

        lst_myHrSubList.setAdapter(adapter);
        lst_myHrSubList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HRRequestsActivity.this, HrDetailsActivity.class);
                // HrDetailsActivity reads the whole request under its bundle key.
                HRRequestResponse.Data row = dataArrayList.get(position);
                HrRequest request = new HrRequest();
                request.setId(row.getId());
                request.setSubject(row.getSubject());
                request.setMessage(row.getMessage());
                // Boolean.parseBoolean gives true only for "true" in any letter case. "1", "yes"
                // and null all give false, so these flags must arrive as true/false text.
                request.setAutoEmployeeId(Boolean.parseBoolean(row.getAuto_employee_id()));
                request.setAutoEmployeeName(Boolean.parseBoolean(row.getAuto_employee_name()));
                request.setAutoMobileNumber(Boolean.parseBoolean(row.getAuto_mobile_number()));
                request.setAutoNationalId(Boolean.parseBoolean(row.getAuto_national_id()));
                // The send-email flag and the custom HR email are passed through unchanged,
                // without parsing.
                request.setAutoSendEmail(row.getAuto_send_email());
                request.setCustomHrEmail(row.getCustom_hr_email());
                intent.putExtra(HrDetailsActivity.BUNDLE_KEY, request);
                startActivity(intent);
            }
        });
        lst_myHrSubList.setOnScrollListener(onScrollListener());
        ImageView sideMenuImage = (ImageView) findViewById(R.id.sideMenuImage);
        String[] items = getResources().getStringArray(R.array.naos_nav_drawer_items);
        int[] icons = {R.drawable.home, R.drawable.logout, R.drawable.phone_contact, R.drawable.about};
        // This local adapter hides the request adapter field only inside onCreate. The drawer gets
        // the application context, not the activity.
        NavDrawerListAdapter adapter = new NavDrawerListAdapter(getApplicationContext(), items, icons);
        mDrawerList.setAdapter(adapter);
        changecolor();

    }

    /**
     * Uses homeHeader and txt_Header directly, so it must run after both are found in onCreate.
     */
    private void changecolor() {
        homeHeader.setBackgroundColor(UtilColor.getMobileHeaderColor());
        txt_Header.setTextColor(UtilColor.getMobileHeaderTextColor());
    }

    /**
     * When scrolling stops with the last row on screen, this acts once per page value. With 10
     * rows, a last visible position of 9 is at least 10 - 1, so the check passes. Then, while page
     * < 20 and pnum differs from page, it logs and stores page in pnum. Stopping at the bottom
     * again with no new batch does nothing.
     */
    private AbsListView.OnScrollListener onScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int threshold = 1;
                int count = lst_myHrSubList.getCount();

                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lst_myHrSubList.getLastVisiblePosition() >= count - threshold) {
                        if (page < 20) {
                            if (pnum != page) {
                                Log.i("SCROLL", "loading more data");
                                pnum = page;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        };
    }

    public void overflow(View view) {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Either argument may be null and is then skipped. response1 is appended before response, so
     * its rows come first. Each non-null batch advances its own counter: page for response1, page1
     * for response. A non-null response whose getData() is null throws inside addAll and ends in
     * the catch.
     */
    public void onFinishDataLoading(HRRequestResponse response, HRRequestResponse response1) {
        try {
            // Hiding the spinner first means it disappears even when both responses are null.
            prgbar_loadData.setVisibility(View.GONE);

            if (response1 != null) {
                page++;
                dataArrayList.addAll(response1.getData());
                adapter.notifyDataSetChanged();
            }

            if (response != null) {
                page1++;
                dataArrayList.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            prgbar_loadData.setVisibility(View.GONE);
            Toast.makeText(HRRequestsActivity.this, R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(HRRequestsActivity.this, InternetIssue.class);
            startActivity(intent);


        }

    }

    /**
     * ChatGroupsActivity is started on top of this screen without finishing it.
     */
    public void ChatRoom_onClick(View view) {
        Intent intent = new Intent(HRRequestsActivity.this, ChatGroupsActivity.class);
        startActivity(intent);
    }

    /**
     * This method has an empty body, so a tap routed here does nothing.
     */
    public void MyProfile_OnClick(View view) {
    }
}
