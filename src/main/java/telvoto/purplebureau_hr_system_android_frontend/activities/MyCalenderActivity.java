/*
 * Shows one employee's calendar for a month: marks event days on a MaterialCalendarView and lists
 * the events of the selected day below it. Each load goes through loadCalendarData, which builds a
 * CalendarPresenter whose result comes back in onEmployeeCalendarLoaded. That callback replaces
 * the day markers and the month's event list, then updateListView filters that list down to the
 * selected day. The shared state is selected_calendar, current_month and the employee id. The id,
 * set at start and again after a pick from the employee dialog, decides whose calendar is
 * requested by makeRequest, on resume and after a month change.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.Calendar.CalendarInterfaceView;
import telvoto.purplebureau_hr_system_android_frontend.Calendar.CalendarPresenter;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.IndividualCalendarAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.EmployeeSelectionDialog;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.EmployeeSelectionListener;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.custom.MyStringDayDecorator;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendersModel.CompanyCalendarModel;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualCalendarObject;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

/**
 * Serves as its own click, month-change, date-selection, list-item, employee-selection and
 * presenter-view listener, so every callback below acts on the same fields.
 */
public class MyCalenderActivity extends AppCompatActivity implements View.OnClickListener, OnMonthChangedListener
        , OnDateSelectedListener, AdapterView.OnItemClickListener, EmployeeSelectionListener, CalendarInterfaceView {

    private FloatingActionButton fab;
    private MaterialCalendarView calendarView;
    private ImageView month, week;
    private ListView calendar_listView;
    private IndividualCalendarAdapter adapter;
    private TextView selected_employee_tv;
    View selected_employee_layout;
    private EmployeesResponse.Data employeeData;
    EmployeeSelectionDialog employeeDialog;
    /**
     * Set by the month and week buttons so that the next onMonthChanged call returns early,
     * clearing the flag, instead of reloading data.
     */
    boolean is_calendar_mode_changed = false;

    private String id;
    private TextView txt_header, no_data_tv;
    private String token;
    private String email;
    private String user_name;
    RelativeLayout maintop;
    /**
     * Holds all events of the loaded month, as received from the presenter.
     */
    private ArrayList<IndividualCalendarObject> calendar_arrayList = new ArrayList<>();
    /**
     * Subset of calendar_arrayList for the selected day and the list handed to the adapter; it is
     * only cleared and refilled, never reassigned, and changes are followed by
     * notifyDataSetChanged.
     */
    private ArrayList<IndividualCalendarObject> calendar_arrayList_fill = new ArrayList<>();
     private Calendar selected_calendar = Calendar.getInstance();

    /**
     * Stays -1 until onCreate copies the current Calendar.MONTH, so onMonthChanged can tell a real
     * month change from a repeat of the same month.
     */
    private int current_month = -1;
    private AppProgressDialog dialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calender);
        // Views must be bound before loadRequiredData, because setName writes into
        // selected_employee_tv found there.
        initViews();
        loadRequiredData();

        selected_calendar=Calendar.getInstance();
        calendarView.setDateSelected(Calendar.getInstance(), true);

        // Calendar.MONTH is zero-based; onMonthChanged compares its date's month with this value.
        current_month = selected_calendar.get(Calendar.MONTH);

        calendarView.setTitleFormatter(day -> {
            Locale locale = getLocale(); //pass your i18n here
            return new SimpleDateFormat("MMMM yyyy", locale).format(day.getDate());
        });

        // for customizing the week date formate
        calendarView.setWeekDayFormatter(i -> {
            // The formatter gets a Calendar day-of-week value from 1 (Sunday) to 7, so the array
            // needs seven names starting with Sunday, and Sunday reads index 0.
            String[] weekDays = getResources().getStringArray(R.array.weekDays);
            return weekDays[i - 1];
        });

        // for customizing the day date formate
        calendarView.setDayFormatter(day -> {
            Locale locale = getLocale(); //pass your i18n here
            return new SimpleDateFormat("d", locale).format(day.getDate());
        });

        // Created once with an empty list and reused; each tap on the employee row shows this same
        // instance.
        employeeDialog = EmployeeSelectionDialog.newInstance(new ArrayList<EmployeesResponse.Data>(), false, true);
        employeeDialog.setEmployeeSelectionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the month of selected_calendar every time the screen comes to the foreground,
        // which also covers the first load after onCreate.
        makeRequest();
    }

    @Override
    protected void onDestroy() {
        // Disposing the shared container ends any subscription put in it by the presenters created
        // in loadCalendarData.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("gigo","requestCode: "+requestCode+" ,resultCode: "+resultCode);
        // The code matches the request code used by viewMeetingDetails and openMeetingScreen; only
        // a RESULT_OK return triggers a reload of the current month.
        if (requestCode == 11515 && resultCode == RESULT_OK) {
            makeRequest();
        }
    }

    private void initViews() {
        maintop = findViewById(R.id.maintop);
        txt_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        no_data_tv = findViewById(R.id.no_items);
        fab = findViewById(R.id.fab);
        // The FAB uses the one-click listener here, so the R.id.fab case in onClick is not reached
        // through this button.
        fab.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                openMeetingScreen();
            }
        });
        calendarView = findViewById(R.id.calendarView);
        month = findViewById(R.id.calendar_month);
        week = findViewById(R.id.calender_week);
        selected_employee_layout = findViewById(R.id.calendar_employee_layout_inner);
        selected_employee_tv = findViewById(R.id.calendar_employee_name_tv);
        month.setOnClickListener(this);
        week.setOnClickListener(this);
        selected_employee_layout.setOnClickListener(this);
        calendar_listView = findViewById(R.id.calendar_events_listview);

        // Tile height of 32dp keeps the grid compact above the event list.
        calendarView.setDateSelected(Calendar.getInstance(), true);
        calendarView.setTileHeightDp(32);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setOnDateChangedListener(this);
        // The adapter works on calendar_arrayList_fill, so the list shows only the selected day's
        // events.
        adapter = new IndividualCalendarAdapter(this, calendar_arrayList_fill);
        calendar_listView.setAdapter(adapter);
        calendar_listView.setOnItemClickListener(this);
        txt_header.setText(Settings.getLocal("individualcalendar", LabelKeys.individualCalendar_individual_calendar
                , "Individual Calendar"));
        changeColor();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calendar_employee_layout_inner:
                employeeDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                employeeDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.calendar_month:
                // Both mode buttons set the flag first, keep Sunday as the first weekday, and
                // commit the new display mode.
                is_calendar_mode_changed=true;
                calendarView.state().edit()
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .setCalendarDisplayMode(CalendarMode.MONTHS)
                        .commit();
                break;
            case R.id.calender_week:
                is_calendar_mode_changed=true;
                calendarView.state().edit()
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .setCalendarDisplayMode(CalendarMode.WEEKS)
                        .commit();
                break;
            case R.id.fab:
                openMeetingScreen();
                break;
            default:
                break;
        }
    }



    private void loadRequiredData() {
        email = Settings.getEmail(this);
        token = UserData.getInstance().user.getAuthentication_token();
        id = Settings.getEmployeeId();
        user_name=UserData.getInstance().employee.getFirst_name()+" "+UserData.getInstance().employee.getFamily_name();
        // Starts with the signed-in employee's first and family name; onSingleEmployeeSelected
        // replaces it with the picked employee's full name.
        setName(user_name);
    }

    private void loadCalendarData(String personId, String month, String year) {
        // Without a network the request is not sent; the error dialog's retry action calls this
        // method again with the same employee, month and year.
        if (Utils.isNetworkAvailable(this)) {
            try {
                // The progress dialog is created on the first load and then reused, shown again
                // only if it is not already visible.
                if (dialog == null) {
                    dialog = AppProgressDialog.show(this, null, null, false, true);
                } else if (!dialog.isShowing())
                    dialog.show();
                // Each request builds a new presenter on the activity's CompositeDisposable. Results
                // come back through the CalendarInterfaceView callbacks of this activity.
                CalendarPresenter presenter = new CalendarPresenter(this, disposables
                        , this);
                presenter.getEmployeeCalendar(personId, month, year);
            } catch (Exception e) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                e.printStackTrace();

            }
        } else {
            ErrorView.showInternetErrorDialog(this, () -> {
                loadCalendarData(personId, month, year);
            });
        }
    }


    /**
     * Applies a loaded list in the same way as onEmployeeCalendarLoaded: first close the progress
     * dialog, then rebuild markers and the day list. A null response leaves the screen as it was.
     */
    public void onFinishDataLoading(List<IndividualCalendarObject> response) {
        try {
            // The dismiss sits in its own try so a failure here never stops the result from being
            // applied.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        if (response != null) {
            try {
                Log.d("yyyy", response.toString());

                if (response.size() > 0) {
                    // Old markers are removed only once a non-empty list arrives, so the previous
                    // month's dots are replaced, not stacked.
                    calendarView.removeDecorators();
                    for (int i = 0; i < response.size(); i++) {
                        if (response.get(i).getStart() != null) {
                            // A start differing from the end means a multi-day event; a null end
                            // also takes this path, where parsing fails and the outer catch ends
                            // the whole pass.
                            if (!response.get(i).getStart().equals(response.get(i).getEnd())) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date start_date = sdf.parse(response.get(i).getStart());
                                Date end_date = sdf.parse(response.get(i).getEnd());
                                GregorianCalendar startCal = new GregorianCalendar();
                                startCal.setTime(start_date);
                                ArrayList<CalendarDay> decoration_days_list = new ArrayList<>();
                                // The walk includes both ends: start on the 3rd and end on the 5th
                                // of a month adds the 3rd, 4th and 5th, then stops once the cursor
                                // passes the end date.
                                while (!startCal.getTime().after(end_date)) {
                                    decoration_days_list.add(CalendarDay.from(startCal.getTime()));
                                    startCal.add(Calendar.DATE, 1);
                                }
                                addDecoration(decoration_days_list);
                            } else {
                                // Single-day events get one decorator each; a start string the
                                // helper cannot turn into a Calendar is skipped.
                                Calendar cal = new Utils().getCalendarFromString(response.get(i).getStart());
                                if (cal != null)
                                    addDecoration(cal);
                            }
                        }
                    }
                    // The cast needs the response to be an ArrayList; if the cast throws, the
                    // outer catch leaves the old list in place, though markers were already added.
                    calendar_arrayList = (ArrayList<IndividualCalendarObject>) response;
                    updateListView(selected_calendar);
                } else {
                    // An empty response wipes markers, both lists and the selection, then
                    // reselects the remembered day so the calendar still shows a selection.
                    try {
                        calendar_arrayList_fill.clear();
                        calendarView.removeDecorators();
                        calendarView.clearSelection();
                        calendar_arrayList.clear();
                        adapter.notifyDataSetChanged();
                        calendarView.setDateSelected(selected_calendar, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds calendar_arrayList_fill with every event of the month that touches selected_day,
     * and selects that day in the widget. An event matches when its start falls on the day or, for
     * a multi-day event, when any day from start to end does.
     */
    private void updateListView(Calendar selected_day) {
        calendarView.clearSelection();
        calendarView.setDateSelected(selected_day, true);
        calendar_arrayList_fill.clear();
        // Each event is handled in its own try, so one unparsable event is left out while the rest
        // are still checked.
        for (int i = 0; i < calendar_arrayList.size(); i++) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date start_date = sdf.parse(calendar_arrayList.get(i).getStart());
                Date end_date = sdf.parse(calendar_arrayList.get(i).getEnd());
                // Day match uses Utils.isSameDay, so the time of day on selected_day does not
                // matter.
                if(Utils.isSameDay(selected_day
                        ,new Utils().getCalendarFromString(calendar_arrayList.get(i).getStart()))){
                    calendar_arrayList_fill.add(calendar_arrayList.get(i));
                }else{
                    // Only reached when the start day is not the selected day; a single-day event
                    // then cannot match, so only ranges are walked.
                    if (!calendar_arrayList.get(i).getStart().equals(calendar_arrayList.get(i).getEnd())) {
                        GregorianCalendar startCalendar = new GregorianCalendar();
                        startCalendar.setTime(start_date);
                        while (!startCalendar.getTime().after(end_date)) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(startCalendar.getTime());
                            if (Utils.isSameDay(selected_day, cal)) {
                                calendar_arrayList_fill.add(calendar_arrayList.get(i));
                            }
                            startCalendar.add(Calendar.DATE, 1);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void makeRequest() {
        if (id != null) {
            // Calendar.MONTH is zero-based, so the month goes out one-based as a string: month
            // index 5 is sent as "6". Nothing is requested while id is null.
            loadCalendarData(id, ""+(selected_calendar.get(Calendar.MONTH)+1), ""+selected_calendar.get(Calendar.YEAR));
        }
    }

    /**
     * Wraps one day in a single-element list so both overloads build the same kind of decorator.
     */
    private void addDecoration(Calendar cal) {
        CalendarDay day = new CalendarDay(cal);
        ArrayList<CalendarDay> dates = new ArrayList<>();
        dates.add(day);
        MyStringDayDecorator decorator = new MyStringDayDecorator(this
                , "1", dates);
        calendarView.addDecorator(decorator);
    }

    /**
     * One decorator covers every day of a multi-day event.
     */
    private void addDecoration(ArrayList<CalendarDay> dates) {
        MyStringDayDecorator decorator = new MyStringDayDecorator(this
                , "1", dates);
        calendarView.addDecorator(decorator);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Consumes the callback that follows a week/month mode switch, so switching views keeps
        // the current data and selection.
        if(is_calendar_mode_changed) {
            is_calendar_mode_changed=false;
            return;
        }

        Log.d("TAG", "girgis, current_month: "+current_month+" ,date.getMonth(): "+date.getMonth()) ;
        // Only a different month triggers a load; the new month is sent one-based together with
        // its year.
        if (current_month != date.getMonth()) {
            current_month = date.getMonth();
            if (id != null) {
                loadCalendarData(id, ""+(date.getMonth()+1), ""+date.getYear());
                calendarView.clearSelection();
                // selected_calendar moves to the date the widget reported, so later reloads and
                // list filtering use the new month.
                selected_calendar = date.getCalendar();
            }
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Every date callback refilters the list for that date, using the loaded month's events
        // without a new request.
        selected_calendar = date.getCalendar();
        updateListView(selected_calendar);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        viewMeetingDetails(position);
    }


    /**
     * Opens the meeting screen for the event at pos of the day list, passing the event and the
     * current employee id. Positions past the end of the day list do nothing.
     */
    public void viewMeetingDetails(int pos) {
        Log.d("gigo","on click");
        try {
            if(pos<calendar_arrayList_fill.size()) {
                IndividualCalendarObject calendarObject = calendar_arrayList_fill.get(pos);
                if(calendarObject!=null) {
                    Intent addMeetingIntent = new Intent(this, AddMeetingActivity.class);
                    addMeetingIntent.putExtra("calendar_object_intent_key", calendarObject);
                    addMeetingIntent.putExtra("employee_id_intent_key", this.id);
                    // The shared request code makes onActivityResult reload the month when the
                    // meeting screen returns RESULT_OK.
                    startActivityForResult(addMeetingIntent,11515);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds the day-list event at pos to the device calendar with an empty third argument and the
     * event title. It does nothing unless pos is within the list and the event has both a start
     * and an end.
     */
    public void addToDeviceCalendar(int pos) {
        try {
            if (calendar_arrayList_fill != null && calendar_arrayList_fill.size() > pos
                    && calendar_arrayList_fill.get(pos).getStart() != null
                    && calendar_arrayList_fill.get(pos).getEnd() != null) {
                new Utils().addEventToLocalCalendar(this
                        , calendar_arrayList_fill.get(pos).getStartDate(), calendar_arrayList_fill.get(pos).getEnd()
                        , ""
                        , calendar_arrayList_fill.get(pos).getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the meeting screen with only the employee id; nothing opens while id is null.
     */
    private void openMeetingScreen() {
        if (id != null) {
            Intent addMeetingIntent = new Intent(this, AddMeetingActivity.class);
            addMeetingIntent.putExtra("employee_id_intent_key", this.id);
            startActivityForResult(addMeetingIntent,11515);
        }
    }

    private void setName(String name) {
        if (name != null)
            selected_employee_tv.setText(name);
    }




    /**
     * Applies the header colours and tints both mode icons with the configured button colour. If
     * the colour string cannot be parsed, Color.parseColor throws and the catch leaves the icons
     * untinted.
     */
    void changeColor() {
        try {
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());

            DrawableCompat.setTint(week.getDrawable(), Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            DrawableCompat.setTint(month.getDrawable(), Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

  /**
   * Switches the screen to the picked employee: the name and id change, all markers and lists are
   * cleared so the previous employee's events vanish at once, and the current month is requested.
   */
  @Override
    public void onSingleEmployeeSelected(EmployeesResponse.Data data) {

        employeeData = data;
        // A null pick or one without a full name changes nothing and leaves the dialog open.
        if (data != null && data.getFull_name() != null) {

            selected_employee_tv.setText(employeeData.getFull_name() + "");
            this.id = employeeData.getId();

            calendarView.clearSelection();
            calendarView.removeDecorators();
            calendar_arrayList.clear();
            calendar_arrayList_fill.clear();
            adapter.notifyDataSetChanged();
            makeRequest();
            // The dialog closes only after the request has been started.
            employeeDialog.dismiss();
        }
    }

    @Override
    public void onCancelSelectionListener() {

    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {

    }

    @Override
    public void hideLoadingAnimation() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onCompanyCalendarLoaded(List<CompanyCalendarModel> calendarObjects) {

    }

    @Override
    public void onTodosCalendarLoaded(List<CompanyCalendarModel> calendarObjects) {

    }

    /**
     * Presenter callback for the employee calendar; handles its list exactly as
     * onFinishDataLoading does, then refilters for selected_calendar.
     */
    @Override
    public void onEmployeeCalendarLoaded(List<IndividualCalendarObject> calendarObjects) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        if (calendarObjects != null) {
            try {
                Log.d("yyyy", calendarObjects.toString());

                // A non-empty list replaces all markers; an empty one clears both lists and the
                // markers but keeps the selected day highlighted.
                if (calendarObjects.size() > 0) {
                    calendarView.removeDecorators();
                    for (int i = 0; i < calendarObjects.size(); i++) {
                        if (calendarObjects.get(i).getStart() != null) {
                            if (!calendarObjects.get(i).getStart().equals(calendarObjects.get(i).getEnd())) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date start_date = sdf.parse(calendarObjects.get(i).getStart());
                                Date end_date = sdf.parse(calendarObjects.get(i).getEnd());
                                GregorianCalendar startCal = new GregorianCalendar();
                                startCal.setTime(start_date);
                                ArrayList<CalendarDay> decoration_days_list = new ArrayList<>();
                                while (!startCal.getTime().after(end_date)) {
                                    decoration_days_list.add(CalendarDay.from(startCal.getTime()));
                                    startCal.add(Calendar.DATE, 1);
                                }
                                addDecoration(decoration_days_list);
                            } else {
                                Calendar cal = new Utils().getCalendarFromString(calendarObjects.get(i).getStart());
                                if (cal != null)
                                    addDecoration(cal);
                            }
                        }
                    }
                    // Stored as the month's full list before filtering, so later date taps can
                    // filter again without a request.
                    calendar_arrayList = (ArrayList<IndividualCalendarObject>) calendarObjects;
                    updateListView(selected_calendar);
                } else {
                    try {
                        calendar_arrayList_fill.clear();
                        calendarView.removeDecorators();
                        calendarView.clearSelection();
                        calendar_arrayList.clear();
                        adapter.notifyDataSetChanged();
                        calendarView.setDateSelected(selected_calendar, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onMultiEmployeeCheckChanged(EmployeesResponse.Data data, boolean isChecked) {

    }

    /**
     * Maps the stored lang_id to a locale for the title and day formatters: 1 English, 2 French, 3
     * German, 4 Arabic, any other value English.
     */
    public Locale getLocale(){
        if(Settings.getIntFromPreference(this, "lang_id")==4){
            return new Locale("ar");
        }else if(Settings.getIntFromPreference(this, "lang_id")==1){
            return new Locale("en");
        }else if(Settings.getIntFromPreference(this, "lang_id")==3){
            return Locale.GERMAN;
        }else if(Settings.getIntFromPreference(this, "lang_id")==2){
            return Locale.FRENCH;
        }else{
            return new Locale("en");
        }
    }
}
