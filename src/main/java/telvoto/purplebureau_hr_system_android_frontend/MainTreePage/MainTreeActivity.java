/*
 * Acts as the home screen of the HR app: it picks the UI language from stored preferences, loads
 * shared fonts, inflates the menu layout and labels it, then starts background work that registers
 * for push messages and caches server settings. The settings come back asynchronously through
 * Retrofit callbacks and are written to preferences, where click handlers such as the
 * subordinate-gated ones read them later. A local broadcast receiver is registered in onResume and
 * removed in onPause, so push notifications are only turned into alert screens while this activity
 * is in the foreground. Several fields are static and public (instance, fonts, baseContext) so
 * that they can be reached without holding a reference to the activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.MainTreePage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.NewSettings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.URLS;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.GameChoiceActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.MyInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewVacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryInfoActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SubordinatesVacationActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.DrawerActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.MultiGameRepository;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GCMSendTokenDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;
import telvoto.purplebureau_hr_system_android_frontend.managers.CategoriesManager;
import telvoto.purplebureau_hr_system_android_frontend.managers.SendNotificationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.GameModels.GamesCanPlayModel;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Purpose: Mainpage Between all pages
 * @Functions :
 * login
 * signup
 * setLoginState
 * UpdateUILoginState
 * Extends DrawerActivity Page.
 *
 */

public class MainTreeActivity extends DrawerActivity implements
        AdapterView.OnItemClickListener

