/*
 * Shows the day's attendance record and lets the user check in or out and start or end breaks,
 * optionally tagging each request with a GPS position. onResume asks the view model for the
 * attendance log. The observer stores each reply in response, and setData fills the values.
 * updateScreenForCheckInOut then picks the button texts from the server's last action and starts
 * or stops two one-second timers that tick the working and break counters. Button clicks set the
 * action field first, then either post zero coordinates at once or go through requestPremissions;
 * the permission and location-settings callbacks reuse that same action field when they finally
 * post.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TrackGPS;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_information.MyInformationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.WorkingHoursResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.MyInformationViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class CheckInOutActivity extends BSActivity {
    @BindView(R.id.counter)
    TextView counter;
    @BindView(R.id.TV_date_label)
    TextView TV_date_label;

    //labels
    @BindView(R.id.tv_checkin_label)
    TextView tv_checkin_label;

    @BindView(R.id.tv_check_out_label)
    TextView tv_check_out_label;

    @BindView(R.id.tv_duration_label)
    TextView tv_duration_label;

    @BindView(R.id.tv_total_time_in_break_label)
    TextView tv_total_time_in_break_label;

    @BindView(R.id.tv_this_month_you_have_worked_for_label)
    TextView tv_this_month_you_have_worked_for_label;

    @BindView(R.id.tv_hours)
    TextView tv_hours;

    @BindView(R.id.tv_this_week_you_have_worked_for_labels)
    TextView tv_this_week_you_have_worked_for_labels;

    @BindView(R.id.tv_hours_label)
    TextView tv_hours_label;

    @BindView(R.id.check_out_date_value)
    TextView check_out_date_value;

    @BindView(R.id.check_in_time_value)
    TextView check_in_time_value;

    @BindView(R.id.check_check_out_value)
    TextView check_check_out_value;

    @BindView(R.id.check_duration_value)
    TextView check_duration_value;


    @BindView(R.id.check_in_out_btn)
    Button check_in_out_btn;


    @BindView(R.id.break_in_out_btn)
    Button break_in_out_btn;

    @BindView(R.id.break_duration_value)
    TextView break_duration_value;


    @BindView(R.id.month_working_hours_tv)
    TextView month_working_hours_tv;

    @BindView(R.id.week_working_hours_tv)
    TextView week_working_hours_tv;

    /**
     * The retry reloads the attendance log; it does not repeat the last posted action.
     */
    @Override
    public ErrorCallBack getErrorCallBack() {
        return () -> viewModel.getMyAttendanceLog();
    }

    /**
     * timer drives the working counter and breakInOutTimer the break counter; each is cancelled
     * and replaced before restarting, so only one task per counter ticks at a time.
     */
    Timer timer;
    Timer breakInOutTimer;
    /**
     * Break length in seconds, seeded from the server's break duration and raised by one on each
     * UI-thread tick.
     */
    int breakInOutTime;

    /**
     * Last non-null attendance reply; it stays null until the first log arrives, which
     * onClickBreak checks but setData and the timer methods assume has happened.
     */
    WorkingHoursResponse response;

    /* Checking in starts a counter of the working time until you check out.
     * Going on a break starts a counter of the break duration until you get back from the break.
     * Several breaks can be taken in a day.
     * */


    @OnClick(R.id.check_in_out_btn)
    public void onClickCheckButton() {

        // isChecked_in mirrors the server's last action as set by updateScreenForCheckInOut, so
        // this button alternates between the two requests.
        if (isChecked_in) {
            action = CHECK_OUT;
        } else {
            action = CHECK_IN;
        }
        Log.d("zzzonClickCheckButton", Settings.getLocal("myinformation", LabelKeys.info_location_setting));
        // Location is used when the stored setting equals "true" ignoring case, and a missing
        // setting defaults to "true"; any other value posts 0.0, 0.0 at once.
        if (Settings.getLocal("myinformation", LabelKeys.info_location_setting, "true").equalsIgnoreCase("true")) {
            // Here the post happens inside requestPremissions or a later callback, possibly not at
            // all, and every path reads the action set above.
            requestPremissions();
        } else {
            viewModel.postMyAttendance(0.0, 0.0, action);
        }

    }


    @OnClick(R.id.break_in_out_btn)
    public void onClickBreak() {

        // A break ends only when the server's last action was break_in; before any log arrives
        // response is null, so a click starts a break.
        if (response != null && BREAK_IN.equalsIgnoreCase(response.getData().getAttributes().getLastAction())) {
            action = BREAK_OUT;
        } else {
            action = BREAK_IN;
        }

        if (Settings.getLocal("myinformation", LabelKeys.info_location_setting, "true").equalsIgnoreCase("true")) {
            requestPremissions();
        } else {
            viewModel.postMyAttendance(0.0, 0.0, action);
        }

    }

    /**
     * Action strings sent with postMyAttendance and compared case-insensitively with the server's
     * last action.
     */
    private static final String CHECK_IN = "check_in";
    private static final String CHECK_OUT = "check_out";
    private static final String BREAK_IN = "break_in";
    private static final String BREAK_OUT = "break_out";

    /**
     * action carries the pending request from a click to the asynchronous callback that posts it;
     * a second click before then replaces it.
     */
    String action = "";
    boolean isChecked_in = false;

    /**
     * Null emissions are skipped so response keeps the last good reply; each reply redraws the
     * whole screen.
     */
    Observer<WorkingHoursResponse> workingHoursResponseObserver = new Observer<WorkingHoursResponse>() {
        @Override
        public void onChanged(WorkingHoursResponse workingHoursResponse) {
            if (workingHoursResponse != null) {
                response = workingHoursResponse;
                setData();
            }

        }
    };


    MyInformationViewModel viewModel;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the server's values replace counters that kept ticking from
        // stale data while the activity was paused.
        viewModel.getMyAttendanceLog();
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_check_in_out_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Each text is read from the "myinformation" settings section, with the English text as
        // fallback when the key is missing.
        setTitle(Settings.getLocal("myinformation", LabelKeys.info_working_hours, "Working Hours"));
        TV_date_label.setText(Settings.getLocal("myinformation", LabelKeys.info_date, "Date"));
        tv_checkin_label.setText(Settings.getLocal("myinformation", LabelKeys.info_check_in, "Check in"));
        break_in_out_btn.setText(Settings.getLocal("myinformation", LabelKeys.info_break_in, "Break in"));
        tv_check_out_label.setText(Settings.getLocal("myinformation", LabelKeys.info_check_out, "Check out"));
        tv_duration_label.setText(Settings.getLocal("myinformation", LabelKeys.info_duration, "Duration"));
        tv_total_time_in_break_label.setText(Settings.getLocal("myinformation", LabelKeys.info_total_time_in_break, "Total time in break"));
        tv_this_month_you_have_worked_for_label.setText(Settings.getLocal("myinformation", LabelKeys.info_this_month_you_have_worked_for, "This month you have worked for"));
        tv_hours.setText(Settings.getLocal("myinformation", LabelKeys.info_hours, "Hours"));
        tv_this_week_you_have_worked_for_labels.setText(Settings.getLocal("myinformation", LabelKeys.info_this_week_you_have_worked_for, "This week you have worked for"));
        tv_hours_label.setText(Settings.getLocal("myinformation", LabelKeys.info_hours, "Hours"));

    }


    @Override
    public void settingObservers() {
        super.settingObservers();
        // LiveData ties the log observer to this activity's lifecycle, so a reply that arrives
        // while it is stopped is delivered on the next start.
        viewModel.getAttendanceLogResponseMutableLiveData().observe(this, workingHoursResponseObserver);
        // without a known location (location setting off) the retry posts 0.0, 0.0 like the click handlers
        viewModel.getErrorAttendanceLogResponseMutableLiveData().observe(this, e -> ErrorView.show(this, frameLayout, e, () -> viewModel.postMyAttendance(latLng != null ? latLng.latitude : 0.0, latLng != null ? latLng.longitude : 0.0, action)));
    }

    @Override
    public BaseViewModel getViewModel() {
        // Besides returning the view model, the assignment stores it in viewModel, which the click
        // handlers, observers and callbacks all use; the repository and the main-thread and io
        // schedulers are handed to it here.
        return viewModel = new ViewModelProvider(this, createViewModelFactory(new MyInformationViewModel(new MyInformationRepository(), AndroidSchedulers.mainThread(), Schedulers.io()))).get(MyInformationViewModel.class);
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }


    /**
     * Each tick shows the gap between check-in and current_date, then advances current_date by
     * 1000 ms, so the count follows the server's current time, not the device clock. Example:
     * check-in 09:00:00 and server time 09:30:00 show a 30-minute gap first, then 30 minutes 1
     * second, and so on.
     */
    void displayCount() {
        // Cancelling first stops repeated setData calls from stacking several ticking tasks.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        UtilDate utilDate = new UtilDate();
        Date current_date = utilDate.getDate((response.getData().getAttributes().getCurrentTime()));
        Date check_in_date = utilDate.getDate(response.getData().getAttributes().getCheckIn());
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Timer tasks run on the timer's own thread, so view updates are posted to the
                    // UI thread.
                    runOnUiThread(() -> {
                        counter.setText(utilDate.differenceBTDates(check_in_date, current_date));
                        // From the first tick on, this replaces the working duration that setData
                        // wrote.
                        check_duration_value.setText(counter.getText());
                        // current_date is changed inside the UI-thread lambda, so all reads and
                        // writes of it happen on one thread.
                        current_date.setTime(current_date.getTime()+1000);


                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 1000);


    }

    /**
     * The field is nulled after cancelling so later calls see no running counter; calling it when
     * already stopped is harmless.
     */
    void stopCountCheckIn() {

        if (timer != null) {
            timer.cancel();
        }
        timer = null;


    }

    void stopCountBreak() {

        if (breakInOutTimer != null) {
            breakInOutTimer.cancel();
        }
        breakInOutTimer = null;


    }

    /**
     * breakInOutTime is seeded from the server's break duration string through UtilDate and shown
     * once a second, one second higher each time; a break that already lasted 90 seconds shows 90,
     * then 91, 92.
     */
    void displayBreakCount() {
        if (breakInOutTimer != null) {
            breakInOutTimer.cancel();
        }
        breakInOutTimer = new Timer();
        UtilDate utilDate = new UtilDate();
        breakInOutTime = utilDate.convertTimeStringToInt(response.getData().getAttributes().getBreakDuration());
        breakInOutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    runOnUiThread(() -> {
                        break_duration_value.setText(utilDate.convertIntTimeToString(breakInOutTime));
                        // The increment comes after display, so the first tick shows the server's
                        // value unchanged.
                        breakInOutTime = breakInOutTime + 1;


                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 1000);


    }

    /**
     * Missing check-out, break and working durations show "00:00:00", while a missing day,
     * check-in or week and month hours leave the previous text. The button and timer state is
     * applied last.
     */
    void setData() {
        UtilDate date = new UtilDate();
        if (response.getData().getAttributes().getDay() != null) {
            // The server day is parsed as yyyy-MM-dd and reformatted with UtilDate's display
            // format; if parsing fails the old text stays and the trace is only logged.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            DateFormat outputFormat = date.getDateFormat();
            try {
                Date date1 = inputFormat.parse(response.getData().getAttributes().getDay());
                check_out_date_value.setText(outputFormat.format(date1));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (response.getData().getAttributes().getCheckIn() != null) {
            check_in_time_value.setText(date.getTimeInDeviceFormat(response.getData().getAttributes().getCheckIn()));
        }

        if (response.getData().getAttributes().getCheckOut() != null) {
            check_check_out_value.setText(date.getTimeInDeviceFormat(response.getData().getAttributes().getCheckOut()));
        } else {
            check_check_out_value.setText("00:00:00");
        }


        if (response.getData().getAttributes().getCurrentWeekWorkingHours() != null) {
            week_working_hours_tv.setText(response.getData().getAttributes().getCurrentWeekWorkingHours());
        }
        if (response.getData().getAttributes().getCurrentMonthWorkingHours() != null) {
            month_working_hours_tv.setText(response.getData().getAttributes().getCurrentMonthWorkingHours());
        }


        if (response.getData().getAttributes().getBreakDuration() != null) {
            break_duration_value.setText(response.getData().getAttributes().getBreakDuration());
        } else {
            break_duration_value.setText("00:00:00");
        }


        if (response.getData().getAttributes().getWorkingDuration() != null) {
            check_duration_value.setText(response.getData().getAttributes().getWorkingDuration());
        } else {
            check_duration_value.setText("00:00:00");
        }
        // Called last because displayCount and displayBreakCount overwrite check_duration_value
        // and break_duration_value set above.
        updateScreenForCheckInOut();
    }

    /**
     * A null last action leaves the flag, buttons and timers as they were. check_out resets to the
     * checked-out state, hides the break button and stops both timers. Any other value counts as
     * checked in: break_out stops the break timer, break_in starts it, and other actions such as
     * check_in leave it untouched.
     */
    private void updateScreenForCheckInOut() {

        if (this.response.getData().getAttributes().getLastAction() == null) {
            return;
        }
        if (this.response.getData().getAttributes().getLastAction().equalsIgnoreCase("check_out")) {
            isChecked_in = false;
            check_in_out_btn.setText(Settings.getLocal("myinformation", LabelKeys.info_check_in, "Check in"));
            break_in_out_btn.setVisibility(View.GONE);
            break_in_out_btn.setText(Settings.getLocal("myinformation", LabelKeys.info_break_in, "Break in"));
            stopCountBreak();
            stopCountCheckIn();
            counter.setText("00:00:00");
        } else {
            isChecked_in = true;

            check_in_out_btn.setText(Settings.getLocal("myinformation", LabelKeys.info_check_out, "Check out"));
            break_in_out_btn.setVisibility(View.VISIBLE);
            if (response.getData().getAttributes().getLastAction().equalsIgnoreCase(BREAK_OUT)) {
                break_in_out_btn.setText(Settings.getLocal("myinformation", LabelKeys.info_break_in, "Break in"));
                stopCountBreak();
            } else if (response.getData().getAttributes().getLastAction().equalsIgnoreCase(BREAK_IN)) {
                break_in_out_btn.setText(Settings.getLocal("myinformation", LabelKeys.info_break_out, "Break out"));
                check_in_out_btn.setText(Settings.getLocal("myinformation", LabelKeys.info_check_out, "Check out"));
                displayBreakCount();
            }
            // This runs for break_in too, so working time keeps counting during a break.
            displayCount();
        }

    }


    /**
     * A new instance is made by each requestPremissions call; onRequestPermissionsResult uses the
     * one made there, and onActivityResult makes one only if it is null.
     */
    private TrackGPS gps;
    private static final String[] LOCATION_PERMS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };


    /**
     * Last position read before a post; it stays null while location is off.
     */
    private LatLng latLng;


    /**
     * Without fine or coarse access it asks for permission, and the answer arrives in
     * onRequestPermissionsResult. With access it checks the GPS provider: when the provider is off
     * it shows TrackGPS's settings prompt, and when it is on it posts the current position if
     * TrackGPS reports one. If canGetLocation is false, nothing is posted.
     */
    private void requestPremissions() {

        gps = new TrackGPS(CheckInOutActivity.this);
        // Either permission counts as granted, but the request below asks only for fine location.
        if (!(ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            // Request code 1 is never checked; the result handler re-reads the permission state
            // instead.
            ActivityCompat.requestPermissions(CheckInOutActivity.this, LOCATION_PERMS, 1);

        } else {
            LocationManager lm = (LocationManager) CheckInOutActivity.this.getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);


            if (!gps_enabled) {
                gps.showSettingsAlert(true);

            } else if (gps.canGetLocation()) {

                latLng = new LatLng(gps.getLatitude(), gps.getLongitude());
                viewModel.postMyAttendance(latLng.latitude, latLng.longitude, action);

            }


        }

    }

    /**
     * Reads the current permission state rather than grantResults, so any result proceeds while
     * access is held, and denial posts nothing. When no position is available yet, it shows the
     * settings prompt and registers a listener that posts action once location becomes available.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (gps.canGetLocation()) {

                latLng = new LatLng(gps.getLatitude(), gps.getLongitude());
                viewModel.postMyAttendance(latLng.latitude, latLng.longitude, action);

            } else {
                Log.e("cannot locaton", "showSettingsAlert ");
                gps.showSettingsAlert(true);

                gps.setOnCanGetLocationChangedListener(canGetLocation -> {
                    // this method will trigger when user did select any option when open gps
                    if (canGetLocation) {

                        latLng = new LatLng(gps.getLatitude(), gps.getLongitude());
                        viewModel.postMyAttendance(latLng.latitude, latLng.longitude, action);
                    }
                });
            }
        }

    }


    /**
     * Acts only when TrackGPS.REQUEST_LOCATION returns RESULT_OK. It recreates gps if none exists
     * and registers a listener that posts the pending action once location is available; other
     * results post nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TrackGPS.REQUEST_LOCATION) {
            if (resultCode == RESULT_OK) {
                if (gps == null) {
                    gps = new TrackGPS(CheckInOutActivity.this);


                }
                gps.setOnCanGetLocationChangedListener(canGetLocation -> {
                    // this method will trigger when user did select any option when open gps
                    if (canGetLocation) {
                    latLng = new LatLng(gps.getLatitude(), gps.getLongitude());
                    viewModel.postMyAttendance(latLng.latitude, latLng.longitude, action);
                    }

                });
            }

        }
    }

    /**
     * The anonymous timer tasks hold references to this activity, so both timers are cancelled
     * before it is destroyed.
     */
    @Override
    protected void onDestroy() {
        stopCountBreak();
        stopCountCheckIn();
        super.onDestroy();
    }

}
