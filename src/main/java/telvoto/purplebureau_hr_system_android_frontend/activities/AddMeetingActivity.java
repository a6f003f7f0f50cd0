/*
 * Creates, shows, edits and deletes one calendar meeting for an employee. onCreate reads the
 * employee id and an optional parcelled IndividualCalendarObject from the launching Intent; when
 * that object is present the screen opens read-only through fillUI and dimUI(true), and becomes
 * editable after a first tap on the done button. Branch and client data come back from
 * CalendarFieldsDataLoader through an onFinishDataLoading overload, which fills the branch spinner
 * and then restores the saved selections with fillAfterLoad. Start and end times are picked with a
 * date picker followed by a time picker, and both pickers write into the shared myCalendar.
 * saveMeeting validates the form, builds a CalendarEmployeeModel with addRequest and passes it to
 * the add or update loader, whose callback dismisses the progress dialog and finishes the
 * activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.google.android.libraries.places.api.model.Place;
import com.rtchagas.pingplacepicker.PingPlacePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.AttendeesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.BranchSpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.FragmentSpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.SpinnerSearchFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.AddMeetingToMyCalendarDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.CalendarFieldsDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.DeleteMeetingToMyCalendarDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.UpdateMeetingToMyCalendarDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.VisitsClientsDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.fragments.SearchMultipleChoiceFragment;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.NewExpensesCreationActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.DateUtility;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.LocationUtils;
import telvoto.purplebureau_hr_system_android_frontend.models.Attendees;
import telvoto.purplebureau_hr_system_android_frontend.models.BranchModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarEmployeeModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarObject;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualCalendarObject;
import telvoto.purplebureau_hr_system_android_frontend.models.MeetingModel;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.DatePickerTypes;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.OnSelectedItemInterface;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

import retrofit2.Response;

/**
 * The activity is its own click, date-set, time-set and dismiss listener, so one instance receives
 * every picker and button event; selectedItem from OnSelectedItemInterface receives the chosen
 * attendee list as a plain Object.
 */
