/*
 * Shows one week of the user's shifts and lets the user step through weeks with two arrow buttons.
 * week_num comes from the launching intent and year_num starts empty; getMyShifts sends both to
 * ShiftsManager, and a successful response overwrites both with the values the server returns. The
 * arrows therefore act only after a successful response has filled both fields, and each press
 * moves the week by one and requests again. A local broadcast receiver active between onResume and
 * onPause opens an alert for type 4 pushes, and back from the task root goes to the configured
 * home screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.MyShiftsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.managers.ShiftsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.MyShiftsResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyShiftsActivity extends AppCompatActivity
{
    ListView lst_shifts;
    RelativeLayout rel_shifts;
    TextView txt_shifts;
    Button btn_requests;
    LoadingBarView prg_bar;
    TextView txt_date;
    ImageView img_back;
    ImageView img_fore;
    private RelativeLayout rl_shifts;
    BroadcastReceiver receiver;
    String url;
    ShiftsManager manager;
    /**
     * Kept as strings because they are sent to and read back from the server as strings; after
     * each successful response they hold the server's week and year.
     */
    String week_num = "";
    String year_num = "";
    String swap ="";
    String swap_status ="";
    String TAG = "tagLog";
    String from ="";
    String to ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shifts);
        lst_shifts = (ListView)findViewById(R.id.lst_shifts);
        rel_shifts = (RelativeLayout)findViewById(R.id.rel_shifts);
        txt_shifts = (TextView)findViewById(R.id.txt_shifts);
        btn_requests = (Button)findViewById(R.id.btn_requests);
        prg_bar = (LoadingBarView)findViewById(R.id.prg_bar);
        txt_date = (TextView)findViewById(R.id.txt_date);
        img_back = (ImageView)findViewById(R.id.img_back);
        img_fore = (ImageView)findViewById(R.id.img_fore);
        rl_shifts = (RelativeLayout) findViewById(R.id.rl_shifts);

        // A lang_id of 4 flips both arrows 180 degrees so they point correctly for right-to-left
        // reading.
        if(Settings.getIntFromPreference(this,"lang_id",1) == 4){
            img_back.setRotation(180);
            img_fore.setRotation(180);
        }

        manager = new ShiftsManager();

        //get requested week from intent
        if (getIntent() != null){
            // May be null when the extra is absent; the arrow handlers guard against a null or
            // empty week.
            week_num = getIntent().getStringExtra("week");
        }

        putLanguageLabels();
        changeColor();

        img_fore.setOnClickListener(view -> {
            // Until a successful response has set year_num, the arrow does nothing. Week "12"
            // becomes "13"; the year is parsed and re-stringified unchanged, and a non-numeric
            // value in either field makes parseInt throw.
            if (week_num == null || week_num.isEmpty() || year_num == null || year_num.isEmpty()) return;
            prg_bar.setVisibility(View.VISIBLE);
            week_num = (Integer.parseInt(week_num) + 1) + "";
            year_num = Integer.parseInt(year_num) + "";
            // The old week's rows are cleared before the request so they are not shown while the
            // next week loads.
            lst_shifts.setAdapter(null);
            getMyShifts();
        });

        img_back.setOnClickListener(view -> {
            if (week_num == null || week_num.isEmpty() || year_num == null || year_num.isEmpty()) return;
            prg_bar.setVisibility(View.VISIBLE);
            lst_shifts.setAdapter(null);
            week_num = (Integer.parseInt(week_num) - 1) + "";
            year_num = Integer.parseInt(year_num) + "";
            getMyShifts();
        });

        getMyShifts();


        btn_requests.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Stores is_my_req as "0" in preferences before opening the swap requests screen.
                Settings.saveInPreference(MyShiftsActivity.this,"is_my_req","0");
                Intent intent = new Intent(MyShiftsActivity.this,SwapShiftsRequestActivity.class);
                startActivity(intent);
            }
        });


        //pushNotifications
        receiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
               if(intent.getAction().equals("pushNotification")){
                    handlePushNotification(intent);
                }
            }
        };
    }

    /**
     * The amadeus colours are applied first, then the appearance colours unconditionally override
     * the header, title and button; Color.parseColor throws on a malformed colour string and
     * nothing here catches it.
     */
    void changeColor(){
        if(Settings.getFromPreference(this,"domain").toLowerCase().equals("amadeus")){
            rel_shifts.setBackgroundResource(R.color.amadeusblue);
            txt_shifts.setTextColor(ContextCompat.getColor(MyShiftsActivity.this,R.color.amadeusblue));
            btn_requests.setBackgroundResource(R.color.amadeusblue);
        }
        rel_shifts.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        rl_shifts.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        txt_shifts.setTextColor(Color.parseColor(Settings.getApperance().getMobileHeaderTextColor()));
        btn_requests.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        btn_requests.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));

    }

    private void putLanguageLabels() {
        txt_shifts.setText(Settings.getLocal("shifts", LabelKeys.shifts_my_shifts, "My Shifts"));
        btn_requests.setText(Settings.getLocal("shifts", LabelKeys.shifts_shifts_swap_requests, "Swap Requests"));
    }

    private void handlePushNotification(Intent intent) {
        //get push notification data
        Bundle parms = intent.getExtras();

        if (parms != null) {
            int typeValue =  parms.getInt("type");
            if(typeValue == 4){
                Intent in = new Intent(MyShiftsActivity.this,NotificationAlert.class);
                in.putExtra("message",parms.getString("message"));
                in.putExtra("alert_id",parms.getString("alert_id"));
                in.putExtra("severity_id",parms.getString("severity_id"));
                in.putExtra("is_vibrate",parms.getString("is_vibrate"));
                in.putExtra("is_sound",parms.getString("is_sound"));
                in.putExtra("title",parms.getString("title"));
                in.putExtra("sender_id",parms.getString("sender_id"));
                startActivity(in);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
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

    /**
     * With no network, a dialog is shown whose retry action calls this method again.
     */
    public void getMyShifts()
    {
        if(Settings.isNetworkConnected(this)) {
            url = Settings.getUrlHeader(this);
            Call<MyShiftsResponse> shiftsCall = manager.getMyShifts(MyShiftsActivity.this, url, week_num, year_num);
            shiftsCall.enqueue(new Callback<MyShiftsResponse>() {
                @Override
                public void onResponse(Call<MyShiftsResponse> call, Response<MyShiftsResponse> response)
                {
                    prg_bar.setVisibility(View.GONE);
                    // A non-successful response only hides the progress bar, so the list stays
                    // empty as the arrow handler left it.
                    if(response.isSuccessful()) {
                        // Taking the server's week and year means the next arrow press starts from
                        // the week actually shown.
                        week_num = response.body().getWeek_num();
                        year_num = response.body().getYear_num();

                        if(response.body().getShifts().size() > 0) {
                           // The range label uses the day dates of the first and last entries in
                           // the returned list; these locals shadow the unused from and to fields.
                           String from = new UtilDate().getDateInDeviceFormat(response.body().getShifts().get(0).getDay_date());
                           String to = new UtilDate().getDateInDeviceFormat(response.body().getShifts().get(response.body().getShifts().size() - 1).getDay_date());
                           txt_date.setText(from + "-" + to);
                        }else {
                           txt_date.setText(Settings.getLocal("shifts", LabelKeys.shifts_no_shifts, "No shifts available this week"));
                        }
                        // The adapter also receives the week and year the server returned.
                        MyShiftsAdapter adapter = new MyShiftsAdapter(MyShiftsActivity.this, response.body().getShifts(),week_num,year_num);
                        lst_shifts.setAdapter(adapter);
                    }
                }

                @Override
                public void onFailure(Call<MyShiftsResponse> call, Throwable t) {
                    prg_bar.setVisibility(View.GONE);
                    // The failure message is shown attached to the requests button.
                    ErrorView.show(btn_requests, t.getMessage(), null);
                }
            });
        }else{
            ErrorView.showInternetErrorDialog(this, this::getMyShifts);
        }
    }


    /**
     * Converts a "yyyy-MM-dd" string to month-abbreviation and day form using the default locale,
     * returning null when the input does not parse.
     */
    public String parseDate(String date)
    {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat output = new SimpleDateFormat("MMM dd");
        try{
            return output.format(input.parse(date));
        }
        catch (ParseException e){
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void onBackPressed() {
        // The stored home page theme selects the home class; when this screen is the task root,
        // the home screen is opened and this one finished, so back does not leave the app.
        int type = Settings.getIntFromPreference(this, "HOME_PAGE_THEME_KEY");
        if (isTaskRoot()) {
            startActivity(new Intent(getApplicationContext(), Settings.getHomeClass(type)));
            finish();
        } else {
            super.onBackPressed();
        }

    }
}
