/*
 * Shows a company calendar as a MaterialCalendarView with a list of the events on the selected
 * day. At creation, and whenever the displayed month changes, it asks CalendarPresenter for that
 * month's events behind a progress dialog. The result arrives in onTodosCalendarLoaded, which puts
 * a decorator on each event's start day, keeps the full list and filters it into the adapter's
 * list for the selected day. Picking a date filters that list again without a request, and tapping
 * a row opens MeetingDetailsActivity. The week and month buttons change the display mode and set a
 * flag that makes the next month-change callback return without a reload.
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
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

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
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.Calendar.CalendarInterfaceView;
import telvoto.purplebureau_hr_system_android_frontend.Calendar.CalendarPresenter;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.CalendarAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.custom.MyStringDayDecorator;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendersModel.CompanyCalendarModel;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualCalendarObject;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class CalenderActivity extends BaseActivity implements View.OnClickListener, OnMonthChangedListener,
        OnDateSelectedListener, AdapterView.OnItemClickListener, CalendarInterfaceView {
    private static final String TAG = CalenderActivity.class.getName();
    /**
     * Set by the week and month buttons and cleared by the next onMonthChanged call, which then
     * does nothing else.
     */
    boolean is_calendar_mode_changed = false;
    private TextView no_data_tv;
    private MaterialCalendarView calendarView;
    private ImageView month, week;
    private AppProgressDialog dialog;
    /**
     * calendar_arrayList holds every event loaded for the month; calendar_arrayList_fill is the
     * same instance the adapter displays, so it is only cleared and refilled, never reassigned.
     */
    private ArrayList<CompanyCalendarModel> calendar_arrayList = new ArrayList<>(), calendar_arrayList_fill = new ArrayList<>();
    /**
     * The day whose events are listed after a load; onMonthChanged replaces it with the date it
     * reports.
     */
    private Calendar selected_calendar = Calendar.getInstance();
    private CalendarAdapter adapter;
    private ListView calendar_listView;
    /**
     * Zero-based Calendar month (0 to 11) of the last request, -1 before the first; the code
     * treats CalendarDay.getMonth() as zero-based too and adds 1 before sending either.
     */
    private int current_month = -1;
    /**
     * Given to every presenter so onDestroy can dispose all pending requests at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        setTitle(Settings.getLocal("companycalendar",
                LabelKeys.CompanyCalendar_company_calendar, "Company Calendar"));
        initViews();
        makeRequest();
        // Titles show the full month name and a four-digit year in the device locale.
        calendarView.setTitleFormatter(day -> {
            Locale locale = Locale.getDefault();
            SimpleDateFormat spf = new SimpleDateFormat("MMMM yyyy", locale);
            return spf.format(day.getDate());
        });
        // Calendar.SUNDAY is 1, so dayOfWeek 1 reads index 0; the weekDays array must start with
        // Sunday and hold seven entries.
        calendarView.setWeekDayFormatter(dayOfWeek -> getResources().getStringArray(R.array.weekDays)[dayOfWeek - 1]);
        // Pattern "d" prints the day without padding, so the fifth shows as 5, not 05.
        calendarView.setDayFormatter(calendarDay -> {
            Locale l = Locale.getDefault();
            SimpleDateFormat f = new SimpleDateFormat("d", l);
            return f.format(calendarDay.getDate());
        });
    }

    private void initViews() {
        no_data_tv = findViewById(R.id.no_items);
        calendarView = findViewById(R.id.calendarView);
        month = findViewById(R.id.calendar_month);
        week = findViewById(R.id.calender_week);
        month.setOnClickListener(this);
        week.setOnClickListener(this);
        calendar_listView = findViewById(R.id.calendar_events_listview);
        // Today starts selected, so the first load lists today's events through selected_calendar.
        calendarView.setDateSelected(Calendar.getInstance(), true);
        calendarView.setTileHeightDp(32);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setOnDateChangedListener(this);
        // The adapter shares calendar_arrayList_fill, so changes to that list appear after
        // notifyDataSetChanged.
        adapter = new CalendarAdapter(this, calendar_arrayList_fill);
        calendar_listView.setAdapter(adapter);
        calendar_listView.setOnItemClickListener(this);
        changeColor();
    }

    void changeColor() {
        DrawableCompat.setTint(week.getDrawable(), Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        DrawableCompat.setTint(month.getDrawable(), Color.parseColor(Settings.getApperance().getMobileButtonColor()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calender_week:
                // Switching mode may report a month change; the flag keeps that callback from
                // reloading the same month.
                is_calendar_mode_changed = true;
                calendarView.state().edit()
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .setCalendarDisplayMode(CalendarMode.WEEKS)
                        .commit();
                break;
            case R.id.calendar_month:
                is_calendar_mode_changed = true;
                calendarView.state().edit()
                        .setFirstDayOfWeek(Calendar.SUNDAY)
                        .setCalendarDisplayMode(CalendarMode.MONTHS)
                        .commit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private void loadCalendarData(String month, String year) {
        // Offline, the error dialog's retry calls this method again with the same month and year.
        if (Utils.isNetworkAvailable(this)) {
            try {
                // The month argument is 1 to 12 as text; the dialog is dismissed when the
                // presenter's result arrives in onTodosCalendarLoaded.
                dialog = AppProgressDialog.show(this, null, null, false, true);
                // A new presenter is made for each request; results come back through this
                // activity's CalendarInterfaceView methods.
                CalendarPresenter presenter = new CalendarPresenter(this, disposables, this);
                presenter.getTodoCategories(month, year);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ErrorView.showInternetErrorDialog(CalenderActivity.this, () -> loadCalendarData(month, year));
        }
    }

    private void updateListView(Calendar selected_day) {
        // Clearing first leaves the given day as the only selected date.
        calendarView.clearSelection();
        calendarView.setDateSelected(selected_day, true);
        calendar_arrayList_fill.clear();
        for (int i = 0; i < calendar_arrayList.size(); i++) {
            try {
                // An event whose start string cannot be parsed throws here and is skipped by this
                // item's catch alone, so the other events are still checked.
                if (Utils.isSameDay(selected_day, new Utils().getCalendarFromString(calendar_arrayList.get(i).getStart()))) {
                    Log.d("gigo", "same: " + i);
                    calendar_arrayList_fill.add(calendar_arrayList.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void makeRequest() {
        Calendar today = Calendar.getInstance();
        Log.d("gigo", "month: " + today.get(Calendar.MONTH));
        current_month = today.get(Calendar.MONTH);
        // The int sum runs before the string join, so January, month 0, is sent as "1", not "01".
        loadCalendarData(today.get(Calendar.MONTH) + 1 + "", today.get(Calendar.YEAR) + "");
    }

    private void addDecoration(Calendar calendar) {
        CalendarDay calendarDay = new CalendarDay(calendar);
        ArrayList<CalendarDay> newList = new ArrayList<>();
        newList.add(calendarDay);
        // One decorator per event day; days with several events each add another decorator with
        // the same date.
        MyStringDayDecorator decorator = new MyStringDayDecorator(this, "1", newList);
        calendarView.addDecorator(decorator);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        if (is_calendar_mode_changed) {
            is_calendar_mode_changed = false;
            return;
        }
        // Reloads only when the month differs from the last request, which also keeps
        // selected_calendar unchanged otherwise.
        if (current_month != date.getMonth()) {
            current_month = date.getMonth();
            loadCalendarData("" + (date.getMonth() + 1), "" + date.getYear());
            calendarView.clearSelection();
            // Loaded results are then filtered for the date reported by the month change.
            selected_calendar = date.getCalendar();
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Works on the list already loaded, so selecting a date never makes a request.
        updateListView(date.getCalendar());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        viewMeetingDetails(position);
    }

    public void viewMeetingDetails(int position) {
        try {
            // Guards against a position past the filtered list, which may have been refilled since
            // the row was drawn.
            if (position < calendar_arrayList_fill.size()) {
                CompanyCalendarModel object = calendar_arrayList_fill.get(position);
                if (object != null) {
                    Intent intent = new Intent(this, MeetingDetailsActivity.class);
                    // putExtra needs CompanyCalendarModel to be Serializable or Parcelable for
                    // this call to compile.
                    intent.putExtra("calendar_object_intent_key", object);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addToDeviceCalendar(int position) {
        try {
            // Needs both start and end; the event is added with an empty description and the
            // item's title.
            if (calendar_arrayList_fill != null && calendar_arrayList_fill.size() > position &&
                    calendar_arrayList_fill.get(position).getStart() != null && calendar_arrayList_fill.get(position).getEnd() != null) {
                new Utils().addEventToLocalCalendar(this, calendar_arrayList_fill.get(position).getStart(),
                        calendar_arrayList_fill.get(position).getEnd(), "", calendar_arrayList_fill.get(position).getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading is shown by the progress dialog in loadCalendarData, so these presenter hooks stay
     * empty.
     */
    @Override
    public void showLoadingAnimation(Disposable disposable) {

    }

    @Override
    public void hideLoadingAnimation() {

    }

    @Override
    public void onTodosCalendarLoaded(List<CompanyCalendarModel> calendarObjects) {
        try {
            // Wrapped so that a failure to dismiss the dialog does not stop the list from
            // updating.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (calendarObjects != null) {
            try {
                Log.d("onfinishdata", calendarObjects.toString());
                if (calendarObjects.size() > 0) {
                    for (int i = 0; i < calendarObjects.size(); i++) {
                        if (calendarObjects.get(i).getStart() != null) {
                            Log.e("start date", calendarObjects.get(i).getStart() + " ");
                            Calendar calendar = new Utils().getCalendarFromString(calendarObjects.get(i).getStart());
                            // Events with no start or an unparsable start get no marker but still
                            // stay in the list.
                            if (calendar != null)
                                addDecoration(calendar);
                        }
                    }
                    // The cast works only if the presenter returns an ArrayList; otherwise the
                    // outer catch leaves the earlier month's data in place.
                    calendar_arrayList = (ArrayList<CompanyCalendarModel>) calendarObjects;
                    updateListView(selected_calendar);
                } else {
                    try {
                        // An empty month clears the list but keeps selected_calendar highlighted.
                        calendar_arrayList_fill.clear();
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
    public void onCompanyCalendarLoaded(List<CompanyCalendarModel> calanderObjects) {

    }

    @Override
    public void onEmployeeCalendarLoaded(List<IndividualCalendarObject> calendarObjects) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    /**
     * Handles a result list in the same steps as onTodosCalendarLoaded: dismiss, decorate, store,
     * filter.
     */
    public void onFinishDataLoading(List<CompanyCalendarModel> response) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (response != null) {
            try {
                Log.d("onfinishdata", response.toString());
                if (response.size() > 0) {
                    for (int i = 0; i < response.size(); i++) {
                        if (response.get(i).getStart() != null) {
                            Log.e("start date", response.get(i).getStart() + " ");
                            Calendar calendar = new Utils().getCalendarFromString(response.get(i).getStart());
                            if (calendar != null)
                                addDecoration(calendar);
                        }
                    }
                    // Same ArrayList cast as onTodosCalendarLoaded; any other list type ends in
                    // the outer catch with no change.
                    calendar_arrayList = (ArrayList<CompanyCalendarModel>) response;
                    updateListView(selected_calendar);
                } else {
                    try {
                        calendar_arrayList_fill.clear();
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

}
