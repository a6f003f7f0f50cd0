package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.BranchSpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.CategorySpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ClientsSpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.GroupsSpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.AddTodoDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.TodoCategoriesDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.UpdateTodoDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.camerautils.Camera;
import telvoto.purplebureau_hr_system_android_frontend.camerautils.RealFilePath;
import telvoto.purplebureau_hr_system_android_frontend.custom.CircularTextView;
import telvoto.purplebureau_hr_system_android_frontend.fragments.SearchFragment;
import telvoto.purplebureau_hr_system_android_frontend.models.BranchModel;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoCategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoGroupsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.TodolistTodo;
import telvoto.purplebureau_hr_system_android_frontend.utils.DatePickerTypes;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.OnSelectedItemInterface;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

/**
 * The activity is its own listener for date, time, dialog-dismiss, click, Places connection
 * failure and employee-search selection callbacks, so most interaction returns into methods of
 * this class.
 */
public class AddToDoItemActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, DialogInterface.OnDismissListener, TimePickerDialog.OnTimeSetListener,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, OnSelectedItemInterface {
    /**
     * Built in onCreate with auto-management tied to this activity, connected in onStart and
     * disconnected in onStop.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code for the place picker; onActivityResult matches it to tell the place result
     * apart from the camera and gallery results.
     */
    private int PLACE_PICKER_REQUEST = 1212;
    private DatePickerDialog datePickerDialog;
    /**
     * Scratch calendar shared by all three pickers: onDateSet writes year, month and day, then
     * onTimeSet writes hour and minute, and the result is formatted into whichever row is active.
     * Seconds and milliseconds keep the values from when the calendar was created, but none of the
     * display formats show them.
     */
    private Calendar myCalendar;
    /**
     * Set in onDateSet and cleared in onDismiss, so onDismiss can tell a reminder picker that was
     * confirmed from one that was closed without a date.
     */
    private boolean isDataSet;
    private ToggleButton reminder_toggle;
    private ToggleButton repeat_toggle;
    /**
     * email, token and id are filled by loadRequiredData and passed to the category loader and the
     * add loader.
     */
    private String email;
    private String token;
    private String id;
    private CircularTextView daily_tv, weekly_tv, monthly_tv, yearly_tv;
    private View add_attachment_layout, holder_layout;
    private View todo_attachment_cancel_layout;
    private TextView location_value;
    private TextView camera_view;
    private TextView gallery_view;
    private TextView done_btn;
    private EditText todo_title;
    private TextView due_date_value_tv;
    private TextView todo_task_date_value_tv;
    private ImageView todo_task_date_img;
    private TextView todo_task_date_tv;
    private TextView todo_due_date_tv;
    private ImageView toDoCategory_type_img;
    private TextView todo_add_people_value;
    private View todo_due_date_row, todo_task_date_row;
    public static final int REQ_CAMERA_IMAGE = 444;

    private ImageView update_chBox;
    private View todo_add_attachment_layout;
    private View todo_add_note_layout;
    private View todo_progress_layout;
    private View todo_add_people_layout;
    private View todo_client_layout;
    private ImageView cancel_assignment;
    private View add_note_text_view_layout;
    /**
     * Set only from a place-picker result in this session, and it is the only source of the
     * coordinates sent on submit; the location text that fillUi shows for an edited task does not
     * fill it.
     */
    private Place place;
    /**
     * Path of the attached image from the camera or the gallery; when it is non-null,
     * addTodoDataLoader encodes that file as base64 into the request.
     */
    private String realPath = null;
    /**
     * Rebuilt on every camera launch and null until the first one; onDestroy deletes its image.
     */
    private Camera camera;
    private Spinner progress_spinner;
    private Spinner category_spinner;
    private Spinner branch_spinner;
    /**
     * branchResponse, response, groupsResponseList and clientsResponse keep the lists from the
     * loader so spinner positions can be mapped back to ids at submit time.
     */
    private List<BranchModel> branchResponse;
    private Spinner groups_spinner;
    private ArrayAdapter<String> progressAdapter;
    private CategorySpinnerAdapter adapter;
    private List<TodoCategoriesResponse> response;
    private List<TodoGroupsResponse> groupsResponseList;
    private BranchSpinnerAdapter adapter_branch;
    private GroupsSpinnerAdapter adapter_groups;
    private Spinner client_spinner;
    private ClientsSpinnerAdapter adapter_client;
    private PurplevisitsClientsResponse clientsResponse;
    /**
     * Employee picked in the search dialog through selectedItem; removeAssignedTo clears it, and
     * only a non-null value puts an assigned_to_id into the request.
     */
    private EmployeesResponse.Data employeeData;
    private View todo_group_layout;
    private View todo_branch_layout;
    private View repeat_layout;
    private View location_layout;
    private View reminder_valus_layout;
    private TextView add_note_value;
    private TextView reminder_date_value;
    private TextView reminder_time_value;
    private EditText note_edittext;
    private View add_note_animated_layout;
    private ImageView todo_location_arrow_btn;
    TextView txt_header;
    /**
     * Tells the shared date and time callbacks which row the picked value belongs to; every path
     * that opens the date picker sets it first.
     */
    private DatePickerTypes current_picker_request = DatePickerTypes.Remainder;
    private boolean isUpdate = false;
    /**
     * Progress dialog shown during both the category load and the submit, and dismissed by the
     * matching finish callback.
     */
    private AppProgressDialog dialog;

