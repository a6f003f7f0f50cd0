/*
 * Drives the main page. onCreate sets the locale, starts GcmIntentService with a register extra,
 * fetches the subordinate count and runs the token loader. Unless the launching intent carries
 * Exitme=true, it then reads the auth token, email and URL header and fires three requests whose
 * results are cached in preferences. Click handlers start the matching screens; the games entry
 * asks the server first, and the calendar entry opens a URL through ACTION_VIEW. A
 * BroadcastReceiver built in onCreate is registered through LocalBroadcastManager from onResume to
 * onPause, and it turns type-4 push notifications into a NotificationAlert screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.main2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.URLS;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.GameChoiceActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.MyInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewVacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI.NotificationListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SplashScreenActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.VotingMainActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsListActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.DrawerActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.Main2Repository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.MultiGameRepository;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GCMSendTokenDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;
import telvoto.purplebureau_hr_system_android_frontend.managers.SendNotificationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.GameModels.GamesCanPlayModel;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main2Activity extends DrawerActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    String email;
    /**
     * These fields are static, so every Main2Activity instance shares them, and they hold the
     * values from the last onCreate that reached the assignment. getAlarmSeverity reads url_cat
     * for its company-settings call.
     */
    static String auth, url_cat;
    SendNotificationManager manager;
    BroadcastReceiver receiver;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainpage);

        manager = new SendNotificationManager();

        // Language id 4 selects the ar locale. Every other stored value, for example 1 or whatever
        // Settings returns for an unset key, selects en.
        if (Settings.getIntFromPreference(Main2Activity.this, "lang_id") == 4) {
            Localization.setLocale(this, "ar");
        } else {
            Localization.setLocale(this, "en");
        }

        // The service is started on every onCreate, including the Exitme path below that closes
        // the activity.
        Intent intent = new Intent(this, GcmIntentService.class);
        intent.putExtra("key", "register");
        startService(intent);

        // Fetches the subordinate count for the logged-in employee, whose numeric id is made a
        // string by concatenating it with an empty string. The call runs on the io scheduler and
        // is handled on the main thread. A non-null response's count is logged and saved under
        // sub_ordinates_count, and errors are ignored.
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

        // The loader is built with the current URL header and executed before the Exitme check, so
        // it runs even when the activity is about to close.
        String urlHeader = Settings.getUrlHeader(Main2Activity.this);
        GCMSendTokenDataLoader gcmSendTokenDataLoader = new GCMSendTokenDataLoader(this, urlHeader);
        gcmSendTokenDataLoader.execute();

        // Each level guards against a missing extras bundle or a missing Exitme string, and the
        // comparison ignores case, so Exitme=TRUE also exits. Because finish() is called inside
        // onCreate, onResume and onPause do not run, so the receiver, which is still null here, is
        // never registered.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("Exitme") != null) {
                if (getIntent().getExtras().getString("Exitme").equalsIgnoreCase("true")) {
                    Intent intentBack = new Intent(this, SplashScreenActivity.class);
                    intentBack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentBack);
                    finish();
                    return;
                }

            }
        }
        // These static fields are filled before the requests below because the company-settings
        // call in getAlarmSeverity reads url_cat.
        auth = UserData.getInstance().user.getAuthentication_token();
        email = Settings.getEmail(this);
        url_cat = Settings.getUrlHeader(this);
        // Both calls only enqueue requests and return at once. Their responses arrive in no fixed
        // order and write separate preference keys.
        getAlarmType();
        getAlarmSeverity();
        // Only the pushNotification action is handled. A broadcast on the complete action, which
        // onResume also registers for, reaches this receiver and is ignored.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("pushNotification")) {
                    handlePushNotification(intent);
                    // new push notification is received
                }
            }
        };

    }


    public void employeesClick(View v) {
        startActivity(new Intent(this, EmployeesHomeActivity.class));
    }

    public void myinformationsClick(View v) {
        startActivity(new Intent(this, MyInformationActivity.class));
    }

    public void notificationsClick(View v) {
        startActivity(new Intent(this, NotificationListActivity.class));
    }

    public void newsClick(View v) {
        startActivity(new Intent(this, NewsListActivity.class));
    }

    /**
     * Checks with the server before opening the games screen. HTTP 422 shows a toast and stays on
     * this screen. Every other status, for example 200 or 500, opens GameChoiceActivity, and a
     * network failure does nothing.
     */
    public void GamesonClick(View v) {
        final String urlHeader = Settings.getUrlHeader(this);
        new MultiGameRepository().getCanPlay(Main2Activity.this,urlHeader).enqueue(new Callback<GamesCanPlayModel>() {
            @Override
            public void onResponse(Call<GamesCanPlayModel> call, Response<GamesCanPlayModel> response) {
                Log.e("ResponseCodeNumber","" + response.code());

                if (response.code() == 422) {

                    Toast.makeText(Main2Activity.this, "You are not assigned to any categoty", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent = new Intent(Main2Activity.this, GameChoiceActivity.class);
                    // SINGLE_TOP together with CLEAR_TOP reuses an existing GameChoiceActivity in
                    // the task and closes the activities above it, instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<GamesCanPlayModel> call, Throwable t) {

            }
        });
    }


    /**
     * Only type 4 opens NotificationAlert. Bundle.getInt returns 0 when the type key is absent, so
     * such broadcasts are ignored. Each field is read with getString, so a value stored under
     * another type arrives in the alert as null.
     */
    private void handlePushNotification(Intent intent) {

        final Bundle bundle = intent.getExtras();

        if (bundle != null) {
            if (bundle.getInt("type") == 4) {
                Intent intentalert = new Intent(this, NotificationAlert.class);
                intentalert.putExtra("message", bundle.getString("message"));
                intentalert.putExtra("alert_id", bundle.getString("alert_id"));
                intentalert.putExtra("severity_id", bundle.getString("severity_id"));
                intentalert.putExtra("is_vibrate", bundle.getString("is_vibrate"));
                intentalert.putExtra("is_sound", bundle.getString("is_sound"));
                intentalert.putExtra("title", bundle.getString("title"));
                intentalert.putExtra("sender_id", bundle.getString("sender_id"));
                startActivity(intentalert);
            }
        }

    }

    /**
     * Starts two independent requests, one for the alarm severity list and one for the company
     * settings. Either can fail without affecting the other, and a failure writes nothing.
     */
    private void getAlarmSeverity() {

        String urlHeader = Settings.getUrlHeader(Main2Activity.this);
        manager.getAlarmSeverity(this, urlHeader).enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
                // isSuccessful covers codes 200 to 299. The list is saved under AlarmSeverity as a
                // Gson JSON string, not as objects.
                if (response.isSuccessful()) {


                    final Gson gson = new Gson();
                    Settings.saveInPreference(getApplicationContext(), "AlarmSeverity", gson.toJson(response.body()));

                }

            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {
            }
        });


        manager.getcoCompanyResponseCall(getApplicationContext(), Main2Activity.url_cat).enqueue(new Callback<NaosCompanyResponse>() {
            @Override
            public void onResponse(Call<NaosCompanyResponse> call, Response<NaosCompanyResponse> response) {

                int code = response.code();
                // Accepts codes 200 to 399 with a non-null body, a wider range than isSuccessful.
                // For example, a 204 with no body is skipped. Each accessibility flag and the game
                // type are saved under their own keys.
                if (code >= 200 && code < 400 && response.body() != null) {

                    Settings.saveInPreference(getApplicationContext(), "access", response.body().getAccessibility_to_employees());
                    Settings.saveInPreference(getApplicationContext(), "access_mobile", response.body().getAccessibility_contact_work_mobile());
                    Settings.saveInPreference(getApplicationContext(), "access_email", response.body().getAccessibility_contact_work_email());
                    Settings.saveInPreference(getApplicationContext(), "access_landline", response.body().getAccessibility_contact_home_phone());
                    Settings.saveInPreference(getApplicationContext(), "access_avatar", response.body().getAccessibility_avatar());
                    Settings.saveInPreference(getApplicationContext(), "access_fb", response.body().getAccessibility_facebook());
                    Settings.saveInPreference(getApplicationContext(), "access_linked", response.body().getAccessibility_linked_in());
                    Settings.saveInPreference(getApplicationContext(), "access_twitter", response.body().getAccessibility_twitter());
                    Settings.saveInPreference(getApplicationContext(), "game_type", response.body().getGameType());
                    // The two game numbers are boxed and may be null. When a value is null its key
                    // is not written, so any earlier value is not overwritten. Otherwise the value
                    // is stored as an int.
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
     * Follows the same pattern as the severity request: a 2xx response's alarm type list is saved
     * under AlarmType as a Gson JSON string. Other codes and failures save nothing.
     */
    public void getAlarmType() {

        String urlHeader = Settings.getUrlHeader(this);
        manager.getAlarmTypes(this, urlHeader).enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
                if (response.isSuccessful()) {


                    final Gson gson = new Gson();
                    Settings.saveInPreference(getApplicationContext(), "AlarmType", gson.toJson(response.body()));

                }

            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {
            }
        });
    }

    /**
     * Registers the same receiver twice, once per action, on every resume. onPause removes both
     * registrations, because unregistering a receiver with LocalBroadcastManager drops every
     * filter it was registered with.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Register to receive message on the "complete" action channel.
        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(receiver, new IntentFilter("complete"));

        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(receiver, new IntentFilter("pushNotification"));

    }

    /**
     * Pairs with onResume, so each resume and pause cycle adds and removes the receiver once.
     * Broadcasts sent while the activity is paused are not delivered to it.
     */
    @Override
    protected void onPause() {
        // Stop receiving messages.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Maps the clicked view id to the screen it opens. Ids not listed match no case and do
     * nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lin_myinfo:
                startActivity(new Intent(this, MyInformationActivity.class));

                break;
            case R.id.txt_read_all:
                startActivity(new Intent(this, NewsListActivity.class));

                break;
            case R.id.lin_leave_request:
                startActivity(new Intent(this, MyVacationsActivity.class));

                break;
            case R.id.lin_manger_approval:
                startActivity(new Intent(this, NewVacationRequests.class));

                break;
            case R.id.linEmp:
                startActivity(new Intent(this, EmployeesHomeActivity.class));

                break;
            case R.id.lin_voting:
                startActivity(new Intent(this, VotingMainActivity.class));

                break;
            // The calendar opens in whatever handles ACTION_VIEW for the URI. The URL from URLS
            // gets a registration_id query parameter holding the authentication token, read fresh
            // from UserData rather than from the static auth field, for example base +
            // "?registration_id=" + token.
            case R.id.lin_calender:
                URLS.with(this);
                final String ActionBoardCalendar = URLS.getActionBoardCalendar();
                String authenticationToken = UserData.getInstance().user.getAuthentication_token();
                startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(ActionBoardCalendar + "?registration_id=" + authenticationToken)));

                break;
        }
    }
}
