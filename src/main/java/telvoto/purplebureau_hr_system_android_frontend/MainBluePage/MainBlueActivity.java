/*
 * Builds the home screen an employee sees after sign-in: it picks the locale from the stored
 * language id, loads fonts and the layout, localizes the tile and news labels, and starts
 * device-token registration and a subordinate-count lookup. If the launching intent carries
 * "Exitme" set to "true", it forwards to the splash screen and finishes; otherwise it fetches
 * alarm types, alarm severities and company access settings into preferences, wires the tiles, and
 * shows the banner and the two newest news items. A local broadcast receiver, registered in
 * onResume and removed in onPause, opens an alert screen for type 4 push notifications. Several
 * static fields expose this instance, its context and its fonts to other code.
 */
package telvoto.purplebureau_hr_system_android_frontend.MainBluePage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.NewSettings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.URLS;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.MyInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewVacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.SplashScreenActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.VotingMainActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NewSHomeAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsListActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.DrawerActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.Main2Repository;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GCMSendTokenDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.NewsInfoManager;
import telvoto.purplebureau_hr_system_android_frontend.managers.SendNotificationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsResultsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home activity whose tile clicks all go through the single onClick switch below; the item-click
 * listener it implements has an empty body, since news clicks are handled by a lambda set in
 * getLastNews.
 */