public class AddMeetingActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener
        , DialogInterface.OnDismissListener, TimePickerDialog.OnTimeSetListener, OnSelectedItemInterface {
    public static String TAG = "AddMeetingActivity";
    PurplevisitsClientResponse clientResponse;
    Button btn_save;
    RelativeLayout header, goto_crm;
    private Calendar myCalendar;
    private TextView from_date_tv, to_date_tv, title_tv, meeting_location_tv, attendee_tv;
    private ImageView done_btn, attendee_img;
    private View meeting_from_layout, meeting_to_layout, location_layout;
    /**
     * Records which field the current picker session is for; updateDateField reads it only after
     * both the date and the time have been chosen.
     */
    private DatePickerTypes current_picker_request;
    /**
     * td holds the start and dd the end; each stays null until fillUI, a picker or the parsing in
     * isValidateRequest sets it, and addRequest formats both for the request.
     */
    private Date td, dd;
    private ExpandableHeightListView expandableHeightListView;
    private TextView txt_header;
    private EditText description_ed, meeting_room_number;
    private String email;
    private String token;
    /**
     * id is the employee id from Settings that is sent to the loader, while currentEmployeeID
     * comes from preferences and is compared with the meeting owner to decide who may edit or
     * delete.
     */
    private String id, currentEmployeeID;
    private Button deletBtn;
    private TextView location_tv;
    private AppProgressDialog dialog;
    private BranchSpinnerAdapter adapter_branch;
    private Spinner branch_spinner;
    private TextView meeting_from_tv, meeting_to_tv, txt_client_value;
    private List<BranchModel> branchResponse;
    private PurplevisitsClientsResponse clientsResponse;
    /**
     * original_list holds the attendees loaded with an existing meeting and selected_list holds
     * the current choice; addRequest compares the two to find removed and added people.
     */
    private ArrayList<EmployeesResponse.Data> selected_list, original_list;
    private AttendeesAdapter attendeesAdapter;
    /**
     * Read from the Intent; isValidateRequest rejects every save or delete while it is null.
     */
    private String employee_id;
    private IndividualCalendarObject calendarObject;
    private SpinnerSearchFragment<PurplevisitsClientsResponse.Data> spinnerSearchFragment;
    /**
     * Zero means no client was picked; addRequest sends a client id only when this is positive.
     */
    int clienteID = 0;
    private PurplevisitsClientsResponse.Data clienteData;
    /**
     * Set by getIntentData when a meeting object was passed in; it switches the screen between
     * create mode and view/edit mode.
     */
    private boolean is_update = false;

    /**
     * Stays false while an existing meeting is shown read-only; the first done tap sets it and
     * unlocks the fields, and the second done tap saves.
     */
    private boolean is_ready_to_update = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_meeting);
        myCalendar = Calendar.getInstance();
        initViews();
        addListeners();
        // getIntentData has to run before the is_update check because it is what sets is_update
        // and calendarObject.
        getIntentData();
        if (is_update) {
            // fillUI runs before dimUI so the attendee adapter already exists when dimUI hides its
            // remove controls; dimUI skips that step when the adapter is null.
            fillUI();
            dimUI(true);
        }
        // loadRequiredData must come first because loadCalendarFields passes the id, email and
        // token it stores to the loader.
        loadRequiredData();
        loadCalendarFields();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful place picker result is handled here. The chosen place is stored
        // as "lat,lng" text, for example "30.05,31.23".
        if (requestCode == LocationUtils.PLACE_PICKER_REQUEST && resultCode == RESULT_OK) {
            Place place = PingPlacePicker.getPlace(data);
            String deviceLocation = null;
            if (place != null && place.getLatLng() != null) {
                deviceLocation = place.getLatLng().latitude + "," + place.getLatLng().longitude;
            }
            // When the place has no coordinates, deviceLocation stays null and the location text
            // is cleared.
            location_tv.setText(deviceLocation);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Finds every view, sets the localized labels through Settings.getLocal with a section, a key
     * and an English fallback, wires the client picker and the CRM link, seeds the branch spinner
     * and applies the theme colors.
     */
    private void initViews() {
        header = (RelativeLayout) findViewById(R.id.maintop);
        done_btn = (ImageView) findViewById(R.id.meeting_done_btn);
        attendee_img = (ImageView) findViewById(R.id.attendee_img);


        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setText(Settings.getLocal("addevent", LabelKeys.AddEvent_save, "Save"));
        title_tv = (TextView) findViewById(R.id.meeting_title);
        meeting_from_tv = (TextView) findViewById(R.id.meeting_from_tv);
        meeting_from_tv.setText(Settings.getLocal("addevent", LabelKeys.AddEvent_from, "From"));
        meeting_to_tv = (TextView) findViewById(R.id.meeting_to_tv);
        meeting_to_tv.setText(Settings.getLocal("addevent", LabelKeys.AddEvent_to, "To"));
        from_date_tv = (TextView) findViewById(R.id.meeting_from_date_tv);
        to_date_tv = (TextView) findViewById(R.id.meeting_to_date_tv);
        location_tv = (TextView) findViewById(R.id.meeting_location_value_tv);
        txt_header = (TextView) findViewById(R.id.header_title);
        txt_header.setText(Settings.getLocal("addevent", LabelKeys.AddEvent_new_event, "New Event"));

        description_ed = (EditText) findViewById(R.id.description_ed);
        meeting_room_number = (EditText) findViewById(R.id.meeting_room_number_value_tv);
        meeting_room_number.setHint(Settings.getLocal("addevent", LabelKeys.AddEvent_meeting_room_number, "Meeting Room Number"));
        deletBtn = (Button) findViewById(R.id.delete_tv);
        deletBtn.setText(Settings.getLocal("addevent", LabelKeys.AddEvent_delete, "Delete"));
        attendee_tv = (TextView) findViewById(R.id.meeting_attendee_tv);
        attendee_tv.setText(Settings.getLocal("addevent", LabelKeys.AddEvent_add_attendee, "Add Attendee"));
        meeting_location_tv = (TextView) findViewById(R.id.meeting_location_tv);
        meeting_location_tv.setText(Settings.getLocal("addevent", LabelKeys.AddEvent_location, "Location"));
        location_layout = findViewById(R.id.meeting_location_layout);
        meeting_from_layout = findViewById(R.id.meeting_from_layout);
        meeting_to_layout = findViewById(R.id.meeting_to_layout);
        goto_crm = (RelativeLayout) findViewById(R.id.goto_crm);
        expandableHeightListView = (ExpandableHeightListView) findViewById(R.id.expandable_listview);
        expandableHeightListView.setExpanded(true);
        txt_client_value = (TextView) findViewById(R.id.txt_client_value);

        title_tv.setHint(Settings.getLocal("addevent", LabelKeys.AddEvent_title, "Title"));
        txt_client_value.setText(Settings.getLocal("addevent", LabelKeys.AddEvent_select_client, "Select Client"));
        description_ed.setHint(Settings.getLocal("addevent", LabelKeys.AddEvent_description, "Description"));
        meeting_room_number.setHint(Settings.getLocal("addevent", LabelKeys.AddEvent_meeting_room_number, "Meeting Room Number"));

        // Each tap builds a new SpinnerSearchFragment; its request listener starts a
        // VisitsClientsDataLoader for each page and search key the fragment asks for, so clients
        // are fetched on demand instead of from clientsResponse.
        txt_client_value.setOnClickListener(view1 -> {

            spinnerSearchFragment = new SpinnerSearchFragment<>();
            spinnerSearchFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            spinnerSearchFragment.setRequesDatatListener((page, searchKey) -> {
                new VisitsClientsDataLoader(this, page, searchKey, spinnerSearchFragment).execute();

            });

            // Row views are reused: a new row is inflated only when none is passed in, and its
            // ClientHolder is stored as the view tag so recycled rows skip the findViewById
            // lookup.
            FragmentSpinnerAdapter<PurplevisitsClientsResponse.Data> adapter = new FragmentSpinnerAdapter<>(this, (position, data, view) -> {
                NewExpensesCreationActivity.ClientHolder holder;
                if (view == null) {
                    view = LayoutInflater.from(this).inflate(R.layout.visit_clients_item, null, false);
                    holder = new NewExpensesCreationActivity.ClientHolder();

                    holder.setName((TextView) view.findViewById(R.id.name));
                    view.setTag(holder);
                } else {
                    holder = (NewExpensesCreationActivity.ClientHolder) view.getTag();
                }

                if (data != null) {
                    holder.getName().setText(data.getName());
                }
                return view;
            });
            spinnerSearchFragment.setAdapter(adapter);
            // The previous label and ID are kept when the picked entry has no name, although
            // clienteData is replaced anyway. The id string is turned into a number with
            // Integer.parseInt, so a non-numeric id throws NumberFormatException.
            spinnerSearchFragment.setOnItemSelectedListener(data -> {
                clienteData = data;
                if (data != null && data.getName() != null) {
                    txt_client_value.setText(clienteData.getName() + "");
                    clienteID = Integer.parseInt(clienteData.getId());
                }

            });
            spinnerSearchFragment.show(getSupportFragmentManager(), "dialog");
        });
        goto_crm.setOnClickListener(view -> {
            Intent client_intent = new Intent(AddMeetingActivity.this, CRMParentActivity.class);
            // The current client label is passed as filter text, so with no client chosen the
            // placeholder "Select Client" text is what gets sent.
            client_intent.putExtra("NameForFiltering", txt_client_value.getText().toString());
            startActivity(client_intent);
        });
        branch_spinner = (Spinner) findViewById(R.id.todo_branch_spinner);
        // The spinner starts with a single placeholder entry until the loaded branches replace it
        // in onFinishDataLoading.
        fillBranchSpinner();

        changeColor();

    }
    /**
     * Colors come from UtilColor; any exception is printed and ignored, so the layout's default
     * colors stay in place.
     */
    void changeColor()
    {
        try
        {
            header.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());

            btn_save.setBackgroundColor(UtilColor.getMobileButtonColor());
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Copies the passed meeting into the form and rebuilds both attendee lists; it runs only when
     * calendarObject is not null.
     */
    private void fillUI() {


        if (calendarObject != null) {
            txt_header.setText(Settings.getLocal("addevent", LabelKeys.AddEvent_event_details, "Event Details"));
            String employeeId = calendarObject.getEmployeeId() + "";
            // The owner check compares the meeting's employee id, as text, with the signed-in id
            // while ignoring case. The owner sees the delete button and the edit icon; anyone else
            // gets a disabled, invisible delete button and no done button, so they cannot enter
            // edit mode.
            if (employeeId.equalsIgnoreCase(currentEmployeeID) || !is_update) {
                deletBtn.setVisibility(View.VISIBLE);
                done_btn.setImageResource(R.drawable.ic_edit);
            }
            else {
                deletBtn.setOnClickListener(null);
                deletBtn.setClickable(false);
                deletBtn.setEnabled(false);
                deletBtn.setVisibility(View.INVISIBLE);
                done_btn.setVisibility(View.GONE);
            }
            if (calendarObject.getTitle() != null) {
                title_tv.setText(calendarObject.getTitle());
            }
            if (calendarObject.getStart() != null) {
                // The visible text uses the device format, while td is parsed separately from the
                // raw string so later validation and formatting have a Date to work with.
                from_date_tv.setText(new UtilDate().getDateInDeviceFormat(calendarObject.getStart())
                        .concat(" " + new UtilDate().getTimeInDeviceFormat(calendarObject.getStart())));
                td = new Utils().getCalendarFromString(calendarObject.getStart()).getTime();
            }
            if (calendarObject.getEnd() != null) {
                to_date_tv.setText(new UtilDate().getDateInDeviceFormat(calendarObject.getEnd())
                        .concat(" " + new UtilDate().getTimeInDeviceFormat(calendarObject.getEnd())));
                dd = new Utils().getCalendarFromString(calendarObject.getEnd()).getTime();
            }
            if (calendarObject.getMeetingRoomNumber() != null) {
                meeting_room_number.setText(calendarObject.getMeetingRoomNumber());
            }
            if (calendarObject.getDescription() != null) {
                description_ed.setText(calendarObject.getDescription());
            }
            // Each attendee object is added to both lists, so the same instances appear in both;
            // that is what lets the contains checks in addRequest treat untouched attendees as
            // unchanged.
            selected_list = new ArrayList<>();
            original_list = new ArrayList<>();
            if (calendarObject.getAttendees() != null && calendarObject.getAttendees().size() > 0) {
                for (int i = 0; i < calendarObject.getAttendees().size(); i++) {
                    EmployeesResponse.Data obj = new EmployeesResponse.Data();
                    obj.setId(String.valueOf(calendarObject.getAttendees().get(i).getEmployee_id()));
                    obj.setFull_name(calendarObject.getAttendees().get(i).getFull_name());
                    // The attendee record id is kept in event_id so that a removed attendee can
                    // later be destroyed by that id.
                    obj.setEvent_id(calendarObject.getAttendees().get(i).getId());
                    selected_list.add(obj);
                    original_list.add(obj);
                }
                // The adapter is created here only when the meeting has attendees; otherwise it is
                // first created by selectedItem.
                attendeesAdapter = new AttendeesAdapter(AddMeetingActivity.this, selected_list);
                expandableHeightListView.setAdapter(attendeesAdapter);
            }


        }
    }

    private void addListeners() {
        meeting_from_layout.setOnClickListener(this);
        meeting_to_layout.setOnClickListener(this);
        done_btn.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        location_layout.setOnClickListener(this);
        deletBtn.setOnClickListener(this);
        attendee_tv.setOnClickListener(this);
        attendee_img.setOnClickListener(this);
        // Any title error is cleared as soon as the text changes, so the warning set by
        // isValidateRequest disappears while the user types.
        title_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                title_tv.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Any exception is printed and swallowed; is_update then stays false and the screen behaves as
     * a new meeting.
     */
    private void getIntentData() {
        try {
            currentEmployeeID = Settings.getFromPreference(this, "id");
            employee_id = getIntent().getStringExtra("employee_id_intent_key");
            calendarObject = getIntent().getParcelableExtra("calendar_object_intent_key");

            if (calendarObject != null) {
                is_update = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.meeting_from_layout:
                current_picker_request = DatePickerTypes.TaskDate;
                // A start that was already chosen is passed to showDatePicker as a Calendar, and
                // null is passed when there is none yet.
                if (td == null) {
                    new Utils().showDatePicker(this, this, this, null);
                } else {
                    Calendar min_end_date = Calendar.getInstance();
                    min_end_date.setTime(td);
                    new Utils().showDatePicker(this, this, this, min_end_date);
                }
                break;

            case R.id.meeting_to_layout:
                current_picker_request = DatePickerTypes.DueDate;
                if (dd == null) {
                    new Utils().showDatePicker(this, this, this, null);
                } else {
                    Calendar min_end_date = Calendar.getInstance();
                    min_end_date.setTime(dd);
                    new Utils().showDatePicker(this, this, this, min_end_date);
                }
                break;

            case R.id.attendee_img:
            case R.id.meeting_attendee_tv:
                // Both attendee controls are disabled for two seconds after the picker opens, so a
                // quick double tap cannot show the dialog twice.
                attendee_tv.setEnabled(false);
                attendee_img.setEnabled(false);
                launchMultiSelectSearchFragment();
                new Handler().postDelayed(() -> {
                    attendee_tv.setEnabled(true);
                    attendee_img.setEnabled(true);
                }, 2000);
                break;
            case R.id.btn_save:
                saveMeeting();
                break;
            case R.id.meeting_done_btn:
                // A new meeting saves at once. An existing meeting needs two taps: the first
                // unlocks the form through dimUI(false), the second saves.
                if (is_update) {
                    if (is_ready_to_update) {
                        saveMeeting();
                    } else {
                        is_ready_to_update = true;
                        dimUI(false);
                    }
                } else {
                    saveMeeting();
                }
                break;
            case R.id.meeting_location_layout:
                fetchLocation();
                break;

            case R.id.delete_tv:
                confirmDeleteMeeting();
                break;


        }

    }


    /**
     * Only the date is stored in myCalendar here, then the time picker opens; no field changes
     * until onTimeSet. Seconds and milliseconds are never reset, so they keep whatever values
     * myCalendar already holds.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        new Utils().showTimePickerDialog(this, this);

    }

    @Override
    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
        myCalendar.set(Calendar.HOUR_OF_DAY, selectedHour);
        myCalendar.set(Calendar.MINUTE, selectedMinute);
        updateDateField();
    }

    private void updateDateField() {
        // The same callback serves both fields; the stored request type decides whether the result
        // becomes the start or the end.
        switch (current_picker_request) {
            case TaskDate:
                setStartDate();
                break;
            case DueDate:
                setEndDate();
                break;
        }

    }

    private void setStartDate() {
        // Calendar.getTime returns a new Date, so later picks that change myCalendar do not alter
        // the stored start.
        td = myCalendar.getTime();
        displayDateTime();

    }

    private void setEndDate() {
        dd = myCalendar.getTime();
        displayDateTime();
    }

    //** method to fill task time and to date text views.
    private void displayDateTime() {
        // Both fields are redrawn on every pick, each one only if its Date is set.
        if (td != null) {
            from_date_tv.setText(new DateUtility().getDateForHeader(td)
                    .concat(" " + new UtilDate().getTimeFormatFromCalender(td.toString())));
        }

        if (dd != null) {
            to_date_tv.setText(new DateUtility().getDateForHeader(dd)
                    .concat(" " + new UtilDate().getTimeFormatFromCalender(dd.toString())));
        }
    }

    /**
     * While the done button is visible (read-only view) the saved location opens in a map app;
     * once edit mode hides it, the place picker opens instead and its result arrives in
     * onActivityResult.
     */
    private void fetchLocation() {
        if (done_btn.getVisibility() == View.VISIBLE) {
            viewLocationForView();
        } else {

            LocationUtils.Companion.loadPlacePicker(this);
        }
    }

    //** function to view the location at map
    private void viewLocationForView() {
        // The location text is wrapped in parentheses as the map query at zoom level 12, for
        // example "30.05,31.23" becomes the query "(30.05,31.23)".
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode("(" + location_tv.getText().toString() + ")") + "&z=12");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        startActivity(mapIntent);
    }

    /**
     * Validates, builds the request, then checks the network. A failure while showing the progress
     * dialog is ignored and the request still starts. Updates use the id that addRequest copied
     * from calendarObject. Offline, the retry dialog calls this method again.
     */
    private void saveMeeting() {
        if (isValidateRequest()) {
            CalendarEmployeeModel addCalendarObject = addRequest();
            if (Utils.isNetworkAvailable(this)) {
                try {
                    dialog = AppProgressDialog.show(this, null, null, false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!is_update)
                    new AddMeetingToMyCalendarDataLoader(this, addCalendarObject).execute();
                else
                    new UpdateMeetingToMyCalendarDataLoader(this, addCalendarObject
                            , addCalendarObject.getCalendar_employee().getId()).execute();
            } else {
                ErrorView.showInternetErrorDialog(this, () -> saveMeeting());
            }
        }

    }

    /**
     * Runs the same validation as saving, so the delete prompt appears only when the form would
     * also pass validation.
     */
    private void confirmDeleteMeeting() {
        if (isValidateRequest()) {
            AlertDialog alertDialog = new AlertDialog.Builder(AddMeetingActivity.this).create();

            alertDialog.setTitle(getString(R.string.app_name));

            alertDialog.setMessage(Settings.getLocal("", Settings.getLocal("addevent", LabelKeys.AddEvent_are_you_sure_you_want_to_delete_this_meeting, "Are you sure you Want to delete this Meeting?")));
            // Setting OK Button
            alertDialog.setButton(Settings.getLocal("addevent", LabelKeys.AddEvent_ok, "Ok"), (dialog, which) -> {
                deleteMeeting();
            });
            alertDialog.setButton2(Settings.getLocal("addevent", LabelKeys.AddEvent_cancel, getString(R.string.cancel)), (dialog, which) -> {
            });
            // Showing Alert Message
            alertDialog.show();

        }

    }

    /**
     * Callback for a request that returns a CalendarObject; RESULT_OK is set only when that object
     * is not null, but the activity finishes in both cases.
     */
    public void onFinishDataLoading(CalendarObject calendar_object) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (calendar_object != null) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Overload for a Response<Void> result; it sets RESULT_OK without looking at the response,
     * then finishes.
     */
    public void onFinishDataLoading(Response<Void> response) {

        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Checks run in a fixed order and the first failure returns false: employee id, title, start,
     * end, and finally the end coming after the start.
     */
    private boolean isValidateRequest() {
        if (employee_id == null) {
            ErrorView.show(title_tv, getString(R.string.something_wrong), null);
            return false;
        }
        if (title_tv.getText().toString() == null || title_tv.getText().toString().isEmpty()) {
            title_tv.setError(Settings.getLocal("addevent", LabelKeys.AddEvent_title_is_required, "Title is required!"));
            return false;
        }

        else if (from_date_tv == null || from_date_tv.getText().toString().isEmpty()) {
            ErrorView.show(title_tv, Settings.getLocal("addevent", LabelKeys.AddEvent_event_start_date_is_required, "Event start date is required"), null);
            return false;
        } else {
            try {
                // The shown text is parsed back with the pattern "dd-MMM-yy hh:mm aa". If parsing
                // fails the error is printed and td keeps the value set earlier by a picker or by
                // fillUI.
                td = new SimpleDateFormat("dd-MMM-yy hh:mm aa").parse(from_date_tv.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (to_date_tv == null || to_date_tv.getText().toString().isEmpty()) {
            ErrorView.show(title_tv, Settings.getLocal("addevent", LabelKeys.AddEvent_event_end_date_is_required, "Event end date is required"), null);
            return false;
        } else {
            try {
                dd = new SimpleDateFormat("dd-MMM-yy hh:mm aa").parse(to_date_tv.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dd != null && td != null) {
                // The end must be strictly later than the start, so equal times are rejected. The
                // check is skipped when either Date is still null.
                if (!dd.after(td)) {
                    ErrorView.show(title_tv, Settings.getLocal("addevent", LabelKeys.AddEvent_end_date_after_start_date, "End Date after Start Date"), null);
                    return false;
                }
            }

        }


        return true;
    }


    /**
     * Stores the credentials and employee id that loadCalendarFields sends to the loader.
     */
    private void loadRequiredData() {
        email = Settings.getEmail(this);
        token = UserData.getInstance().user.getAuthentication_token();
        id = Settings.getEmployeeId();
    }

    /**
     * For an existing meeting with a client, the client id and a true flag are passed so the
     * loader also fetches that client; otherwise null and false are passed. Offline, the retry
     * dialog calls this method again.
     */
    private void loadCalendarFields() {
        if (Utils.isNetworkAvailable(this)) {
            dialog = AppProgressDialog.show(this, null, null, false, true);
            if (is_update && calendarObject.getClientId() != null) {

                new CalendarFieldsDataLoader(this, id, email, token, calendarObject.getClientId() + "", true).execute();
            } else {
                new CalendarFieldsDataLoader(this, id, email, token, null, false).execute();
            }
        } else {
            ErrorView.showInternetErrorDialog(this, () -> loadCalendarFields());
        }
    }


    /**
     * A placeholder with id -1 is put at index 0 of the branch list it receives, so spinner
     * position 0 means no branch, and addRequest skips that position. The client list gets a
     * matching "-1" entry at index 0.
     */
    public void onFinishDataLoading(List<BranchModel> branches, PurplevisitsClientsResponse clients_response) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        branchResponse = branches;
        clientsResponse = clients_response;

        try {
            if (branches != null && branches.size() > 0) {
                BranchModel obj = new BranchModel();
                obj.setId(-1);
                obj.setName(Settings.getLocal("addevent", LabelKeys.AddEvent_select_branch, "Select Branch"));
                branches.add(0, obj);
                adapter_branch = new BranchSpinnerAdapter(this, R.layout.spinner_category_item, branches);
                branch_spinner.setAdapter(adapter_branch);
            }
            if (clients_response != null && clients_response.getData() != null && clients_response.getData().size() > 0) {

                PurplevisitsClientsResponse.Data obj = new PurplevisitsClientsResponse.Data();
                obj.setId("-1");
                obj.setName(Settings.getLocal("addevent", LabelKeys.AddEvent_select_client, "Select Client"));
                clients_response.getData().add(0, obj);

            }
            fillAfterLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as the overload above, but stores a single client, which fillAfterLoad uses for the
     * client label of an existing meeting.
     */
    public void onFinishDataLoading(List<BranchModel> branches, PurplevisitsClientResponse client_response) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        branchResponse = branches;
        clientResponse = client_response;

        try {
            if (branches != null && branches.size() > 0) {
                BranchModel obj = new BranchModel();
                obj.setId(-1);
                obj.setName(Settings.getLocal("addevent", LabelKeys.AddEvent_select_branch, "Select Branch"));
                branches.add(0, obj);
                adapter_branch = new BranchSpinnerAdapter(this, R.layout.spinner_category_item, branches);
                branch_spinner.setAdapter(adapter_branch);
            }
            fillAfterLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only for an existing meeting: restores the client label, the branch selection and the
     * location once the data is loaded. The branch search keeps the last matching index and falls
     * back to the placeholder at position 0.
     */
    private void fillAfterLoad() {
        if (is_update) {
            if (calendarObject != null) {
                try {
                    if (calendarObject.getClientId() != null) {
                        txt_client_value.setText(clientResponse.getName());
                    }
                    if (calendarObject.getBranchId() != null) {
                        int position = 0;
                        for (int i = 0; i < branchResponse.size(); i++) {
                            if (branchResponse.get(i).getId() == calendarObject.getBranchId()) {
                                position = i;
                            }
                        }
                        branch_spinner.setSelection(position);
                    }
                    location_tv.setText(calendarObject.getLocation());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Gives the spinner a one-item list holding only the "Select Branch" placeholder with id -1.
     */
    private void fillBranchSpinner() {
        BranchModel obj = new BranchModel();
        obj.setId(-1);
        obj.setName(Settings.getLocal("addevent", LabelKeys.AddEvent_select_branch, "Select Branch"));
        List<BranchModel> list = new ArrayList<>();
        list.add(obj);
        adapter_branch = new BranchSpinnerAdapter(this, R.layout.spinner_category_item, list);
        branch_spinner.setAdapter(adapter_branch);

    }

    /**
     * The current selected_list is handed to the dialog; the new choice comes back through
     * selectedItem.
     */
    private void launchMultiSelectSearchFragment() {
        SearchMultipleChoiceFragment dialog =
                SearchMultipleChoiceFragment.newInstance("", selected_list);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Builds the create or update request from the form. For an update only changes are sent: with
     * original [A, B] and selected [B, C], A goes out with _destroy "true" and its event id, C
     * goes out as new, and B is left out. Dates are formatted as ISO-like text with milliseconds
     * and a numeric zone offset. Any exception is printed and the model is returned as it stands
     * at that point.
     */
    private CalendarEmployeeModel addRequest() {
        CalendarEmployeeModel calendarRequest = new CalendarEmployeeModel();
        try {
            MeetingModel meetingRequest = new MeetingModel();
            Attendees md = new Attendees();
            meetingRequest.setLocation(location_tv.getText().toString());
            md.setEmployee_id(Integer.valueOf(employee_id));
            List<Attendees> list = new ArrayList<>();
            list.add(md);
            ArrayList<Attendees> attendees = new ArrayList<>();
            if (is_update) {
                if (original_list != null && selected_list != null) {
                    for (int i = 0; i < original_list.size(); i++) {
                        //** attendees removed from the selection are marked for destruction.
                        Log.d(TAG, "attendee destroy");
                        if (!selected_list.contains(original_list.get(i))) {
                            Attendees attendee = new Attendees();
                            attendee.setEmployee_id(Integer.parseInt(original_list.get(i).getId()));
                            attendee.set_destroy("true");
                            attendee.setId(original_list.get(i).getEvent_id());
                            attendees.add(attendee);
                        }
                    }
                    for (int i = 0; i < selected_list.size(); i++) {
                        //** newly added attendees.
                        if (!original_list.contains(selected_list.get(i))) {
                            Attendees attendee = new Attendees();
                            attendee.setEmployee_id(Integer.parseInt(selected_list.get(i).getId()));
                            attendees.add(attendee);
                        }
                    }
                }
            } else {
                if (selected_list != null && selected_list.size() > 0) {
                    for (int i = 0; i < selected_list.size(); i++) {
                        Attendees attendee = new Attendees();
                        attendee.setEmployee_id(Integer.parseInt(selected_list.get(i).getId()));
                        attendees.add(attendee);
                    }
                }
            }

            if (is_update)
                meetingRequest.setId(String.valueOf(calendarObject.getId()));
            meetingRequest.setTitle(title_tv.getText().toString());
            meetingRequest.setStart_date(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(td));
            meetingRequest.setEnd_date(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(dd));
            // The attendee list is attached only when it has entries, so an update with no
            // attendee changes leaves the field unset.
            if (attendees.size() > 0) {
                meetingRequest.setEvent_attendees_attributes(attendees);
            }
            meetingRequest.setDescription(description_ed.getText().toString());
            if (meeting_room_number.getText() != null && !meeting_room_number.getText().toString().isEmpty())
                meetingRequest.setMeeting_room_number(meeting_room_number.getText().toString());
            // Position 0 is the placeholder and is skipped, and the bounds check stops a stale
            // position from reading past branchResponse.
            if (branch_spinner.getSelectedItemPosition() > 0 && branchResponse != null && branchResponse.size() > branch_spinner.getSelectedItemPosition())
                meetingRequest.setBranch_id(branchResponse.get(branch_spinner.getSelectedItemPosition()).getId() + "");
            if (clienteID > 0) {
                meetingRequest.setClient_id(clienteID + "");
            }
            calendarRequest.setCalendar_employee(meetingRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return calendarRequest;
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    @Override
    public void checkSelectedItemInServerList(Object object, boolean isSelected) {

    }

    /**
     * Replaces the whole selection with the received list, cast without a check, and installs a
     * new adapter over it.
     */
    @Override
    public void selectedItem(Object object) {
        try {
            selected_list = (ArrayList<EmployeesResponse.Data>) object;
            if (selected_list != null) {
                attendeesAdapter = new AttendeesAdapter(AddMeetingActivity.this, selected_list);
                expandableHeightListView.setAdapter(attendeesAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the entry at the given position from selected_list, then asks the adapter to redraw.
     */
    public void removeSelected(int position, EmployeesResponse.Data object) {
        try {
            if (selected_list != null) {
                selected_list.remove(position);
                attendeesAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * true locks the form for read-only viewing, leaving the CRM link visible and hiding save;
     * false unlocks every field for editing, hides the done, delete and CRM controls and shows
     * save.
     */
    private void dimUI(boolean make_it_dim) {
        if (make_it_dim) {
            // calendarObject is read without a null check, so this branch relies on being called
            // only when a meeting was passed in.
            String employeeId = calendarObject.getEmployeeId() + "";

            done_btn.setImageResource(R.drawable.ic_edit);
            if (employeeId.equalsIgnoreCase(currentEmployeeID) || !is_update) {
                done_btn.setVisibility(View.VISIBLE);
            } else {
                done_btn.setVisibility(View.GONE);
            }

            location_layout.setEnabled(false);
            title_tv.setClickable(false);
            title_tv.setEnabled(false);
            from_date_tv.setEnabled(false);
            meeting_from_layout.setOnClickListener(null);
            to_date_tv.setEnabled(false);
            meeting_to_layout.setOnClickListener(null);

            meeting_room_number.setEnabled(false);
            txt_client_value.setEnabled(false);
            goto_crm.setVisibility(View.VISIBLE);
            branch_spinner.setEnabled(false);
            location_layout.setOnClickListener(this);
            attendee_tv.setOnClickListener(null);
            description_ed.setEnabled(false);
            attendee_tv.setOnClickListener(null);
            attendee_img.setOnClickListener(null);
            if (attendeesAdapter != null) {
                attendeesAdapter.setIs_Visible(false);
            }
            btn_save.setVisibility(View.GONE);
        } else {
            goto_crm.setVisibility(View.GONE);
            txt_header.setText(Settings.getLocal("addevent", LabelKeys.AddEvent_event_details, "Event details"));
            done_btn.setVisibility(View.GONE);
            btn_save.setVisibility(View.VISIBLE);
            deletBtn.setVisibility(View.INVISIBLE);
            title_tv.setClickable(true);
            title_tv.setEnabled(true);
            from_date_tv.setEnabled(true);
            meeting_from_layout.setOnClickListener(this);
            to_date_tv.setEnabled(true);
            meeting_to_layout.setOnClickListener(this);

            meeting_room_number.setEnabled(true);
            txt_client_value.setEnabled(true);
            branch_spinner.setEnabled(true);
            location_layout.setEnabled(true);
            location_layout.setOnClickListener(this);
            attendee_tv.setOnClickListener(this);
            attendee_img.setOnClickListener(this);
            description_ed.setEnabled(true);
            if (attendeesAdapter != null) {
                attendeesAdapter.setIs_Visible(true);
            }
        }


    }

    /**
     * The request is built only to read the meeting id that the delete loader needs. Offline, the
     * retry dialog calls this method again.
     */
    void deleteMeeting() {
        CalendarEmployeeModel addCalendarObject = addRequest();
        if (Utils.isNetworkAvailable(this)) {
            try {
                dialog = AppProgressDialog.show(this, null, null, false, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
            new DeleteMeetingToMyCalendarDataLoader(this, addCalendarObject.getCalendar_employee().getId()).execute();

        } else {

            ErrorView.showInternetErrorDialog(this, this::deleteMeeting);
        }
    }
}