{
    /**
     * email is filled from the User_Email preference in onCreate.
     */
    String email,token;
    ImageButton prev, next;
    /**
     * These labels are assigned in putLanguageLabels, except req, which onCreate looks up first so
     * it can shrink its text for French before the labels are set.
     */
    TextView txt_emp, txt_vac, txt_games, txt_req, txt_salary, myinf, txt_develop,req;
    TextView txt_name;
    /**
     * Set in onCreate from the instance returned by getInstance, which at that point is this
     * activity.
     */
    public static Context baseContext;
    MultiGameRepository multiGameRepository = new MultiGameRepository();
    /**
     * Both defaults are replaced in onCreate by the L1 and L2 string resources; L1 is also the
     * fallback that getCurrentLanguage returns when nothing has been stored.
     */
    public String L1 = "en";
    public String L2 = "ar";
    /**
     * Cleared in onCreate only after the Exitme check, so a launch that finishes immediately
     * leaves it unchanged.
     */
    public static boolean firstTime = true;
    /**
     * Loaded from the assets folder on every onCreate and kept static so they can be used without
     * an activity reference; tf_bold below is loaded the same way.
     */
    public static Typeface tf;
    private static final String TAG = "MainTreeActivity";
    public static Typeface tf_bold;
    public static boolean isRunning, loadNotifications = true;
    FrameLayout layout;
    public ProgressDialog progDailog;
    ImageView img_emp;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause.
     */
    BroadcastReceiver receiver;
    /**
     * auth and url_cat are read from preferences in onCreate; url_cat must be set before
     * getAlarmSeverity runs, because the company-settings request uses it.
     */
    static String auth, cat_id, url_cat;
    static int length;
    Bundle i;
    public boolean languageChanged = false;
    JSONObject object;
    FcmTokenRequest request;
    CategoriesManager Cat_Manager;
    DrawerLayout mDrawerLayout;
    RecyclerView mDrawerList;
    ListView mDrawerList2;
    ActionBarDrawerToggle mDrawerToggle;

    protected static MainTreeActivity instance;
    ImageView main_header_image;
    /**
     * onCreate assigns instance before it calls this method, so the call in onCreate returns the
     * running activity rather than creating a new object.
     */
    public static MainTreeActivity getInstance() {
        if (instance == null)
            instance = new MainTreeActivity();

        return instance;
    }


    /**
     * The startsWith test is case-sensitive, so manufacturer "acme" and model "acme x1" give "Acme
     * X1", while manufacturer "acme" and model "Z2" give "Acme Z2".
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

    // Upper-cases the first letter of every word.
    public static String capitalize(String s) {
        // Null and empty strings are returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        String result = "";
        boolean capitalizeNext = true;
        for (char c : chars) {
            // The flag is cleared only by a letter, so digits or punctuation after a space keep it
            // set; for example "x 9abc" becomes "X 9Abc".
            if (capitalizeNext && Character.isLetter(c)) {
                result = result + Character.toUpperCase(c);
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                result = result + c;
            }
        }
        return result;
    }


    /**
     * Startup order matters here: the manager is created before the alarm requests use it, the
     * locale is set before string resources are read, the title-bar request comes before
     * setContentView, and req is found before putLanguageLabels sets its text.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before getAlarmType and getAlarmSeverity are called near the end of onCreate,
        // since both enqueue their calls through it.
        manager = new SendNotificationManager();
        String LangToLoad = "en";
        // A stored LangId of "4" selects Arabic; every other value selects English.
        boolean LangId = Settings.getFromPreference(MainTreeActivity.this, "LangId").equals("4");

        if (LangId){
            Localization.setLocale(MainTreeActivity.this,"ar");
        }else {
            Localization.setLocale(MainTreeActivity.this,"en");

        }



        // Set historical activity data.
        instance = this;
        // isRunning is set here and not cleared anywhere in this class.
        isRunning = true;

        L1 = getString(R.string.L1);
        L2 = getString(R.string.L2);
        // Load client languages.
        initializeLanguage();

        // This reads the "Language" preferences file, which is separate from the "language" file
        // used by getCurrentLanguage and setCurrentLanguage, because preference file names are
        // case-sensitive.
        SharedPreferences sharedPreferences = getSharedPreferences("Language",MODE_PRIVATE);

        String Lang = sharedPreferences.getString("lang",LangToLoad);
        // getString already returns "en" when the key is absent, so this only guards against a
        // stored null.
        if (Lang != null){
            LangToLoad = Lang;
        }
        baseContext = MainTreeActivity.getInstance().getBaseContext();
        // Remove the title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title-bar request above must stay before setContentView, because Android requires
        // window features to be requested before content is added.
        tf = Typeface.createFromAsset(getAssets(),
                "fonts/sans_regular.ttf");

        tf_bold = Typeface.createFromAsset(getAssets(), "fonts/sans_bold.ttf");
        // Set the content view.
        setContentView(R.layout.maintreepage);

        main_header_image = (ImageView)findViewById(R.id.main_header_image);



        // Only the French setting changes the size here, to 11.5 scaled pixels, presumably so the
        // longer label fits.
        req = (TextView) findViewById(R.id.req);
        if (LangToLoad.equals("fr")){
            req.setTextSize(11.5f);
        }
        // Starts GcmIntentService with key "register" on every onCreate, including launches that
        // the Exitme check below finishes at once.
        Intent intent = new Intent(this, GcmIntentService.class);
        intent.putExtra("key", "register");
        startService(intent);


        putLanguageLabels();

        // The loader is given the server URL header and runs asynchronously, so onCreate continues
        // without waiting for it.
        final String header = Settings.getUrlHeader(this);
        final GCMSendTokenDataLoader gcmSendTokenDataLoader = new GCMSendTokenDataLoader(this, header);
        gcmSendTokenDataLoader.execute();


        // When the launch intent carries Exitme set to "true" (in any case), the activity finishes
        // before reading credentials or starting the settings requests; the service and token
        // loader above have already been started.
        if (getIntent().getExtras() != null)

            if (getIntent().getExtras().getString("Exitme") != null)
                if (getIntent().getExtras().getString("Exitme")
                        .equalsIgnoreCase("true")) {
                    finish();
                    return;
                }

        auth = Settings.getFromPreference(MainTreeActivity.this, "authentication");
        email = Settings.getFromPreference(MainTreeActivity.this, "User_Email");
        url_cat = Settings.getUrlHeader(MainTreeActivity.this);


        firstTime = false;


        // Both methods only enqueue requests, so their responses may arrive in either order and
        // after onCreate returns.
        getAlarmType();
        getAlarmSeverity();
        // Only the "pushNotification" action is handled; the "complete" broadcasts it also
        // receives in onResume are ignored.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("pushNotification")) {
                    handlePushNotification(intent);
                }
            }
        };



        // The banner loads only when a banner_image path is stored; the server header is prefixed
        // to that path, and the bundled slider drawable is shown while loading and on error.
        if(!Settings.getFromPreference(this,"banner_image").equals("")){
            Settings.getInstance(MainTreeActivity.this)
                    .load(URLS.with(this).getHEADER()+Settings.getFromPreference(this,"banner_image")).
                    error(R.drawable.purple_bureau_slider).
                    placeholder(R.drawable.purple_bureau_slider).into(main_header_image);

        }

    }

    /**
     * Each label asks Settings.getLocal for its key and passes the matching bundled string
     * resource as the fallback.
     */
    private void putLanguageLabels() {
         txt_develop = (TextView) findViewById(R.id.txt_develop);
        txt_emp = (TextView) findViewById(R.id.txt_emp);
        txt_req = (TextView) findViewById(R.id.txt_req);
        txt_vac = (TextView) findViewById(R.id.txt_vac);
        myinf = (TextView) findViewById(R.id.myinf);
        txt_salary = (TextView) findViewById(R.id.txt_salary);
        txt_games = (TextView) findViewById(R.id.txt_games);


        txt_develop.setText(Settings.getLocal("developed_by",String.valueOf(getText(R.string.Developed))));
        txt_emp.setText(Settings.getLocal("employees",String.valueOf(getText(R.string.employees))));
        txt_req.setText(Settings.getLocal("requests",String.valueOf(getText(R.string.requests))));
        txt_vac.setText(Settings.getLocal("subordinate_vacations",String.valueOf(getText(R.string.title_activity_subvacations))));
        myinf.setText(Settings.getLocal("my_information",String.valueOf(getText(R.string.myInformationHome))));
        txt_salary.setText(Settings.getLocal("my_salary",String.valueOf(getText(R.string.salary))));
        txt_games.setText(Settings.getLocal("games",String.valueOf(getText(R.string.games))));
        req.setText(Settings.getLocal("manager_approval",String.valueOf(getText(R.string.title_activity_vacationrequestlist))));

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }


    public void login(View v) {

    }

    public void signup(View v) {

    }

    /**
     * The click handlers are public and take a single View, which is the shape Android requires
     * for handlers bound through a layout's onClick attribute.
     */
    public void employeesClick(View v) {

        startActivity(new Intent(this, EmployeesHomeActivity.class));
    }

    public void vacationsClick(View v) {

        startActivity(new Intent(this, MyVacationsActivity.class));
    }


    /**
     * A stored subordinate count of zero shows a toast instead of opening the screen; the count is
     * written by onFinishLoading.
     */
    public void vacationRequestsClick(View v) {
        if (Settings.getIntFromPreference(this, "sub_ordinates_count") == 0) {
            Toast.makeText(getApplicationContext(), Settings.getLocal("have_subordinate",getString(R.string.sub)), Toast.LENGTH_LONG).show();

        } else {
            startActivity(new Intent(this, NewVacationRequests.class));
        }
    }

    /**
     * Uses the same zero-subordinate check as vacationRequestsClick.
     */
    public void subordinatevacation(View v) {
        if (Settings.getIntFromPreference(this, "sub_ordinates_count") == 0) {
            Toast.makeText(getApplicationContext(), Settings.getLocal("have_subordinate",getString(R.string.sub)), Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(this, SubordinatesVacationActivity.class));
        }
    }

    public void myinformationsClick(View v) {

        startActivity(new Intent(this, MyInformationActivity.class));
    }


    public void salaryClick(View v) {

        startActivity(new Intent(this, SalaryInfoActivity.class));
    }

    /**
     * Asks the server whether the user may play before opening the games screen.
     */
    public void GamesonClick(View v) {



        String url = Settings.getUrlHeader(this);

        multiGameRepository.getCanPlay(this, url).enqueue(new Callback<GamesCanPlayModel>() {
            @Override
            public void onResponse(Call<GamesCanPlayModel> call, Response<GamesCanPlayModel> response) {

                Log.e("ResponseCodeNumber",response.code() + "");


                // HTTP 422 means the user has no category and gets a toast. Every other status,
                // including other errors, opens GameChoiceActivity.
                if (response.code() == 422 ){

                    Toast.makeText(MainTreeActivity.this, "You are not assigned to any categoty", Toast.LENGTH_SHORT).show();

                }
                else{



                    Intent newActivity = new Intent(MainTreeActivity.this, GameChoiceActivity.class);
                    // SINGLE_TOP together with CLEAR_TOP reuses an existing GameChoiceActivity on
                    // the back stack and removes the activities above it, instead of stacking a
                    // second copy.
                    newActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    newActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainTreeActivity.this.startActivity(newActivity);
                }



            }

            @Override
            public void onFailure(Call<GamesCanPlayModel> call, Throwable t) {

                // Network failures are only logged; the user sees no message.
                Log.e("trmvmvnvn", String.valueOf(t.getMessage()));

            }
        });



    }

    private void handlePushNotification(Intent intent) {
        // Alert notifications (type 4) open the alert screen.

        Bundle bundle = intent.getExtras();

        // A null bundle, or any type other than 4, is ignored; a missing type reads as 0 from the
        // Bundle.
        if (bundle != null)

            if (bundle.getInt("type") == 4) {
                // The notification's string extras are copied one by one into the alert screen's
                // intent under the same keys.
                Intent intent2 = new Intent(this, NotificationAlert.class);
                intent2.putExtra("message", bundle.getString("message"));
                intent2.putExtra("alert_id", bundle.getString("alert_id"));
                intent2.putExtra("severity_id",
                        bundle.getString("severity_id"));
                intent2.putExtra("is_vibrate", bundle.getString("is_vibrate"));
                intent2.putExtra("is_sound", bundle.getString("is_sound"));
                intent2.putExtra("title", bundle.getString("title"));
                intent2.putExtra("sender_id", bundle.getString("sender_id"));
                startActivity(intent2);
            }

    }

    private Timer myTimer;

    private void TimerMethod() {

        this.runOnUiThread(Timer_Tick);
    }

    /**
     * Ticks start immediately and repeat every 5000 ms on the Timer's own thread, so each tick
     * hands the page change to the UI thread through TimerMethod.
     */
    public void DynamicAdds() {

        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerMethod();
            }

        }, 0, 5000);

    }

    /**
     * Moves to the next page and wraps from the last ads image back to the first; with three
     * images, page 2 goes to 0 and page 1 goes to 2.
     */
    private Runnable Timer_Tick = new Runnable() {
        public void run() {
            if (mPager1.getCurrentItem() == NewSettings.ads_images.length - 1)
                mPager1.setCurrentItem(0, true);
            else
                mPager1.setCurrentItem(mPager1.getCurrentItem() + 1, true);

        }
    };
    ViewPager mPager1;

    /**
     * Shows the progress overlay; onFinishDataLoading hides it by setting the same view to GONE.
     */
    public void onStartDataLoading() {
        RelativeLayout w = (RelativeLayout) findViewById(R.id.bestproducts_progress);
        w.setVisibility(View.VISIBLE);
    }

    public void onFinishDataLoading() {
        RelativeLayout w = (RelativeLayout) findViewById(R.id.bestproducts_progress);
        w.setVisibility(View.GONE);
    }


    /**
     * Recreating on restart runs onCreate again, so language, labels and cached settings are
     * reloaded whenever the user returns to this screen; recreate exists only from API 11.
     */
    @SuppressLint("NewApi")
    @Override
    public void onRestart() {
        super.onRestart();
        if (Build.VERSION.SDK_INT >= 11)
            recreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * next and prev toggle a pair of buttons so that only one of them is visible at a time.
     */
    public void next(View v) {
        next.setVisibility(View.GONE);
        prev.setVisibility(View.VISIBLE);

    }

    public void prev(View v) {
        next.setVisibility(View.VISIBLE);
        prev.setVisibility(View.GONE);
    }

    /**
     * Delegates straight to UpdateUILoginState.
     */
    public void setLoginState(boolean loggedin, UUID userSerial,
                              String userName) {
        UpdateUILoginState(loggedin, userSerial, userName);
    }

    public void UpdateUILoginState(boolean loggedin, UUID userSerial,
                                   String userName) {

    }

    /**
     * Returns false when there is no active network, and requires the ACCESS_NETWORK_STATE
     * permission for the connectivity query.
     */
    public boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();

    }


    @Override
    protected void onResume() {
        super.onResume();


        // The same receiver is registered for two filters, and both registrations are removed by
        // the single unregister call in onPause.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(receiver, new IntentFilter("complete"));
        LocalBroadcastManager.getInstance(this).
                registerReceiver(receiver, new IntentFilter("pushNotification"));

    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause keeps notifications from being handled once the
        // activity starts leaving the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    /**
     * Init Language.
     */
    public void initializeLanguage() {
        // Load client language available on system.
        loadClientLanguages();

        // Get current language.
        getCurrentLanguage();
    }

    /**
     * Load client language.
     */
    public void loadClientLanguages() {
    }

    /**
     * Get current local language.
     */
    public String getCurrentLocalLanguage() {
        // Reflects Locale.setDefault, so it changes after applyLanguageToActivity runs.
        return Locale.getDefault().getLanguage();
    }

    /**
     * Set current language.
     */
    public void setCurrentLanguage(Activity activity, String language) {
        // A null language is ignored. Otherwise the value is stored under languageToLoad in the
        // "language" file, committed synchronously, and languageChanged is marked.
        if (language == null)
            return;

        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                "language", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("languageToLoad", language);
        editor.commit();
        languageChanged = true;
    }

    /**
     * Get current language.
     */
    public String getCurrentLanguage() {
        SharedPreferences sharedPreferences = getSharedPreferences("language",
                Context.MODE_PRIVATE);
        // Falls back to L1, which after onCreate holds the L1 string resource.
        return sharedPreferences.getString("languageToLoad", L1);
    }

    /**
     * Apply language changes to activity
     */
    public void applyLanguageToActivity(Activity activity, String language) {
        // Changes the JVM default locale and the given activity's base-context resources in place;
        // nothing is stored, so the change lasts only for the current process.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        activity.getBaseContext().getResources()
                .updateConfiguration(configuration,
                        activity.getBaseContext().getResources()
                                .getDisplayMetrics());
    }

    /**
     * Change language of the activity.
     */
    public void changeLanguage(Activity activity, String language) {
        // A null language is ignored. Otherwise the choice is stored, then this activity finishes
        // and starts the passed activity's launch intent so that the screen is rebuilt.
        if (language == null)
            return;

        // Update current language variable to the new one selected by the user.
        setCurrentLanguage(activity, language);

        // Refresh activity.
        Intent intent = activity.getIntent();
        finish();
        startActivity(intent);
    }


    /**
     * Stores the subordinate count that vacationRequestsClick and subordinatevacation later check;
     * a null response leaves the previous value in place.
     */
    public void onFinishLoading(FcmTokenResponse Response) {
        if (Response != null) {
            Settings.saveInPreference(getApplicationContext(),
                    "sub_ordinates_count", Response.getCount());

        }
    }
    SendNotificationManager manager;
    /**
     * Besides the alarm severities, this also fetches the company settings, and both responses are
     * cached in preferences on success.
     */
    private void getAlarmSeverity() {
        String url =  Settings.getUrlHeader(this);


        // The severity list is saved as a JSON string under AlarmSeverity; a failure saves
        // nothing, so any earlier cached value remains.
        manager.getAlarmSeverity(MainTreeActivity.this, url).enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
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


        // Uses url_cat rather than a freshly read header, so it relies on onCreate having assigned
        // url_cat before this method is called.
        manager.getcoCompanyResponseCall(getApplicationContext(),url_cat).enqueue(new Callback<NaosCompanyResponse>() {
            @Override
            public void onResponse(Call<NaosCompanyResponse> call, Response<NaosCompanyResponse> response) {

                // Only a 2xx status with a body is treated as success.
                if (response.isSuccessful() && response.body() != null) {


                    // Each accessibility flag from the company response is saved under its own
                    // access preference key.
                    Settings.saveInPreference(getApplicationContext(),"access" ,response.body().getAccessibility_to_employees());
                    Settings.saveInPreference(getApplicationContext(),"access_mobile" ,response.body().getAccessibility_contact_work_mobile());
                    Settings.saveInPreference(getApplicationContext(),"access_email" ,response.body().getAccessibility_contact_work_email());
                    Settings.saveInPreference(getApplicationContext(),"access_landline" ,response.body().getAccessibility_contact_home_phone());
                    Settings.saveInPreference(getApplicationContext(),"access_avatar" ,response.body().getAccessibility_avatar());
                    Settings.saveInPreference(getApplicationContext(),"access_fb" ,response.body().getAccessibility_facebook());
                    Settings.saveInPreference(getApplicationContext(),"access_linked" ,response.body().getAccessibility_linked_in());
                    Settings.saveInPreference(getApplicationContext(),"access_twitter" ,response.body().getAccessibility_twitter());

                    Settings.saveInPreference(getApplicationContext(), "game_type" , response.body().getGameType());
                    Log.e("game_type",response.body().getGameType());
                    Log.e("game_type", "Preference " + Settings.getFromPreference(MainTreeActivity.this, "game_type"));


                    // The numeric game limits are optional; when either one is null, its stored
                    // preference keeps its previous value.
                    if (response.body().getGameQuestionsPerParty() != null)
                        Settings.saveInPreference(getApplicationContext(),"game_questions_per_party" ,response.body().getGameQuestionsPerParty().intValue());
                    if (response.body().getGameMaxResponseTime() != null)
                        Settings.saveInPreference(getApplicationContext(),"game_max_response_time" ,response.body().getGameMaxResponseTime().intValue());

                }

            }

            @Override
            public void onFailure(Call<NaosCompanyResponse> call, Throwable t) {

            }
        });





    }

    /**
     * On success the alarm types are saved as JSON under AlarmType, the same way getAlarmSeverity
     * saves severities; failures are ignored.
     */
    public void getAlarmType() {
        String url = Settings.getUrlHeader(this);


        manager.getAlarmTypes(MainTreeActivity.this, url).enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
                if (response.isSuccessful()) {
                    //Alarm Type
                    Gson gson = new Gson();
                    Settings.saveInPreference(getApplicationContext(), "AlarmType", gson.toJson(response.body()));

                }
            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {
            }
        });
    }

    public void showNewEvent(CharSequence title, CharSequence textDialog,
                             Bitmap imageDialog) {

    }

}