public class MainBlueActivity extends DrawerActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "MainBlueActivity";

    SendNotificationManager manager;
    String token;
    TextView txt_read_all;
    ImageButton prev, next;
    public String L1 = "en";
    public String L2 = "ar";
    /**
     * Set to this activity in onCreate and read back by getInstance.
     */
    protected static MainBlueActivity instance;
    /**
     * Set true in onCreate; nothing in this class sets it back to false.
     */
    public static boolean isRunning;
    /**
     * Both typefaces are loaded from assets in onCreate and stay null until the first onCreate has
     * run.
     */
    public static Typeface tf;
    public static Typeface tf_bold;
    public static Context baseContext;
    /**
     * auth and url_cat are filled only on the non-redirect path of onCreate; url_cat is later used
     * for the company settings request.
     */
    static String auth;
    static String cat_id;
    String email;
    BroadcastReceiver receiver;
    static String url_cat;
    private TextView txt_emp;
    private TextView txt_manger_aproval;
    private TextView myinf;
    private TextView txtVoting;
    private TextView txtLeaveReq;
    private TextView txtCalender;
    private ListView topNewsListView;
    private Timer myTimer;
    TextView txt_latestNews;
    Bundle i;
    /**
     * Cleared in onCreate once the normal home setup starts.
     */
    public static boolean firstTime = true;
    ViewPager mPager1;
    private NewsInfoManager manager_news_info;

    /**
     * Returns the activity stored by onCreate, or builds an instance directly when none has been
     * stored yet.
     */
    public static MainBlueActivity getInstance() {
        if (instance == null)
            instance = new MainBlueActivity();

        return instance;
    }

    /**
     * Avoids repeating the brand when the model name already begins with it; e.g. manufacturer
     * "foo" and model "foo x1" give "Foo X1", while manufacturer "foo" and model "bar 2" give "Foo
     * bar 2", with the model left as it is.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else
            return capitalize(manufacturer) + " " + model;
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace run; null or empty input
     * comes back unchanged. Non-letters do not clear the flag, so "9abc" becomes "9Abc", and "big
     * red" becomes "Big  Red".
     */
    public static String capitalize(String s) {
        if (TextUtils.isEmpty(s))
            return s;

        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";

        for (char c : arr) {
            // The continue skips the append at the end of the loop, so the letter is added only
            // once, in upper case.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    /*
     * Run on start the activity .
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = new SendNotificationManager();
        // A stored language id of 4 selects Arabic; any other value, including a missing one,
        // selects English. This runs before the layout and the labels below are loaded.
        if (Settings.getIntFromPreference(this, "lang_id") == 4) {
            Localization.setLocale(this, "ar");

        } else Localization.setLocale(this, "en");
        // Assigned before baseContext is read, so getInstance returns this activity rather than
        // constructing a new one.
        instance = this;
        isRunning = true;
        // Replaces the field defaults with the values from the string resources in the locale just
        // chosen.
        L1 = getString(R.string.L1);
        L2 = getString(R.string.L2);
        baseContext = getInstance().getBaseContext();

        // Window features must be requested before setContentView; Android rejects the request
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        tf = Typeface.createFromAsset(getAssets(), "fonts/sans_regular.ttf");
        tf_bold = Typeface.createFromAsset(getAssets(), "fonts/sans_bold.ttf");
        setContentView(R.layout.mainbluepage);

        /*
         * set localized titles of the news section .
         * */
        txt_read_all = findViewById(R.id.txt_read_all);
        txt_latestNews = findViewById(R.id.txt_latestNews);
        txt_latestNews.setText(Settings.getLocal(LabelKeys.latest_news, "Latest news"));
        txt_read_all.setText(Settings.getLocal(LabelKeys.see_more, "See more"));
        /**
         * start the token registration service .
         * */
        Intent msgIntent = new Intent(this, GcmIntentService.class);
        msgIntent.putExtra("key", "register");
        startService(msgIntent);

        putLanguageLabels();
        // The count request runs on the io scheduler and its result is delivered on the main
        // thread; a success stores the count under "sub_ordinates_count", and errors are silently
        // dropped.
        new Main2Repository().getSubCount(this, "" + UserData.getInstance().employee.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FcmTokenResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FcmTokenResponse fcmTokenResponse) {
                        if (fcmTokenResponse != null) {
                            Log.e("sub_ordinates_count", "" + fcmTokenResponse.getCount());
                            Settings.saveInPreference(getApplicationContext(), "sub_ordinates_count", fcmTokenResponse.getCount());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        /**
         * send the device token to the server.
         * */
        String url = Settings.getUrlHeader(this);
        // Sends the device token before the Exitme check, so it also runs when this screen
        // immediately redirects.
        new GCMSendTokenDataLoader(this, url).execute();

        /**
         * if Exitme (Tag) is true the user is redirected to the splash activity.
         * */
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("Exitme") != null
                && getIntent().getExtras().getString("Exitme").equalsIgnoreCase("true")) {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            auth = UserData.getInstance().user.getAuthentication_token();
            email = Settings.getEmail(this);
            url_cat = Settings.getUrlHeader(this);
            firstTime = false;
            // Both requests run asynchronously and independently; their results reach this screen
            // only through the preferences they write.
            getAlarmType();//store alarmType
            getAlarmSeverity();//store alarmSeverity
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // Only "pushNotification" actions are acted on; "complete" broadcasts, which
                    // onResume also registers for, reach this receiver but are ignored.
                    if (intent.getAction().equals("pushNotification")) {
                        handlePushNotification(intent);
                    }
                }
            };
            /*
             * Employee main options.
             * */
            findViewById(R.id.linEmp).setOnClickListener(this);
            // Every tile shares this activity as its listener, and onClick tells them apart by
            // view id.
            findViewById(R.id.lin_manger_approval).setOnClickListener(this);
            findViewById(R.id.lin_voting).setOnClickListener(this);
            findViewById(R.id.lin_leave_request).setOnClickListener(this);
            findViewById(R.id.lin_calender).setOnClickListener(this);
            findViewById(R.id.lin_myinfo).setOnClickListener(this);
            findViewById(R.id.txt_read_all).setOnClickListener(this);

            /*
             * Top news section.
             * */
            topNewsListView = findViewById(R.id.list_top_news);
            final ImageView imageBanner = findViewById(R.id.image_banner);
            String banner = UserData.getInstance().company.getBannerImage();
            Log.e("banner", Settings.getUrlHeader(this) + banner);
            // The banner is loaded only when the path is non-null, non-empty and does not contain
            // "missing.png"; the full address is the URL header followed by the banner path.
            if (banner != null && !banner.equals("") && !banner.contains("missing.png")) {

                Settings.getInstance(this).load(Settings.getUrlHeader(this) + banner).into(imageBanner);
            }
            // The listener is attached even when no image was loaded; it opens the zoom screen
            // with the same header-plus-path URL, and any exception is caught and shown as a
            // toast.
            imageBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(MainBlueActivity.this, ZoomImageActivity.class);
                        i.putExtra("url", Settings.getUrlHeader(MainBlueActivity.this) + banner);
                        startActivity(i);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MainBlueActivity.this, Settings.getLocal("something_wrong", getString(R.string.Something_went_wrong)), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Page size 2 and page 1 request the two newest news items for the home list.
            getLastNews(Settings.getUrlHeader(this), 2, 1);

        }

    }

    /**
     * Builds the news call through a lazily created NewsInfoManager and queues it asynchronously.
     * An IOException while building the call, or any exception while handling the response (for
     * example, a missing body), is only logged, and a failed request just writes a log line, so
     * the list stays empty in all of these cases.
     */
    private void getLastNews(String newsUrl, int pageSize, final int pageNumber) {
        Log.e(TAG, "retreive_data");
        if (manager_news_info == null) {
            manager_news_info = new NewsInfoManager();
        }
        Call<NewsResultsModel> mCall = null;
        try {
            mCall = manager_news_info.get_news(this, newsUrl, pageSize + "", pageNumber + "");
            mCall.enqueue(new Callback<NewsResultsModel>() {
                @Override
                public void onResponse(Call<NewsResultsModel> call, final Response<NewsResultsModel> response) {
                    try {
                        // An empty page leaves the list without an adapter or click handler.
                        if (!response.body().getData().isEmpty()) {
                            NewSHomeAdapter newSHomeAdapter = new NewSHomeAdapter(MainBlueActivity.this, response.body().getData());
                            topNewsListView.setAdapter(newSHomeAdapter);
                            // The clicked position indexes the same data list the adapter was
                            // built from, so item and row match. The body is turned from HTML into
                            // plain text before it is passed on, and the whole model is passed as
                            // well.
                            topNewsListView.setOnItemClickListener((parent, view, position, id) -> {
                                NewsInfoModel newsInfoModel = response.body().getData().get(position);
                                Intent i = new Intent(MainBlueActivity.this, NewsDetailsActivity.class);
                                i.putExtra("img_path", newsInfoModel.getPhoto());
                                i.putExtra("title", newsInfoModel.getTitle());
                                i.putExtra("video", newsInfoModel.getVideo_url());
                                i.putExtra("file_url", newsInfoModel.getFile_url());
                                i.putExtra("body", String.valueOf(Html.fromHtml(newsInfoModel.getBody())));
                                i.putExtra("created_at", newsInfoModel.getCreated_at());
                                i.putExtra("newsObj", newsInfoModel);
                                startActivity(i);
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<NewsResultsModel> call, Throwable t) {
                    Log.e("news", "fail to load news ");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each label looks up a localized text by key and falls back to the string resource when no
     * localized text is found.
     */
    private void putLanguageLabels() {
        txt_emp = findViewById(R.id.txt_emp);
        txt_manger_aproval = findViewById(R.id.txt_manager_approval);
        myinf = findViewById(R.id.myinf);
        txtVoting = findViewById(R.id.txt_voting);
        txtLeaveReq = findViewById(R.id.txt_leave_req);
        txtCalender = findViewById(R.id.txt_calender);
        txt_emp.setText(Settings.getLocal(LabelKeys.employees, String.valueOf(getText(R.string.employees))));
        txt_manger_aproval.setText(Settings.getLocal("approvals", String.valueOf(getText(R.string.approvals))));
        txtVoting.setText(Settings.getLocal(LabelKeys.voting, getString(R.string.Voting)));
        myinf.setText(Settings.getLocal(LabelKeys.my_information, String.valueOf(getText(R.string.myInformationHome))));
        txtCalender.setText(Settings.getLocal("calendar", getString(R.string.calendar)));
    }

    /**
     * open the alert screen for a push notification .
     * */
    private void handlePushNotification(Intent intent) {

        // A broadcast without extras is ignored; for any type other than 4 nothing happens.
        Bundle bb = intent.getExtras();

        if (bb != null) {
            int typeMess = bb.getInt("type");

            // only type 4 opens the alert screen
            if (typeMess == 4) {
                Intent i = new Intent(this, NotificationAlert.class);
                i.putExtra("message", bb.getString("message"));
                i.putExtra("alert_id", bb.getString("alert_id"));
                i.putExtra("severity_id", bb.getString("severity_id"));
                i.putExtra("is_vibrate", bb.getString("is_vibrate"));
                i.putExtra("is_sound", bb.getString("is_sound"));
                i.putExtra("title", bb.getString("title"));
                i.putExtra("sender_id", bb.getString("sender_id"));
                startActivity(i);
            }
        }
    }

    /**
     * The Timer fires on a background thread, so the page change is posted to the UI thread, where
     * views must be changed.
     */
    private void TimerMethod() {
        this.runOnUiThread(Timer_Tick);
    }

    /**
     * Advances the pager one page and wraps to the first page after the last; with three ad images
     * the pages go 0, 1, 2, 0.
     */
    private Runnable Timer_Tick = new Runnable() {
        public void run() {
            if (mPager1.getCurrentItem() == NewSettings.ads_images.length - 1)
            {
                mPager1.setCurrentItem(0, true);
            }
            else
                mPager1.setCurrentItem(mPager1.getCurrentItem() + 1, true);
        }
    };

    /**
     * move the ads pager to the next page every 5 seconds .
     */
    public void DynamicAdds() {
        // Schedules the first tick with no delay and then one every 5000 ms; each call creates a
        // new Timer and replaces the reference in myTimer.
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerMethod();
            }

        }, 0, 5000);
    }

    public void onStartDataLoading() {

        // Shows the progress overlay; nothing in this class hides it again.
        RelativeLayout relativeLayout = findViewById(R.id.bestproducts_progress);
        relativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On API 11 and later, coming back to this screen rebuilds it through onCreate, so the
        // locale, labels and every network request above run again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            recreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * next and prev take a View so they can be bound as click handlers; each hides the button that
     * was pressed and shows the other, so only one arrow is visible at a time.
     */
    public void next(View v) {
        next.setVisibility(View.GONE);
        prev.setVisibility(View.VISIBLE);
    }

    public void prev(View v) {
        next.setVisibility(View.VISIBLE);
        prev.setVisibility(View.GONE);
    }

    public String getCurrentLanguage() {
        // Falls back to L1, which onCreate fills from R.string.L1, when no "languageToLoad" value
        // is stored in the "language" preferences.
        return getSharedPreferences("language", Context.MODE_PRIVATE).getString("languageToLoad", L1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Stores the count under the same key as the Rx path in onCreate; a null result leaves the
     * stored value untouched.
     */
    public void onFinishLoading(FcmTokenResponse result) {
        if (result != null) {
            Settings.saveInPreference(getApplicationContext(), "sub_ordinates_count", result.getCount());
        }
    }

    /*
     * this method gets the alarm severities and the company accessibility settings by retrofit
     * and stores them in shared preferences.
     * */
    private void getAlarmSeverity() {
        // Makes two independent asynchronous requests: alarm severities and the company settings;
        // failures of either are ignored.
        String url = Settings.getUrlHeader(MainBlueActivity.this);
        final Call<ArrayList<AlarmTypesResponse>> callAlarmSeverity = manager.getAlarmSeverity(MainBlueActivity.this, url);
        callAlarmSeverity.enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
                if (response.isSuccessful()) {
                    Gson gsonAlarm = new Gson();
                    // The whole list is stored as one JSON string, so readers must parse it back
                    // with the same model type.
                    Settings.saveInPreference(getApplicationContext(), "AlarmSeverity", gsonAlarm.toJson(response.body()));

                }
            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> callAlarmSeverity, Throwable t) {

            }
        });
        // Uses url_cat, which onCreate assigns just before calling this method, rather than the
        // local url.
        Call<NaosCompanyResponse> comCall = manager.
                getcoCompanyResponseCall(getApplicationContext(), url_cat);
        comCall.enqueue(new Callback<NaosCompanyResponse>() {
            @Override
            public void onResponse(Call<NaosCompanyResponse> call, Response<NaosCompanyResponse> response) {
                // Any status from 200 to 399 with a body counts as success, so redirect codes are
                // accepted too.
                if (response.code() >= 200 && response.code() < 400 && response.body() != null) {
                    Settings.saveInPreference(getApplicationContext(), "access", response.body().getAccessibility_to_employees());
                    Settings.saveInPreference(getApplicationContext(), "access_mobile", response.body().getAccessibility_contact_work_mobile());
                    Settings.saveInPreference(getApplicationContext(), "access_email", response.body().getAccessibility_contact_work_email());
                    Settings.saveInPreference(getApplicationContext(), "access_landline", response.body().getAccessibility_contact_home_phone());
                    Settings.saveInPreference(getApplicationContext(), "access_avatar", response.body().getAccessibility_avatar());
                    Settings.saveInPreference(getApplicationContext(), "access_fb", response.body().getAccessibility_facebook());
                    Settings.saveInPreference(getApplicationContext(), "access_linked", response.body().getAccessibility_linked_in());
                    Settings.saveInPreference(getApplicationContext(), "access_twitter", response.body().getAccessibility_twitter());
                    Settings.saveInPreference(getApplicationContext(), "game_type", response.body().getGameType());
                    // The game counts are boxed numbers from the response; each is stored as an
                    // int only when present, so a missing value leaves any earlier stored value in
                    // place.
                    if (response.body().getGameQuestionsPerParty() != null)
                        Settings.saveInPreference(getApplicationContext(), "game_questions_per_party", response.body().getGameQuestionsPerParty().intValue());
                    if (response.body().getGameMaxResponseTime() != null)
                        Settings.saveInPreference(getApplicationContext(), "game_max_response_time", response.body().getGameMaxResponseTime().intValue());
                }
            }

            @Override
            public void onFailure(Call<NaosCompanyResponse> call, Throwable t) {

            }
        });

    }


    /**
     * Getting the alarm  types from the server using retrofit .
     */

    public void getAlarmType() {
        // Same pattern as the severity request: a successful response is serialized with Gson and
        // stored as JSON under "AlarmType"; failures leave the preference unchanged.
        String url = Settings.getUrlHeader(MainBlueActivity.this);
        final Call<ArrayList<AlarmTypesResponse>> callAlarm = manager.getAlarmTypes(MainBlueActivity.this, url);
        callAlarm.enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
                if (response.isSuccessful()) {
                    Gson gsonAlarm = new Gson();
                    Settings.saveInPreference(getApplicationContext(), "AlarmType", gsonAlarm.toJson(response.body()));

                }
            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> callAlarm, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered for two actions; the single unregister in onPause
        // removes both registrations, so broadcasts arrive only while this screen is in the
        // foreground.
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

    @Override
    public void onClick(View v) {
        // Each case opens one feature screen; an id that is not listed is ignored.
        switch (v.getId()) {
            case R.id.linEmp:
                Intent i = new Intent(this, EmployeesHomeActivity.class);
                startActivity(i);
                break;
            case R.id.lin_myinfo:
                Intent intent = new Intent(this, MyInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_calender:
                // URLS.with(this) is called before the calendar address is read. The user's token
                // is then appended as a query parameter, e.g. a calendar address ".../calendar"
                // becomes ".../calendar?registration_id=" followed by the token, and the page is
                // opened by whatever app handles ACTION_VIEW for that URI.
                URLS.with(this);
                String calUrl = URLS.getActionBoardCalendar();
                String token = UserData.getInstance().user.getAuthentication_token();
                Uri calUri = Uri.parse(calUrl + "?registration_id=" + token);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, calUri);
                startActivity(intent2);
                break;
            case R.id.lin_manger_approval:
                Intent intent3 = new Intent(this, NewVacationRequests.class);
                startActivity(intent3);
                break;
            case R.id.lin_leave_request:
                Intent intent4 = new Intent(this, MyVacationsActivity.class);
                startActivity(intent4);
                break;
            case R.id.lin_voting:
                Intent intent5 = new Intent(this, VotingMainActivity.class);
                startActivity(intent5);
                break;
            case R.id.txt_read_all:
                Intent intent6 = new Intent(this, NewsListActivity.class);
                startActivity(intent6);
                break;

        }
    }
}
