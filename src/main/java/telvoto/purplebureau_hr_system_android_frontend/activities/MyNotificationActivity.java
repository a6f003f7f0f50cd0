/*
 * Shows the signed-in user's header (avatar, name and job, all read from preferences) above a
 * paged list of notifications. makerequest starts a MyNotificationDataLoader for the current page
 * using the credentials read in onCreate. onFinishDataLoading takes a loaded page and either
 * replaces the stored response or appends to it, then rebuilds the adapter over the whole list.
 * The fields page and total_pages are shared by swipe-refresh, load-more and the result handler,
 * so each must leave them consistent. A local broadcast receiver is active only between onResume
 * and onPause, and opens an alert screen for type 4 pushes.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NotificationListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.MyNotificationDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

/**
 * Screen listing the user's notifications one page at a time. The loader reports each page back
 * through onFinishDataLoading, which shows the first page and appends each later page to it.
 */
public class MyNotificationActivity extends Activity {

    LinearLayout lin_header;
    TextView txt_header,txt_username,txt_userjob,txt_no_data;
    String image,username,job,empId;
    LinearLayout lin_emp;
    ImageView img_user;
    private String token,email;
    RelativeLayout maintop;
    RelativeLayout rel;
    LoadMoreListView list_mynotifications;
    LoadingBarView progressBar1;
    MyNotificationDataLoader loader;
    /**
     * Holds every item loaded so far across pages; item clicks index into its data by list
     * position, so it must stay in step with the adapter built from it.
     */
    MyNotificationResponse myNotificationResponse;
    private SwipeRefreshLayout refreshLayout;
    /**
     * One-based number of the page last requested: refresh resets it to 1, load-more increments it
     * before requesting, and onFinishDataLoading reads it to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * Starts at 1, so load-more does nothing until a response with pagination meta raises it; a
     * failed parse leaves the previous value in place.
     */
    private int total_pages = 1;
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set language
        String langId=Settings.getFromPreference(this,"LangId");
        // A stored language id of "4" selects Arabic and any other value selects English; this
        // runs before setContentView so the layout is inflated after the locale is set.
        if(langId.equals("4")){
            Localization.setLocale(MyNotificationActivity.this,"ar");
        }else {
            Localization.setLocale(MyNotificationActivity.this,"en");
        }

        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_notification);

        txt_header = (TextView)findViewById(R.id.txt_header);
        txt_username = (TextView)findViewById(R.id.txt_username);
        txt_userjob = (TextView)findViewById(R.id.txt_userjob);
        lin_emp = (LinearLayout) findViewById(R.id.lin_emp);
        rel = (RelativeLayout) findViewById(R.id.rel);
        maintop = (RelativeLayout)findViewById(R.id.maintop);
        img_user = (ImageView)findViewById(R.id.img_user);
        progressBar1 = (LoadingBarView)findViewById(R.id.progressBar1);
        list_mynotifications = (LoadMoreListView) findViewById(R.id.list_mynotifications);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        lin_header = (LinearLayout) findViewById(R.id.lin_header);
        txt_no_data = (TextView)findViewById(R.id.txt_no_data);
        txt_header.setText(Settings.getLocal("notifications" , "Notifications"));
        txt_no_data.setText(Settings.getLocal("no_results_found", "No Results found"));

        //get values from previous activity
        Bundle parms = getIntent().getExtras();
        if (parms!=null){
            image = parms.getString("image");
            username = parms.getString("username");
            job = parms.getString("job");
        }

        //load image
        if (!Settings.getFromPreference(this,"AVATAR").equals("")) {
            Settings.getInstance(this).load(Settings.getFromPreference(this, "AVATAR")).into(img_user);
        }

        txt_username.setText(Settings.getFromPreference(this,"FULLNAME"));

        // A null or empty stored job falls back to the localized "No Job Assigned" label.
        if(Settings.getFromPreference(MyNotificationActivity.this,"job")!=null && !Settings.getFromPreference(MyNotificationActivity.this,"job").equals("")){
            txt_userjob.setText(Settings.getFromPreference(this,"job"));
        }else{
            txt_userjob.setText(Settings.getLocal("no_job_assigned" , "No Job Assigned"));
        }

        // Read before makerequest because each loader is constructed with these values.
        email =  Settings.getFromPreference(this,"email");
        token =  Settings.getFromPreference(this,"authentication");
        empId =  Settings.getFromPreference(this,"id");


        // First request goes out with page still at 1.
        makerequest();
        MyNotificationActivity activity = this;
        // Refresh starts again from page 1.
        refreshLayout.setOnRefreshListener(() -> { page = 1; activity.makerequest(); });
        list_mynotifications.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            public void onLoadMore() {
                // With page 2 of 3, page 3 is requested; at page 3 of 3 nothing is requested.
                // Every branch that sends no request calls onLoadMoreComplete itself so the list
                // leaves its loading state; the request branch relies on onFinishDataLoading to do
                // it.
                if (page < total_pages) {
                    if (!Utils.isNetworkAvailable(MyNotificationActivity.this)) {
                        Toast.makeText(MyNotificationActivity.this, Settings.getLocal("check_internet", getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
                        list_mynotifications.onLoadMoreComplete();
                    } else {
                        // Incremented before the request so onFinishDataLoading sees page > 1 and
                        // appends.
                        page++;
                        makerequest();
                    }
                } else {
                    list_mynotifications.onLoadMoreComplete();
                }
            }
        });

        // Clicks are ignored until a first page has loaded.
        list_mynotifications.setOnItemClickListener((parent, view, position, id) -> {
            if(myNotificationResponse != null){
                Intent intent = new Intent(MyNotificationActivity.this,NotificationDetailsActivty.class);
                intent.putExtra("id" ,myNotificationResponse.getData().get(position).getId());
                // A non-null employee id marks the notification as sent by an employee; otherwise
                // it is treated as sent by the company and the company's name and logo are passed
                // instead of employee details.
                if(myNotificationResponse.getData().get(position).getEmployee().getId() != null){
                    intent.putExtra("FROM" ,"EMPLOYEE");
                }
                else{
                    intent.putExtra("FROM" ,"COMPANY");
                }
                // send employee details
                if(myNotificationResponse.getData().get(position).getEmployee().getId() != null){
                    intent.putExtra("username",myNotificationResponse.getData().get(position).getEmployee_full_name());
                    intent.putExtra("image",myNotificationResponse.getData().get(position).getEmployee().getAvatar_mobile());
                    intent.putExtra("job",myNotificationResponse.getData().get(position).getEmployee().getJob());
                }
                else{ // send company details
                    intent.putExtra("company_name",myNotificationResponse.getData().get(position).getCompany().getCompanyName());
                    intent.putExtra("company_logo",myNotificationResponse.getData().get(position).getCompany().getCompany_logo_mobile());
                }
                startActivity(intent);
            }
        });

        changeColor();

        //pushNotifications
        receiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                 // Broadcasts with the "complete" action also reach this receiver but are ignored.
                 if(intent.getAction().equals("pushNotification")){
                   handlePushNotification(intent);
                }
            }
        };
    }

    /**
     * Each call builds a new loader for the current page number as a string, replacing the
     * previous reference.
     */
    private  void makerequest(){
        loader = new MyNotificationDataLoader(MyNotificationActivity.this,email,token,empId, page + "");
        loader.execute();
    }

    /**
     * Brand colours are applied first, then the appearance colours override them inside the try;
     * if any appearance lookup throws, the steps after it are skipped and the earlier colours
     * remain. The header is made visible in every case.
     */
    private void changeColor(){
        // Matches the LEONI build type or a stored domain exactly equal to "leoni", while the
        // amadeus check below compares in lower case.
        if(constants.type == constants.TYPE.LEONI || Settings.getFromPreference(getApplicationContext(),"domain").equals("leoni")){
            txt_username.setTextColor(ContextCompat.getColor(MyNotificationActivity.this,R.color.whaitHome));
            txt_userjob.setTextColor(ContextCompat.getColor(MyNotificationActivity.this,R.color.whaitHome));
            txt_header.setTextColor(ContextCompat.getColor(MyNotificationActivity.this,R.color.leoni_blue));
            rel.setBackgroundColor(ContextCompat.getColor(MyNotificationActivity.this,R.color.whaitHome));
            maintop.setBackgroundColor(ContextCompat.getColor(MyNotificationActivity.this,R.color.whaitHome));
            lin_emp.setBackgroundColor(ContextCompat.getColor(MyNotificationActivity.this,R.color.leoni_blue));
            lin_header.setBackgroundColor(ContextCompat.getColor(MyNotificationActivity.this,R.color.leoni_blue));
        }else if(constants.type == constants.TYPE.PURPLE){
            if(Settings.getFromPreference(this,"domain").toLowerCase().equals("amadeus")) {
                txt_username.setTextColor(ContextCompat.getColor(MyNotificationActivity.this, R.color.whaitHome));
                txt_userjob.setTextColor(ContextCompat.getColor(MyNotificationActivity.this, R.color.whaitHome));
                txt_header.setTextColor(ContextCompat.getColor(MyNotificationActivity.this, R.color.amadeusblue));
                rel.setBackgroundColor(ContextCompat.getColor(MyNotificationActivity.this, R.color.whaitHome));
                maintop.setBackgroundColor(ContextCompat.getColor(MyNotificationActivity.this, R.color.whaitHome));
                lin_emp.setBackgroundColor(ContextCompat.getColor(MyNotificationActivity.this, R.color.amadeusblue));
            }
        }

        // get mobile new color
        try {
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
            lin_header.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
            txt_username.setTextColor(UtilColor.getMobileHeaderTextColor());
            txt_userjob.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
       lin_header.setVisibility(View.VISIBLE);

    }

    /**
     * getInt returns 0 when "type" is missing, so only extras that explicitly carry type 4 open
     * the NotificationAlert screen, with the alert fields copied across as strings.
     */
    private void handlePushNotification(Intent intent) {
        //get push notification data
        Bundle Parms = intent.getExtras();

        if (Parms != null) {
            int typeValue =  Parms.getInt("type");
            if(typeValue == 4){
                Intent in = new Intent(MyNotificationActivity.this,NotificationAlert.class);
                in.putExtra("message",Parms.getString("message"));
                in.putExtra("alert_id",Parms.getString("alert_id"));
                in.putExtra("severity_id",Parms.getString("severity_id"));
                in.putExtra("is_vibrate",Parms.getString("is_vibrate"));
                in.putExtra("is_sound",Parms.getString("is_sound"));
                in.putExtra("title",Parms.getString("title"));
                in.putExtra("sender_id",Parms.getString("sender_id"));
                startActivity(in);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered for both actions; the single unregister call in onPause
        // removes it from both.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("complete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    public void onFinishDataLoading(MyNotificationResponse myNotificationResponse) {
        try {
            // The progress bar and refresh spinner are cleared before the data is checked, so they
            // stop whether the page has items or not.
            progressBar1.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            if(myNotificationResponse.getData() != null && myNotificationResponse.getData().size() > 0){
                try {
                    list_mynotifications.onLoadMoreComplete();
                }catch (Exception e){};
                try {
                    // total_pages arrives as a string in the pagination meta; a missing or
                    // non-numeric value is swallowed and the old count kept.
                    total_pages = Integer.parseInt(myNotificationResponse.getMeta().getPagination().getTotal_pages());
                } catch (Exception e){}

                txt_no_data.setVisibility(View.GONE);
                // After a refresh page is 1, so the new result replaces the stored list; on page
                // 3, for example, its items are appended to the stored list in place.
                if (page > 1 && this.myNotificationResponse != null) {
                    this.myNotificationResponse.getData().addAll(myNotificationResponse.getData());
                } else {
                    this.myNotificationResponse = myNotificationResponse;
                }

                // A fresh adapter is built over the full accumulated list after every page.
                NotificationListAdapter adapter = new NotificationListAdapter(MyNotificationActivity.this,this.myNotificationResponse);
                list_mynotifications.setAdapter(adapter);
            }
            else{
               // Null or empty data ends the load-more state and shows the no-results label.
               list_mynotifications.onLoadMoreComplete();
               txt_no_data.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
           progressBar1.setVisibility(View.GONE);
            Toast.makeText(this, Settings.getLocal("check_internet", getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
            if(Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS") ||
                    constants.type == constants.TYPE.NAOS ){
                startActivity(new Intent(this, InternetIssue.class));
            }
        }
    }
}