    /**
     * dd (due) and td (task start) are parsed from the row texts by isValidateRequest and then
     * formatted into the request by addTodoDataLoader, so validation must run before they are
     * read.
     */
    private Date dd;
    private Date td;

    /**
     * The existing task to edit, or null when a new one is being created.
     */
    private TodoModel todoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_todo_item);
        initViews();
        myCalendar = Calendar.getInstance();
        // enableAutoManage(this, this) registers this activity as the connection-failure listener,
        // which is why it implements OnConnectionFailedListener.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API).enableAutoManage(this, this).build();
        getIntentInfo();
        loadRequiredData();
        loadCategoryData();
        fillUi();
        buildProgressSpinner();
    }

    /**
     * Used as the colour target in changeColor and as the anchor view for every ErrorView message.
     */
    RelativeLayout header;

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result first hides the attachment sheet, whichever request produced it.
        if(add_attachment_layout.getVisibility()==View.VISIBLE){
            add_attachment_layout.setVisibility(View.GONE);
        }
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The picked place is kept for submit, and its text form is shown in the location
                // row.
                place = PlacePicker.getPlace(data, this);
                location_value.setText(new Utils().getLocationFromPlace(place));
            }
        } else if (requestCode == Camera.REQUEST_TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {
                // A successful camera result with no bitmap counts as a failed shot: the user gets
                // a toast and realPath keeps its previous value.
                if (camera.getCameraBitmap() == null) {
                    Toast.makeText(this, Settings.getLocal("picture_not_taken", "Picture not taken!"), Toast.LENGTH_SHORT).show();
                } else {
                    realPath = camera.getCameraBitmapPath();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1123) {

            // A null intent returns early, leaving any earlier attachment path in place.
            if (data == null) {
                return;
            }

            Uri imgUri = data.getData();
            if (imgUri != null) {
                boolean isKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
                if (isKitkat) {
                    realPath = RealFilePath.getPath(this, imgUri);
                } else {
                    realPath = RealFilePath.getPath(this, imgUri);
                }

            }

            // The toast shows the resolved path, or the text "null" if no path was ever set,
            // because of the string concatenation.
            Toast.makeText(getApplicationContext(), "" + realPath, Toast.LENGTH_SHORT).show();


        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Back first closes an open attachment or note overlay and throws away the unsaved note draft;
     * the saved note label is kept. Only when no overlay is open does the activity close.
     */
    @Override
    public void onBackPressed() {

        if (add_attachment_layout.getVisibility() == View.VISIBLE || add_note_text_view_layout.getVisibility() == View.VISIBLE) {
            add_attachment_layout.setVisibility(View.GONE);
            add_note_text_view_layout.setVisibility(View.GONE);
            note_edittext.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click registered with this activity by view id; ids with no case, such
        // as the note overlay background, do nothing.
        switch (v.getId()) {
            case R.id.todo_add_attachment_layout:
                showAddFileLayout();
                break;
            case R.id.attachment_camera:
                launchCameraAndGetPhoto();
                break;
            case R.id.attachment_photo_library:
                pickPhotoFromGallery();
                break;
            case R.id.todo_attachment_cancel_layout:
                closeattachmentMenu();
                break;
            // Saves the draft into the note label before closing the overlay, then hides the
            // keyboard still attached to the note field.
            case R.id.add_note_done_btn:
                setAddNoteValue();
                closeattachmentMenu();
                new Utils().hideSoftKey(this, note_edittext);
                break;

            case R.id.todo_due_date:
                // The picker type is set before the picker opens so that onDateSet, onTimeSet and
                // updateDateField write into the due-date row.
                current_picker_request = DatePickerTypes.DueDate;
                new Utils().showDatePicker(this, this, this, null);
                break;

            case R.id.todo_task_date:
                current_picker_request = DatePickerTypes.TaskDate;
                new Utils().showDatePicker(this, this, this, null);
                break;
            case R.id.todo_branch_layout:
                showBranchSpinner();
                break;
            case R.id.todo_group_layout:
                showGroupSpinner();
                break;
            case R.id.todo_client_layout:
                showClientSpinner();
                break;
            case R.id.todo_add_note_layout:
                showAddnoteTextview();
                break;
            case R.id.todo_progress_layout:
                showProgressSpinner();
                break;
            case R.id.todo_add_people_layout:
                launchSearchFragment();
                break;
            case R.id.todo_cancel_assignment:
                removeAssignedTo();
                break;
            // The check box at the top is the submit button.
            case R.id.todo_done_chbox:
                addTodoDataLoader();
                break;

        }

    }

    /**
     * Gives the branch spinner a single prompt entry with id -1 until the loader's list arrives;
     * the list here is local, so branchResponse stays null until onFinishDataLoading.
     */
    private void fillBranchSpinner() {
        BranchModel model = new BranchModel();
        model.setId(-1);
        model.setName(Settings.getLocal("select_branch", "Select Branch"));
        List<BranchModel> modelList = new ArrayList<>();
        modelList.add(model);
        adapter_branch = new BranchSpinnerAdapter(this, R.layout.spinner_category_item, modelList);
        branch_spinner.setAdapter(adapter_branch);

    }

    /**
     * The local groupsResponseList hides the field of the same name, so the field stays null until
     * the loader returns, and submit then sends no group.
     */
    private void fillGroupSpinner() {
        TodoGroupsResponse groupResponse = new TodoGroupsResponse();
        groupResponse.setId("-1");
        groupResponse.setName(Settings.getLocal("select_group", "Select Group"));
        List<TodoGroupsResponse> groupsResponseList = new ArrayList<>();
        groupsResponseList.add(groupResponse);
        adapter_groups = new GroupsSpinnerAdapter(this, R.layout.spinner_category_item, groupsResponseList);
        groups_spinner.setAdapter(adapter_groups);
    }

    /**
     * Unlike the branch and group placeholders, this one is stored in the clientsResponse field,
     * so before loading the field holds only the prompt entry; the position > 0 check at submit
     * keeps it from being sent.
     */
    private void fillClientSpinner() {
        PurplevisitsClientsResponse.Data data = new PurplevisitsClientsResponse.Data();
        data.setId("-1");
        data.setName(Settings.getLocal("select_client", "Select Client"));
        clientsResponse = new PurplevisitsClientsResponse();
        clientsResponse.setData(new ArrayList<>());
        clientsResponse.getData().add(0, data);
        adapter_client = new ClientsSpinnerAdapter(this, R.layout.spinner_category_item, clientsResponse);
        client_spinner.setAdapter(adapter_client);
    }

    /**
     * The category prompt text is a fixed literal rather than a localized string; the local list
     * hides the response field, which stays null until loading finishes.
     */
    private void fillTodoCategoryResponse() {
        TodoCategoriesResponse response = new TodoCategoriesResponse();
        response.setId(-1);
        response.setName("Category");
        List<TodoCategoriesResponse> list = new ArrayList<>();
        list.add(response);
        adapter = new CategorySpinnerAdapter(this, R.layout.spinner_category_item, list);
        category_spinner.setAdapter(adapter);
    }

    /**
     * Binds every view, localizes the labels and hints, installs the placeholder spinner adapters
     * and wires the listeners; it ends by applying the header colours.
     */
    private void initViews() {

        header = (RelativeLayout) findViewById(R.id.maintop);
        todo_task_date_tv = (TextView) findViewById(R.id.todo_task_date_tv);
        todo_task_date_tv.setText(Settings.getLocal("start_date", "Start Date"));
        todo_due_date_tv = (TextView) findViewById(R.id.todo_due_date_tv);
        todo_due_date_tv.setText(Settings.getLocal("due_date", "Due Date"));
        todo_location_arrow_btn = (ImageView) findViewById(R.id.todo_location_arrow_btn);
        // When the stored lang_id preference is 4, the location arrow is rotated 180 degrees.
        if (Settings.getIntFromPreference(this, "lang_id") == 4)
            todo_location_arrow_btn.setRotation(180);
        txt_header = (TextView) findViewById(R.id.txt_header);
        toDoCategory_type_img = (ImageView) findViewById(R.id.category_img);
        todo_task_date_img = (ImageView) findViewById(R.id.todo_task_date_img);
        cancel_assignment = findViewById(R.id.todo_cancel_assignment);
        category_spinner = (Spinner) findViewById(R.id.category_spinner);
        // Each fill method runs right after its spinner is bound, because it sets the adapter on
        // that field.
        fillTodoCategoryResponse();
        branch_spinner = (Spinner) findViewById(R.id.todo_branch_spinner);
        fillBranchSpinner();
        groups_spinner = (Spinner) findViewById(R.id.todo_group_spinner);
        fillGroupSpinner();
        client_spinner = (Spinner) findViewById(R.id.todo_client_spinner);
        fillClientSpinner();
        progress_spinner = (Spinner) findViewById(R.id.todo_progress_spinner);
        update_chBox = (ImageView) findViewById(R.id.todo_done_chbox);
        todo_title = (EditText) findViewById(R.id.todo_title);
        todo_title.setHint(Settings.getLocal("type_name", "Type name"));
        reminder_valus_layout = findViewById(R.id.todo_reminder_values_layout);
        repeat_layout = findViewById(R.id.todo_repeat_values_layout);
        location_layout = findViewById(R.id.todo_location_layout);
        todo_add_attachment_layout = findViewById(R.id.todo_add_attachment_layout);
        add_attachment_layout = findViewById(R.id.add_attachment_layout);
        holder_layout = findViewById(R.id.holder_layout);
        todo_attachment_cancel_layout = findViewById(R.id.todo_attachment_cancel_layout);
        todo_due_date_row = findViewById(R.id.todo_due_date);
        todo_task_date_row = findViewById(R.id.todo_task_date);
        todo_branch_layout = findViewById(R.id.todo_branch_layout);
        todo_group_layout = findViewById(R.id.todo_group_layout);
        todo_add_note_layout = findViewById(R.id.todo_add_note_layout);
        todo_progress_layout = findViewById(R.id.todo_progress_layout);
        add_note_text_view_layout = findViewById(R.id.add_note_text_view_layout);
        add_note_animated_layout = findViewById(R.id.todo_add_note_animated_layout);
        todo_add_people_layout = findViewById(R.id.todo_add_people_layout);
        todo_client_layout = findViewById(R.id.todo_client_layout);
        note_edittext = (EditText) findViewById(R.id.add_note_edit_text);
        reminder_date_value = (TextView) findViewById(R.id.todo_reminder_date_value_tv);
        reminder_time_value = (TextView) findViewById(R.id.todo_reminder_time_value_tv);
        location_value = (TextView) findViewById(R.id.todo_location_value);
        camera_view = (TextView) findViewById(R.id.attachment_camera);
        gallery_view = (TextView) findViewById(R.id.attachment_photo_library);
        due_date_value_tv = (TextView) findViewById(R.id.todo_due_date_value_tv);
        todo_task_date_value_tv = (TextView) findViewById(R.id.todo_task_date_value_tv);
        done_btn = (TextView) findViewById(R.id.add_note_done_btn);
        add_note_value = (TextView) findViewById(R.id.todo_add_note_value);
        todo_add_people_value = (TextView) findViewById(R.id.todo_add_people_value);
        daily_tv = (CircularTextView) findViewById(R.id.todo_repeat_daily_tv);
        weekly_tv = (CircularTextView) findViewById(R.id.todo_repeat_weekly_tv);
        monthly_tv = (CircularTextView) findViewById(R.id.todo_repeat_monthly_tv);
        yearly_tv = (CircularTextView) findViewById(R.id.todo_repeat_yearly_tv);
        addCircleAppearanceTextView(daily_tv);
        addCircleAppearanceTextView(weekly_tv);
        addCircleAppearanceTextView(monthly_tv);
        addCircleAppearanceTextView(yearly_tv);
        reminder_toggle = (ToggleButton) findViewById(R.id.todo_remainder_toggle_btn);
        repeat_toggle = (ToggleButton) findViewById(R.id.todo_repeat_toggle_btn);

        // The toggles act on change, not on click: the reminder toggle opens the date picker and
        // the repeat toggle shows or hides the repeat choices.
        reminder_toggle.setOnCheckedChangeListener((compoundButton, b) -> performToggle(b));
        repeat_toggle.setOnCheckedChangeListener((compoundButton, b) -> performRepeatToggleBTN(b));

        // The location row uses its own lambda instead of the shared onClick switch.
        location_layout.setOnClickListener(view -> fetchLocation());
        todo_add_attachment_layout.setOnClickListener(this);
        camera_view.setOnClickListener(this);
        todo_attachment_cancel_layout.setOnClickListener(this);
        gallery_view.setOnClickListener(this);
        todo_due_date_row.setOnClickListener(this);
        todo_task_date_row.setOnClickListener(this);
        update_chBox.setOnClickListener(this);
        todo_branch_layout.setOnClickListener(this);
        todo_group_layout.setOnClickListener(this);
        todo_add_note_layout.setOnClickListener(this);
        todo_progress_layout.setOnClickListener(this);
        // Registering a listener makes the overlay clickable, so taps on its background are
        // consumed by the overlay; onClick has no case for its id.
        add_note_text_view_layout.setOnClickListener(this);
        done_btn.setOnClickListener(this);
        todo_add_people_layout.setOnClickListener(this);
        todo_client_layout.setOnClickListener(this);
        cancel_assignment.setOnClickListener(this);

        // Clears the "required" error set by isValidateRequest as soon as the title is edited.
        todo_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                todo_title.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs last because it needs header and txt_header to be bound already.
        changeColor();
    }

    /**
     * Applies the configured header colours; if the colour lookup fails, the exception is logged
     * and the layout's own colours remain.
     */
    void changeColor() {
        try {
            header.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turning the reminder on opens the date picker for the reminder row. If that picker is closed
     * without a date, onDismiss turns the toggle back off, which runs this method again with false
     * and hides the values.
     */
    private void performToggle(boolean checked) {

        if (checked) {
            current_picker_request = DatePickerTypes.Remainder;
            Utils u = new Utils();
            u.showDatePicker(this, this, this, null);

        } else {
            reminder_valus_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the repeat choices only while the toggle is on.
     */
    private void performRepeatToggleBTN(boolean checked) {
        if (checked) {
            repeat_layout.setVisibility(View.VISIBLE);
        } else {
            repeat_layout.setVisibility(View.GONE);
        }
    }

    private void getIntentInfo() {
        try {
            Intent i = getIntent();
            todoModel = (TodoModel) i.getSerializableExtra("todo_model_intent_key");

            if (todoModel != null) {
                isUpdate = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the stored email, the session token and the employee id for the server calls.
     */
    private void loadRequiredData() {
        email = Settings.getEmail(this);
        token = UserData.getInstance().user.getAuthentication_token();
        id = Settings.getEmployeeId();
    }

    /**
     * Shows a blocking progress dialog while the categories, branches, groups and clients load;
     * onFinishDataLoading dismisses it. When offline, the retry action of the error dialog calls
     * this method again.
     */
    private void loadCategoryData() {
        if (Utils.isNetworkAvailable(AddToDoItemActivity.this)) {
            dialog = AppProgressDialog.show(this, null, null, false, true);
            new TodoCategoriesDataLoader(this, id, email, token).execute();
        } else {
            ErrorView.showInternetErrorDialog(this, () -> loadCategoryData());
        }
    }

    /**
     * Puts back the default "add people" text and drops the selected employee, so no assignee is
     * sent on submit.
     */
    private void removeAssignedTo() {
        if (!todo_add_people_value.getText().toString().equals(getString(R.string.to_do_add_people_txt)))
            todo_add_people_value.setText(getString(R.string.to_do_add_people_txt));

        employeeData = null;
    }

    /**
     * Only the date is stored here; the row text changes once a time is chosen, because onTimeSet
     * calls updateDateField.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        isDataSet = true;
        new Utils().showTimePickerDialog(this, this);

    }

    /**
     * The reminder row shows the date alone as "dd MMMM yy", while the start and due rows include
     * the time as "dd-MMM-yy hh:mm aa". For example, day 5, month index 2, 14:30 appears as
     * "05-Mar-yy 02:30 PM" with a two-digit year. Locale.US keeps English month names so
     * isValidateRequest can parse the text back with the same pattern.
     */
    private void updateDateField() {
        String myFormat = "dd MMMM yy", myFormatWithTime = "dd-MMM-yy hh:mm aa";
        SimpleDateFormat sdf;
        switch (current_picker_request) {

            case Remainder:
                sdf = new SimpleDateFormat(myFormat, Locale.US);
                reminder_valus_layout.setVisibility(View.VISIBLE);
                reminder_date_value.setText(sdf.format(myCalendar.getTime()));
                break;
            case DueDate:
                sdf = new SimpleDateFormat(myFormatWithTime, Locale.US);
                due_date_value_tv.setText(sdf.format(myCalendar.getTime()));
                break;
            case TaskDate:
                sdf = new SimpleDateFormat(myFormatWithTime, Locale.US);
                todo_task_date_value_tv.setText(sdf.format(myCalendar.getTime()));
                break;
        }

    }

    /**
     * If the reminder picker closed without a date being set, the reminder is switched off again.
     * The flag is then reset so the next picker starts clean.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!isDataSet && current_picker_request == DatePickerTypes.Remainder) {
            reminder_toggle.setChecked(false);
            reminder_valus_layout.setVisibility(View.GONE);
        }
        isDataSet = false;
    }

    /**
     * The reminder row also shows the time on its own in 24-hour form, so 9:05 becomes "09:05".
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (current_picker_request == DatePickerTypes.Remainder)
            reminder_time_value.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
        myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        myCalendar.set(Calendar.MINUTE, minute);
        updateDateField();

    }

    /**
     * Opens the place picker, centred on the location already shown when possible. For text such
     * as "Location: \n12.5:45.1" from fillUi, splitting on ":" gives "Location", " \n12.5" and
     * "45.1"; parseDouble trims the whitespace, so the bounds collapse to the point 12.5, 45.1.
     * Text that does not split this way throws, the exception is logged, and the picker opens
     * without bounds.
     */
    private void fetchLocation() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        if (location_value.getText() != null && !location_value.getText().toString().isEmpty()) {
            try {
                String l = location_value.getText().toString();
                String[] pos = l.split(":");

                Log.d("gigo", "lat: " + Double.parseDouble(pos[1]) + " ," + "long: " + Double.parseDouble(pos[2]));

                builder.setLatLngBounds(new LatLngBounds(new LatLng(Double.parseDouble(pos[1]), Double.parseDouble(pos[2])), new LatLng(Double.parseDouble(pos[1]), Double.parseDouble(pos[2]))));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        // If Play services is missing or needs repair, the exception is only logged and no picker
        // opens.
        try {
            startActivityForResult(builder.build(this), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException exception) {
            exception.printStackTrace();

        } catch (GooglePlayServicesNotAvailableException exception) {
            exception.printStackTrace();

        }
    }

    /**
     * Draws each repeat choice as a white circle with a thin black outline.
     */
    private void addCircleAppearanceTextView(CircularTextView tv) {
        tv.setStrokeWidth(1);
        tv.setStrokeColor("#000000");
        tv.setSolidColor("#ffffff");
    }


    /**
     * The holder slides up from the bottom as the attachment sheet becomes visible.
     */
    private void showAddFileLayout() {

        Animation up_Animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        holder_layout.startAnimation(up_Animation);
        add_attachment_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both overlays. Unlike back, it keeps the note draft.
     */
    private void closeattachmentMenu() {

        if (add_attachment_layout.getVisibility() == View.VISIBLE)
            add_attachment_layout.setVisibility(View.GONE);
        if (add_note_text_view_layout.getVisibility() == View.VISIBLE)
            add_note_text_view_layout.setVisibility(View.GONE);
    }

    /**
     * The timestamped name gives each shot its own file. The camera instance is replaced on every
     * launch, and its result arrives in onActivityResult under Camera.REQUEST_TAKE_PHOTO.
     */
    private void launchCameraAndGetPhoto() {
        String name = "photo_" + System.currentTimeMillis();
        camera = new Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(Camera.REQUEST_TAKE_PHOTO)
                .setDirectory("pics")
                .setName(name)
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this);
        try {
            camera.takePicture();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts the image picker through Utils; the chosen image is processed in onActivityResult.
     */
    private void pickPhotoFromGallery() {

        Utils u = new Utils();
        u.pickImage(this);
    }

    /**
     * Completes the load started by loadCategoryData. It stores the lists and, for branches,
     * groups and clients, inserts a prompt entry with id -1 at index 0 of the received list, so
     * spinner position equals list index and position 0 means nothing chosen. Categories get no
     * prompt entry. A null or empty list keeps the placeholder adapter from initViews, while its
     * field is still overwritten.
     */
    public void onFinishDataLoading(List<TodoCategoriesResponse> response, List<BranchModel> branchResponse, List<TodoGroupsResponse> groupsResponseList, PurplevisitsClientsResponse clientsResponse) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.response = response;
        this.branchResponse = branchResponse;
        this.groupsResponseList = groupsResponseList;
        this.clientsResponse = clientsResponse;
        try {
            if (response != null && response.size() > 0) {
                adapter = new CategorySpinnerAdapter(this, R.layout.spinner_category_item, response);
                category_spinner.setAdapter(adapter);
            }

            if (branchResponse != null && branchResponse.size() > 0) {
                BranchModel model = new BranchModel();
                model.setId(-1);
                model.setName(Settings.getLocal("select_branch", "Select Branch"));
                this.branchResponse.add(0, model);
                adapter_branch = new BranchSpinnerAdapter(this, R.layout.spinner_category_item, this.branchResponse);
                branch_spinner.setAdapter(adapter_branch);
            }
            if (groupsResponseList != null && groupsResponseList.size() > 0) {
                TodoGroupsResponse groupResponse = new TodoGroupsResponse();
                groupResponse.setId("-1");
                groupResponse.setName(Settings.getLocal("select_group", "Select Group"));
                groupsResponseList.add(0, groupResponse);
                adapter_groups = new GroupsSpinnerAdapter(this, R.layout.spinner_category_item, groupsResponseList);
                groups_spinner.setAdapter(adapter_groups);
            }

            if (clientsResponse != null && clientsResponse.getData() != null && clientsResponse.getData().size() > 0) {
                PurplevisitsClientsResponse.Data data = new PurplevisitsClientsResponse.Data();
                data.setId("-1");
                data.setName(Settings.getLocal("select_client", "Select Client"));
                this.clientsResponse.getData().add(0, data);
                adapter_client = new ClientsSpinnerAdapter(this, R.layout.spinner_category_item, this.clientsResponse);
                client_spinner.setAdapter(adapter_client);
            }
            // Must follow the adapter swaps, since it selects positions in the new lists.
            fillAfterLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null result means success: a message is shown, RESULT_OK is set and the screen closes.
     * On a null result the screen stays open with the form intact, so the user can submit again.
     */
    public void onFinishAddingTodo(TodoModel result) {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (result != null) {
            try {
                if (isUpdate) {
                    ErrorView.show(header, Settings.getLocal("updated_successfully", "Task updated successfully"), null);
                } else {
                    ErrorView.show(header, Settings.getLocal("task_added_successfully", "Task added successfully"), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            todo_title.setText("");
            setResult(RESULT_OK);
            finish();
        } else {
            try {
                if (isUpdate) {
                    ErrorView.show(header, Settings.getLocal("failed_to_update", String.valueOf(getText(R.string.failed_to_update))), null);
                } else {
                    ErrorView.show(header, Settings.getLocal("failed_to_add", String.valueOf(getText(R.string.failed_to_add))), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void addTodoDataLoader() {
        if (isValidateRequest()) {
            TodoModel todoRequest;
            if (isUpdate && todoModel != null) {
                todoRequest = new TodoModel();
                Log.d("gigo", "is update: " + isUpdate);
            } else {
                todoRequest = new TodoModel();
                Log.d("gigo", "is update: " + isUpdate);
            }
            todoRequest.setTitle(todo_title.getText().toString());
            // Integer.valueOf needs each entry of the progress array to be an integer string,
            // since the selected entry is sent as the progress number.
            todoRequest.setProgress(Integer.valueOf(arr[progress_spinner.getSelectedItemPosition()]));

            if (add_note_value != null && !add_note_value.getText().toString().isEmpty()) {
                todoRequest.setNote(add_note_value.getText().toString());

            }
            // Dates are sent as "yyyy-MM-dd'T'HH:mm:ss.SSSZ" with the device's zone offset; a
            // start of 14:30 on a UTC+3 device ends in "T14:30:00.000+0300". Seconds are always
            // zero because the value was parsed from minute-precision text.
            String startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(td);
            todoRequest.setWork_date(startDate);

            String endDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(dd);
            todoRequest.setDue_date(endDate);
            if (place != null && place.getLatLng() != null) {
                todoRequest.setPos_lat("" + place.getLatLng().latitude);
                todoRequest.setPos_long("" + place.getLatLng().longitude);
            }

            // A position above 0 skips the prompt entry, and the position is then used directly as
            // an index into groupsResponseList.
            if (groups_spinner.getSelectedItemPosition() > 0 && groupsResponseList != null && groupsResponseList.size() >= groups_spinner.getSelectedItemPosition()) {
                todoRequest.setGroup_id("" + groupsResponseList.get(groups_spinner.getSelectedItemPosition()).getId());
            }

            // Position 0 is allowed here because the loaded category list has no prompt entry.
            // Before loading, response is null and no category is sent.
            if (category_spinner.getSelectedItemPosition() >= 0 && response != null && response.size() > category_spinner.getSelectedItemPosition()) {
                todoRequest.setCategory_id("" + response.get(category_spinner.getSelectedItemPosition()).getId());
            }


            // As with groups, position 0 is the prompt entry, and the size check keeps the index
            // inside the list.
            if (client_spinner.getSelectedItemPosition() > 0 && clientsResponse != null && clientsResponse.getData() != null
                    && clientsResponse.getData().size() > client_spinner.getSelectedItemPosition()) {
                todoRequest.setClient_id("" + clientsResponse.getData().get(client_spinner.getSelectedItemPosition()).getId());
            }

            if (employeeData != null) {
                todoRequest.setAssigned_to_id(employeeData.getId());
            }

            // The attachment goes inline as a data URI with the "data:image/png;base64," prefix.
            if (realPath != null) {
                String base64 = "data:image/png;base64," + new Utils().imageToBase64(realPath);
                todoRequest.setFile(base64);
            }

            TodolistTodo request = new TodolistTodo();
            request.setTodolist_todo(todoRequest);

            if (Utils.isNetworkAvailable(AddToDoItemActivity.this)) {
                try {
                    dialog = AppProgressDialog.show(this, null, null, false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An update is addressed by the existing task's id and gets no credentials; an add
                // carries the employee id, email and token. When offline, the retry runs this
                // whole method again, validation included.
                if (isUpdate && todoModel != null) {
                    new UpdateTodoDataLoader(this, null, todoModel.getId(), request).execute();
                } else {
                    new AddTodoDataLoader(this, id, email, token, request).execute();
                }
            } else {
                ErrorView.showInternetErrorDialog(this, () -> addTodoDataLoader());
            }
        }

    }

    /**
     * performClick opens the spinner's dropdown, so tapping anywhere on the row opens the list;
     * the group, client and progress rows work the same way.
     */
    private void showBranchSpinner() {
        branch_spinner.performClick();
    }

    private void showGroupSpinner() {
        groups_spinner.performClick();
    }

    private void showClientSpinner() {
        client_spinner.performClick();
    }

    /**
     * Opens the note overlay filled with the saved note so it can be edited, then focuses the
     * field.
     */
    private void showAddnoteTextview() {
        note_edittext.setHint(Settings.getLocal("add_note", "Add Note") + "...");
        try {
            if (add_note_value.getText() != null && !add_note_value.getText().toString().isEmpty())
                note_edittext.setText(add_note_value.getText().toString() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Animation up_Animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        add_note_animated_layout.startAnimation(up_Animation);
        add_note_text_view_layout.setVisibility(View.VISIBLE);
        note_edittext.requestFocus();
    }

    private void showProgressSpinner() {
        progress_spinner.performClick();
    }

    /**
     * Copies the draft into the visible note label, which is what addTodoDataLoader reads.
     */
    private void setAddNoteValue() {
        try {
            add_note_value.setText(note_edittext.getText().toString() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the captured photo when the activity is destroyed. When no photo was taken, camera
     * is null and the empty catch absorbs the exception.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            camera.deleteImage();
        } catch (Exception e) {

        }
    }

    /**
     * Checks, in order: a title, a start date, a due date, and a due date strictly after the
     * start, stopping at the first failure. As a side effect it parses the two row texts into td
     * and dd. A due date equal to the start, such as both "05-Mar-yy 02:30 PM", is rejected
     * because after() is false for equal times.
     */
    private boolean isValidateRequest() {
        String title = todo_title.getText().toString();

        if (title == null || title.isEmpty()) {
            todo_title.setError(Settings.getLocal("this_field_is_required", "Title is required!"));
            return false;
        }


        if (todo_task_date_value_tv == null || todo_task_date_value_tv.getText().toString().isEmpty()) {
            ErrorView.show(header, Settings.getLocal("event_start_date_is_required", getString(R.string.task_date_required)), null);
            return false;
        } else {

            try {
                // If parsing fails, the exception is logged and td keeps its previous value.
                td = new SimpleDateFormat("dd-MMM-yy hh:mm aa", Locale.US).parse(todo_task_date_value_tv.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (due_date_value_tv == null || due_date_value_tv.getText().toString().isEmpty()) {
            ErrorView.show(header, Settings.getLocal("event_end_date_is_required", getString(R.string.due_date_required)), null);
            return false;
        } else {

            try {
                dd = new SimpleDateFormat("dd-MMM-yy hh:mm aa", Locale.US).parse(due_date_value_tv.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The order check is skipped when either date could not be parsed.
            if (dd != null && td != null && !dd.after(td)) {
                ErrorView.show(header, Settings.getLocal("end_date_after_start_date", getString(R.string.due_date_after_task_date)), null);
                return false;
            }

        }


        return true;
    }


    /**
     * Opens the employee search as a title-less dialog; a chosen employee is handled by
     * selectedItem.
     */
    private void launchSearchFragment() {

        SearchFragment fragment = SearchFragment.newInstance("");
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        fragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void checkSelectedItemInServerList(Object objs, boolean is_checked) {

    }

    /**
     * Only an EmployeesResponse.Data is accepted; any other object leaves the assignee unchanged.
     * The label changes only when the employee has a full name.
     */
    @Override
    public void selectedItem(Object obj) {
        if (obj instanceof EmployeesResponse.Data) {
            employeeData = (EmployeesResponse.Data) obj;
            if (employeeData != null && employeeData.getFull_name() != null)
                todo_add_people_value.setText("" + employeeData.getFull_name());
        }
    }

    /**
     * In edit mode, pre-fills the text rows from the existing task. isValidateRequest later parses
     * the date rows with "dd-MMM-yy hh:mm aa", so the converted dates pass validation only if they
     * follow that pattern. Any exception stops the remaining fields from being filled.
     */
    private void fillUi() {
        if (todoModel != null) {
            try {

                Log.d("gigo: ", todoModel.getTitle());
                todo_title.setText("" + todoModel.getTitle());
                if (todoModel.getWork_date() != null) {
                    Log.d("gigo: ", "work date: " + todoModel.getWork_date());
                    String work_date = new Utils().DateServerFormatToVisiableDateFormat(todoModel.getWork_date());
                    Log.d("gigo: ", "work date new: " + work_date);
                    todo_task_date_value_tv.setText(work_date);
                }
                if (todoModel.getDue_date() != null) {
                    String due_date = new Utils().DateServerFormatToVisiableDateFormat(todoModel.getDue_date());
                    due_date_value_tv.setText(due_date);
                }

                if (todoModel.getPos_lat() != null && todoModel.getPos_long() != null) {
                    // Writes the "Location: \n" + lat + ":" + long form that fetchLocation splits
                    // to centre the picker.
                    String loc = todoModel.getPos_lat() + ":" + todoModel.getPos_long();
                    location_value.setText("Location: \n" + loc);
                }

                if (todoModel.getNote() != null) {
                    add_note_value.setText(todoModel.getNote());
                }
                if (todoModel.getAssigned_to() != null && todoModel.getAssigned_to().getFull_name() != null) {
                    todo_add_people_value.setText("" + todoModel.getAssigned_to().getFull_name());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * In edit mode, selects the existing group, category and client in the loaded spinners. Each
     * search scans the whole list, so the last match wins, and no match leaves position 0. Groups
     * compare ids ignoring case, and categories compare the numeric id as text. A null id in a
     * list throws, and the catch then skips the remaining selections.
     */
    private void fillAfterLoad() {
        if (todoModel != null) {
            try {

                int groupIndex = 0;
                if (todoModel.getGroup_id() != null && groupsResponseList != null) {
                    for (int i = 0; i < groupsResponseList.size(); i++) {
                        if (groupsResponseList.get(i).getId().equalsIgnoreCase(todoModel.getGroup_id())) {
                            groupIndex = i;
                        }
                    }
                    groups_spinner.setSelection(groupIndex);

                }

                if (todoModel.getCategory_id() != null && response != null) {
                    int categoryIndex = 0;
                    for (int i = 0; i < response.size(); i++) {
                        if (("" + response.get(i).getId()).equals(todoModel.getCategory_id())) {
                            categoryIndex = i;
                        }
                    }
                    category_spinner.setSelection(categoryIndex);
                }

                if (todoModel.getClient_id() != null && clientsResponse != null && clientsResponse.getData() != null) {
                    int clientIndex = 0;
                    for (int i = 0; i < clientsResponse.getData().size(); i++) {
                        if (clientsResponse.getData().get(i).getId().equals(todoModel.getClient_id())) {
                            clientIndex = i;
                        }
                    }
                    client_spinner.setSelection(clientIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Progress choices from the resource array, shared by the spinner and by addTodoDataLoader,
     * which maps the selected position back to its value.
     */
    String[] arr;

    /**
     * Selects the entry whose text equals the edited task's progress, or index 0 when none matches
     * or when creating a task.
     */
    void buildProgressSpinner() {
        arr = getResources().getStringArray(R.array.progress);
        int progressIndex = 0;
        for (int j = 0; j < arr.length; j++) {

            if (todoModel != null && arr[j].equalsIgnoreCase(todoModel.getProgress() + "")) {
                progressIndex = j;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.progress_drop_down_item, arr);
        adapter.setDropDownViewResource(R.layout.progress_drop_down_item);

        adapter.setDropDownViewResource(R.layout.progress_drop_down_item);
        progress_spinner.setAdapter(adapter);
        progress_spinner.setSelection(progressIndex);

    }


}
