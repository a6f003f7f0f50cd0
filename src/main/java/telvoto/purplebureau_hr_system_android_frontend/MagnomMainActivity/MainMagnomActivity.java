/*
 * Home screen shown after login, with salary, notification, settings and news tiles. onCreate sets
 * the locale from the stored "lang_id", keeps static fonts and a static instance, starts device
 * token registration, and then either goes back to the splash screen when the "Exitme" extra is
 * "true", or does the full setup. The full setup fires async requests whose results land in
 * preferences (alarm types, alarm severities, company access flags and game settings), loads the
 * banner and the two newest news items, and sets localized labels. Push intents arrive through a
 * local broadcast receiver that is registered in onResume and removed in onPause.
 */
package telvoto.purplebureau_hr_system_android_frontend.MagnomMainActivity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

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
import telvoto.purplebureau_hr_system_android_frontend.activities.MyNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryInfoActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI.SettingActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SplashScreenActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NewSHomeAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsListActivity;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GCMSendTokenDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;
import telvoto.purplebureau_hr_system_android_frontend.managers.NewsInfoManager;
import telvoto.purplebureau_hr_system_android_frontend.managers.SendNotificationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsResultsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainMagnomActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Regular and bold fonts are loaded from assets in onCreate and kept static, so they can be
     * read through the class without holding an activity.
     */
    public static Typeface tf;
    public static Typeface tf_bold;
    /**
     * Set to the running activity in onCreate before anything reads it through getInstance.
     */
    protected static MainMagnomActivity instance;
    private static final String TAG = MainMagnomActivity.class.getSimpleName();
    static int length;
    static String url_cat;
    static String cat_id;
    String email, token;
    public static boolean isRunning;
    FrameLayout layout;
    FcmTokenRequest request;
    ViewPager mPager1;
    static String auth;
    ImageButton next, prev;
    public String L1 = "en";
    public static Context baseContext;
    public static boolean firstTime = true;
    BroadcastReceiver receiver;
    SendNotificationManager manager;
    Bundle i;
    private Timer myTimer;
    private NewsInfoManager manager_news_info;
    private ListView topNewsListView;
    private TextView txt_salary,txt_notification,txt_settings,txt_read_all,appTextViewSecondary;
    DrawerLayout mDrawerLayout;
    /**
     * Returns the stored activity when one exists; onCreate assigns it before its own call here,
     * so that call gets the current activity.
     */
    public static MainMagnomActivity getInstance() {
        if (instance == null) {
            instance = new MainMagnomActivity();
        }
        return instance;
    }

    /**
     * Leaves out the manufacturer when the model already begins with it. For manufacturer "abc"
     * and model "abc x1" the result is "Abc X1". The startsWith check is case-sensitive, so "ABC"
     * and "abc x1" give "ABC abc x1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves all other
     * characters as they are. A null or empty input is returned unchanged. The flag stays set
     * across non-letters, so "1abc def" becomes "1Abc Def".
     */
    public static String capitalize(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        char[] arr = string.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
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

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        manager = new SendNotificationManager();
        // A "lang_id" of 4 selects Arabic and any other stored value selects English; onResume
        // repeats this check on every resume.
        if (Settings.getIntFromPreference(this, "lang_id") == 4) {
            Localization.setLocale(this, "ar");
        } else {
            Localization.setLocale(this, "en");
        }
        instance = this;

        isRunning = true;
        L1 = getString(R.string.L1);
        // instance was assigned just above, so this stores this activity's own base context in the
        // static field.
        baseContext = getInstance().getBaseContext();
        // Android needs window features to be requested before setContentView, so this call has to
        // stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//activity is displayed without the title bar
        tf = Typeface.createFromAsset(getAssets(), "fonts/sans_regular.ttf");
        tf_bold = Typeface.createFromAsset(getAssets(), "fonts/sans_bold.ttf");
        setContentView(R.layout.mainmagnompage);


        //register GCM receiver
        Intent regGcmServiceIntent = new Intent(this, GcmIntentService.class);
        // The service reads the "key" extra; "register" asks it to register for push messages.
        regGcmServiceIntent.putExtra("key", "register");
        startService(regGcmServiceIntent);
        String token_url = Settings.getUrlHeader(this);
        GCMSendTokenDataLoader loaderGCMTokenSend = new GCMSendTokenDataLoader(this, token_url);
        //initalizing and sending gcm token
        loaderGCMTokenSend.execute();

        // A "true" value of "Exitme", in any letter case, sends the user to the splash screen in a
        // new, cleared task and ends this activity before any of the screen setup runs.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("Exitme") != null && getIntent().getExtras().getString("Exitme").equalsIgnoreCase("true")) {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            // Needs UserData to hold a logged-in user at this point, because the token is read off
            // it directly.
            auth = UserData.getInstance().user.getAuthentication_token();
            email = Settings.getEmail(this);
            // url_cat must be set before getAlarmSeverity runs, because that method uses it as the
            // base URL for the company settings request.
            url_cat = Settings.getUrlHeader(this);
            firstTime = false;
            getAlarmType();
            getAlarmSeverity();
            // The receiver is also registered for "complete" in onResume, but it acts only on
            // "pushNotification"; every other action is ignored.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("pushNotification")) {
                        handlePushNotification(intent);
                    }
                }
            };

            findViewById(R.id.lin_salary).setOnClickListener(this);
            findViewById(R.id.lin_notification).setOnClickListener(this);
            findViewById(R.id.lin_settings).setOnClickListener(this);
            findViewById(R.id.txt_read_all).setOnClickListener(this);
            topNewsListView = findViewById(R.id.list_top_news);
            ImageView bannerImageView = findViewById(R.id.image_banner);
            // The banner path is relative and is joined to the URL header. It is loaded only when
            // it is non-null, non-empty and does not contain "missing.png", so the image view
            // keeps its layout default otherwise.
            String imgUrl = UserData.getInstance().company.getBannerImage();
            Log.e("banner", Settings.getUrlHeader(this) + imgUrl);
            if (imgUrl != null && !imgUrl.equals("") && !imgUrl.contains("missing.png"))
                Settings.getInstance(this).load(Settings.getUrlHeader(this) + imgUrl).into(bannerImageView);
            // Requests page 1 with two items per page, the small "latest news" preview on this
            // screen.
            getLastNews(Settings.getUrlHeader(this), 2, 1);
            putLanguageLabels();

        }
    }

    /**
     * Stores the count from a token response under "sub_ordinates_count"; a null response leaves
     * the stored value unchanged.
     */
    public void onFinishLoading(FcmTokenResponse response) {
        if (response != null) {
            Settings.saveInPreference(getApplicationContext(), "sub_ordinates_count", response.getCount());
        }

    }

    /**
     * Page size and page number are sent as strings, for example 2 and 1 become "2" and "1". The
     * result either fills the preview list or shows a toast.
     */
    private void getLastNews(String host, int countPerPage, final int page_no) {
        Log.e(TAG, "retreive_data");
        if (manager_news_info == null)
            manager_news_info = new NewsInfoManager();
        try {
            // Building the call can throw IOException; it is caught at the end of this method and
            // only printed.
            Call<NewsResultsModel> call = manager_news_info.get_news(this, host, "" + countPerPage, "" + page_no);
            call.enqueue(new Callback<NewsResultsModel>() {
                @Override
                public void onResponse(Call<NewsResultsModel> call, final Response<NewsResultsModel> response) {
                    try {
                        // A null or empty data list shows a localized toast, with "No News Found"
                        // as the fallback text, and the list keeps any adapter it already had.
                        if (response.body().getData() == null || response.body().getData().isEmpty() || response.body().getData().size() == 0) {
                            Toast.makeText(getApplicationContext(), Settings.getLocal(LabelKeys.no_news_found, "No News Found"), Toast.LENGTH_LONG).show();
                        } else {

                            NewSHomeAdapter adapter = new NewSHomeAdapter(MainMagnomActivity.this, response.body().getData());
                            topNewsListView.setAdapter(adapter);
                            // The click position indexes the same response list that fed the
                            // adapter, so the opened item matches the tapped row as long as the
                            // adapter keeps that order.
                            topNewsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    NewsInfoModel newsInfoModel = response.body().getData().get(position);
                                    Intent intent = new Intent(MainMagnomActivity.this, NewsDetailsActivity.class);
                                    intent.putExtra("newsObj", newsInfoModel);
                                    String html = String.valueOf(Html.fromHtml(newsInfoModel.getBody()));
                                    startActivity(intent);


                                }
                            });
                        }
                    } catch (NullPointerException ex) {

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
     * Each label uses the server-localized text for its key and falls back to the bundled string
     * resource when no localized text is available.
     */
    private void putLanguageLabels() {
        txt_salary = findViewById(R.id.txt_salary);
        txt_notification = findViewById(R.id.txt_notification);
        txt_settings = findViewById(R.id.txt_settings);
        txt_read_all = findViewById(R.id.txt_read_all);
        appTextViewSecondary = findViewById(R.id.appTextViewSecondary);

        txt_salary.setText(Settings.getLocal(LabelKeys.salary, String.valueOf(getText(R.string.salary))));
        txt_notification.setText(Settings.getLocal(LabelKeys.notifications, String.valueOf(getText(R.string.notification))));
        txt_settings.setText(Settings.getLocal(LabelKeys.settings, String.valueOf(getText(R.string.settings))));
        txt_read_all.setText(Settings.getLocal(LabelKeys.see_more, String.valueOf(getText(R.string.See_more_news))));
        appTextViewSecondary.setText(Settings.getLocal(LabelKeys.latest_news, String.valueOf(getText(R.string.main_page_latest_news))));
    }


    /**
     * Only type 4 opens the alert screen, with each extra copied as a string. Bundle.getInt
     * returns 0 when "type" is missing, so such intents and any other type are ignored.
     */
    private void handlePushNotification(Intent intent) {
        Bundle b = intent.getExtras();
        if (b != null) {
            if (b.getInt("type") == 4) {
                Intent intent1 = new Intent(this, NotificationAlert.class);
                intent1.putExtra("message", b.getString("message"));
                intent1.putExtra("alert_id", b.getString("alert_id"));
                intent1.putExtra("severity_id", b.getString("severity_id"));
                intent1.putExtra("is_vibrate", b.getString("is_vibrate"));
                intent1.putExtra("is_sound", b.getString("is_sound"));
                intent1.putExtra("title", b.getString("title"));
                intent1.putExtra("sender_id", b.getString("sender_id"));
                startActivity(intent1);
            }
        }
    }

    /**
     * Runs on the Timer's background thread; views may be touched only on the UI thread, so the
     * work is posted there.
     */
    private void TimerMethod() {
        //This method is called directly by the timer
        //and runs in the same thread as the timer.

        //We call the method that will work with the UI
        //through the runOnUiThread method.
        this.runOnUiThread(Timer_Tick);
    }

    /**
     * Moves the ads pager forward one page and wraps around. With three ad images, index 2 goes to
     * 0 and index 0 goes to 1.
     */
    private Runnable Timer_Tick = new Runnable() {
        public void run() {

            //This method runs in the same thread as the UI.

            //Move the ads pager to the next page, wrapping around to the first one
            if (mPager1.getCurrentItem() == NewSettings.ads_images.length - 1) {
                mPager1.setCurrentItem(0, true);
            } else {
                mPager1.setCurrentItem(mPager1.getCurrentItem() + 1, true);
            }
        }

    };

    /**
     * The first tick fires right away (delay 0) and then every 5000 ms. Each call creates a new
     * Timer and stores it in myTimer.
     */
    public void DynamicAdds() {
        myTimer = new Timer();
        //Set the schedule function and rate
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerMethod();
            }

        }, 0, 5000);
    }

    /**
     * Makes the progress overlay visible.
     */
    public void onStartDataLoading() {

        RelativeLayout progress = (RelativeLayout) findViewById(R.id.bestproducts_progress);
        progress.setVisibility(View.VISIBLE);

    }

    /**
     * The activity-level item listener does nothing; news rows get their own listener in
     * getLastNews.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * next and prev toggle the two arrow buttons so that only one is visible at a time.
     */
    public void next(View view) {

        next.setVisibility(View.GONE);
        prev.setVisibility(View.VISIBLE);

    }

    public void prev(View view) {

        next.setVisibility(View.VISIBLE);
        prev.setVisibility(View.GONE);
    }


    /**
     * Reads "languageToLoad" from the private "language" preferences and falls back to L1, which
     * onCreate sets from the string resource.
     */
    public String getCurrentLanguage() {
        SharedPreferences languagePrefs = getSharedPreferences("language", 0);
        return languagePrefs.getString("languageToLoad", L1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Saves the severity list as JSON under "AlarmSeverity" only on a successful response; on
     * failure the stored value stays as it was. This method also sends the company settings
     * request.
     */
    private void getAlarmSeverity() {
        String url = Settings.getUrlHeader(this);
        manager.getAlarmSeverity(this, url).enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {

                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    Settings.saveInPreference(getApplicationContext(), "AlarmSeverity", gson.toJson(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {

            }
        });


        // Any status from 200 to 399 with a body counts as success for the company settings. Each
        // flag is copied into preferences under its own key.
        Call<NaosCompanyResponse> call2 = manager.getcoCompanyResponseCall(getApplicationContext(), url_cat);
        call2.enqueue(new Callback<NaosCompanyResponse>() {
            @Override
            public void onResponse(Call<NaosCompanyResponse> call, Response<NaosCompanyResponse> response) {
                if (response.code() >= 200 && response.code() < 400 && response.body() != null) {
                    Settings.saveInPreference(getApplicationContext(), "access",
                            response.body().getAccessibility_to_employees());
                    Settings.saveInPreference(getApplicationContext(), "access_mobile",
                            response.body().getAccessibility_contact_work_mobile());
                    Settings.saveInPreference(getApplicationContext(), "access_email",
                            response.body().getAccessibility_contact_work_email());
                    Settings.saveInPreference(getApplicationContext(), "access_landline",
                            response.body().getAccessibility_contact_home_phone());
                    Settings.saveInPreference(getApplicationContext(), "access_avatar",
                            response.body().getAccessibility_avatar());
                    Settings.saveInPreference(getApplicationContext(), "access_fb",
                            response.body().getAccessibility_facebook());
                    Settings.saveInPreference(getApplicationContext(), "access_linked",
                            response.body().getAccessibility_linked_in());
                    Settings.saveInPreference(getApplicationContext(), "access_twitter",
                            response.body().getAccessibility_twitter());

                    Settings.saveInPreference(getApplicationContext(), "game_type",
                            response.body().getGameType());
                    // The two game numbers are optional: a null value leaves the stored preference
                    // as it was, and a present value is stored as an int.
                    if (response.body().getGameQuestionsPerParty() != null)
                        Settings.saveInPreference(getApplicationContext(), "game_questions_per_party",
                                response.body().getGameQuestionsPerParty().intValue());
                    if (response.body().getGameMaxResponseTime() != null)
                        Settings.saveInPreference(getApplicationContext(), "game_max_response_time",
                                response.body().getGameMaxResponseTime().intValue());
                }

            }

            @Override
            public void onFailure(Call<NaosCompanyResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Same pattern as the severity request: a successful list is stored as JSON under "AlarmType",
     * and failures are ignored.
     */
    public void getAlarmType() {
        String url = Settings.getUrlHeader(this);
        manager.getAlarmTypes(this, url).enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {

                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    Settings.saveInPreference(getApplicationContext(), "AlarmType", gson.toJson(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applying the locale again on each resume lets a "lang_id" stored while another screen
        // was on top take effect here.
        if (Settings.getIntFromPreference(this, "lang_id") == 4) {
            Log.e("lang", ">>>>en");
            Localization.setLocale(this, "ar");
        } else {
            Log.e("lang", ">>>>ar");
            Localization.setLocale(this, "en");
        }
        // Registering here and unregistering in onPause means push broadcasts are handled only
        // while this screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter("complete"));
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause so no broadcast reaches the receiver once the activity
        // is pausing.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    /**
     * Back does not leave right away; it asks for confirmation first. The positive button finishes
     * the activity and the negative button only closes the dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog alertDialog = new AlertDialog.Builder(
                MainMagnomActivity.this).create();

        alertDialog.setTitle(getString(R.string.app_name));

        alertDialog.setMessage(Settings.getLocal("logout",
                getString(R.string.exit)) + "  " + getString(R.string.app_name) + " ?");
        alertDialog.setButton(Settings.getLocal(LabelKeys.logout,
                getString(R.string.exit)), (DialogInterface.OnClickListener) (di, i) -> {
            finish();
        });

        alertDialog.setButton2(Settings.getLocal(LabelKeys.cancel,
                getString(R.string.cancel)), (DialogInterface.OnClickListener) (di, i) -> {
        });

        alertDialog.setIcon(R.mipmap.app_launcher);
        alertDialog.show();
    }

    /**
     * Routes each home tile to its screen by view ID. Settings gets a "fromMagnom" extra so
     * SettingActivity can tell it was opened from here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_notification:
                startActivity(new Intent(this, MyNotificationActivity.class));
                break;
            case R.id.lin_salary:
                startActivity(new Intent(this, SalaryInfoActivity.class));
                break;
            case R.id.lin_settings:
                Intent i = new Intent(this, SettingActivity.class);
                i.putExtra("fromMagnom", "fromMagnom");
                startActivity(i);
                break;

            case R.id.txt_read_all:
                startActivity(new Intent(this, NewsListActivity.class));
                break;
        }
    }
}
