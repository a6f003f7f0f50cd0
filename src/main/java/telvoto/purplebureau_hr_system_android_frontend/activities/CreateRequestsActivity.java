/*
 * Lets the user create a new HR request, or view and possibly edit an existing one, with the form
 * shaped by request definitions fetched from the server. onCreate reads the launching extras,
 * picks new-request or existing-request mode from the "id" extra, and starts loading definitions;
 * onFinishDataLoading fills the type spinner, and each selection shows or hides the time, hint,
 * attachment and half/quarter-day controls through fillControlls and showOrHideCheckBox. Date and
 * time labels are edited through dialogs that share one Calendar, and the field current tells
 * updateLabel which label to write. An image attachment comes from the camera or gallery after a
 * permission check and is Base64-encoded by sendRequest, which posts a new request or patches an
 * existing one and closes the screen on success.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utility;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.RequestsTypeAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.RequestsDefinitionsDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.demo.AlbumStorageDirFactory;
import telvoto.purplebureau_hr_system_android_frontend.activities.demo.BaseAlbumDirFactory;
import telvoto.purplebureau_hr_system_android_frontend.activities.demo.FroyoAlbumDirFactory;
import telvoto.purplebureau_hr_system_android_frontend.camerautils.Camera;
import telvoto.purplebureau_hr_system_android_frontend.custom.ColoredUnderlineSpan;
import telvoto.purplebureau_hr_system_android_frontend.managers.RequestsDefinitionsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.RequestDefinitions;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationRequestResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorUtils;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.FileCompressor;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the EasyPermissions callbacks so that permission results forwarded from
 * onRequestPermissionsResult come back to onPermissionsGranted and onPermissionsDenied.
 */
public class CreateRequestsActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Single calendar shared by the date and time dialogs: both listeners write into it and
     * updateLabel formats it, so a time pick keeps the last picked date and a date pick keeps the
     * last picked time. fillControlls also seeds the picker defaults from it.
     */
    Calendar myCalendar = Calendar.getInstance();
    EditText et_comment;
    View hor_view1, hor_view2;
    CheckBox half_check , quarter_check;
    /**
     * Mirror the half-day and quarter-day checkboxes and are sent only with a new request;
     * showOrHideCheckBox forces both back to false whenever it hides the checkboxes.
     */
    boolean half  = false , quarter = false;
    ConstraintLayout containerLayoutContainer;
    /**
     * Attachment image from the camera or from setPic; when set, sendRequest encodes it ahead of
     * any file, and img_cam no longer opens the picker.
     */
    Bitmap bitmap;
    ImageView img_cam;

    TextView textView2, textView3;
    String name, status, end_time, start_time;
    TextView txt_header, txt_date, txt_date1, txt_time, txt_time1, txt_hint, txt_hintdesc,
            txt_from, txt_to, txt_doc;

    Button btn_send;
    /**
     * current records which dialog was opened last (1 from date, 2 to date, 3 from time, 4 to
     * time) and selects the label updateLabel writes; year_x, month_x and day_x are the date
     * picker's starting values.
     */
    int current, year_x, month_x, day_x;
	/**
	 * typeId, reqId, number_days and attachment arrive through the launching extras, and a
	 * non-null reqId puts the screen in existing-request mode; append accumulates the joined
	 * "base" error messages in sendRequest.
	 */
	String url, typeId, reqId, number_days, attachment , append;
    Spinner spinner_req;
    /**
     * Relative document path from the request history response; getRequestHistory prefixes it with
     * the URL header to load the image.
     */
    String image_url = null;
    LoadingBarView prg_bar;
    int hour;
    int minute;
    RequestsDefinitionsManager manager;
    /**
     * Hold the chosen dates in the Locale.US "EEE dd-MM-yyyy" form, written by updateLabel.
     */
    private String DateFromToServer, DateToToServer;
    TextView num_days;
    RelativeLayout maintop;

    /**
     * Path of the local copy of a gallery image, set by setUpPhotoFile and read by setPic; with
     * mCurrentImageFile it decides whether sendRequest encodes a file when no bitmap exists.
     */
    private String mCurrentPhotoPath;
    /**
     * When non-null, setPic uses this bitmap instead of the one decoded from the file;
     * onSelectFromGalleryResult clears it after each use.
     */
    private Bitmap mCurrentBitmap;
    private File mCurrentImageFile;
    private String userChoosenTask;
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    Date date_from, date_to;
    /**
     * Remembers whether the user chose the camera or the gallery, because the permission callbacks
     * receive no other hint about which picker to open.
     */
    private boolean isCamera = false;
    /**
     * Writes the picked day into the shared calendar and refreshes the label chosen by current,
     * then re-checks the half/quarter checkboxes, since the two dates may now match or differ.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = (view, selectedYear, selectedMonth, selectedDay) -> {
        myCalendar.set(Calendar.YEAR, selectedYear);
        myCalendar.set(Calendar.MONTH, selectedMonth);
        myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
        Log.e("zzzzzzzDate", myCalendar.toString());
        Log.e("zzzzzzzcurrent", String.valueOf(current));
        updateLabel();
        showOrHideCheckBox();
    };

    private AlbumStorageDirFactory mAlbumStorageDirFactory = null;
    /**
     * Only hour and minute change, so the date part of myCalendar stays as last picked.
     */
    private TimePickerDialog.OnTimeSetListener timePickerListener = (timePicker, selectedHour, selectedMinute) -> {
        myCalendar.set(Calendar.HOUR_OF_DAY, selectedHour);
        myCalendar.set(Calendar.MINUTE, selectedMinute);
        updateLabel();
    };



    /**
     * Request codes for the camera and gallery activities; onActivityResult switches on them.
     */
    static final int REQUEST_TAKE_PHOTO = 1;
    static final int REQUEST_GALLERY_PHOTO = 2;
    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";

    /**
     * File handed to the camera through a FileProvider URI, replaced by its compressed version
     * when the photo comes back.
     */
    private File mPhotoFile;
    private FileCompressor mCompressor;

    private Camera camera;
    /**
     * Static so that the nested static picker fragments can reach them; they refer to the views of
     * the most recently created instance of this activity.
     */
    static String start_timeFromBundle , end_timeFromBundle;
    static String startTime, endTime;
    static TextView startTimeSelected;
    static TextView endTimeSelected;
    /**
     * Pads hours and minutes to two digits, e.g. 7 becomes "07", so picked times read as HH:mm.
     */
    private static NumberFormat twoDigitFormat = new DecimalFormat("00");

    /**
     * Hides the soft keyboard for the window that owns the given view.
     */
    public void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Works in three steps: binds views and seeds default times, applies the launching extras,
     * then sets up existing-request or new-request mode before starting the definitions load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_requests);
        // Pans the window instead of resizing it, so the layout keeps its size when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        containerLayoutContainer = findViewById(R.id.containerLayoutContainer);
        startTimeSelected = findViewById(R.id.startTimeSelected);
        endTimeSelected = findViewById(R.id.endTimeSelected);
        SpannableString content = new SpannableString ("10:00 AM");
        content.setSpan(new ColoredUnderlineSpan (Color.parseColor("#702f59")),0,8, 0);
        SpannableString content1 = new SpannableString ("11:00 AM");
        content1.setSpan(new ColoredUnderlineSpan (Color.parseColor("#702f59")),0,8, 0);

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "EEE dd-MM-yyyy");
        Calendar c = Calendar.getInstance();

        UtilDate utilDate = new UtilDate();

        String formattedDate = utilDate.getDateFormat().format(new Date());


            // The default start time is now and the default end time one hour later, both in
            // "H:mm": 9:05 gives 10:05, and 23:40 gives 0:40 because the parsed time carries no
            // date and the hour simply wraps.
            SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
            String time = sdf.format(new Date());

            try {
                startTimeSelected.setText(time);
                Date d = sdf.parse(time);

                Calendar cal = Calendar.getInstance();
                cal.setTime(d);

                cal.add(Calendar.HOUR, 1);
                Log.d("zzzzztime", cal.getTime().toString());
                endTimeSelected.setText(sdf.format(cal.getTime()));
            }catch (ParseException e){
                // If the formatted time cannot be parsed back, start and end show the same time.
                e.printStackTrace();
                endTimeSelected.setText(time);
            }


        textView3 = findViewById(R.id.textView3);
        textView2 = findViewById(R.id.textView2);
        hor_view2 = findViewById(R.id.hor_view2);
        hor_view1 = findViewById(R.id.hor_view1);

        // Tapping the background hides the keyboard; returning false leaves the touch unconsumed,
        // so other handling still runs.
        containerLayoutContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {

                    hideKeyboardFrom(v);
                }
                return false;
            }
        });

        spinner_req = findViewById(R.id.spinner_req);
        txt_date = findViewById(R.id.txt_date);
        txt_date1 = findViewById(R.id.txt_date1);
        txt_time = findViewById(R.id.txt_time);
        txt_time1 = findViewById(R.id.txt_time1);
        txt_hint = findViewById(R.id.txt_hint);
        txt_hintdesc = findViewById(R.id.txt_hintdesc);
        img_cam = findViewById(R.id.img_cam);
        txt_doc = findViewById(R.id.txt_doc);
        btn_send = findViewById(R.id.btn_send);
        et_comment = findViewById(R.id.et_comment);

        manager = new RequestsDefinitionsManager();
        num_days = findViewById(R.id.num_days);
        maintop = findViewById(R.id.maintop);
        txt_from = findViewById(R.id.txt_from);
        txt_to = findViewById(R.id.txt_to);
        txt_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        prg_bar = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);
        half_check = findViewById(R.id.half_check_box);
        quarter_check = findViewById(R.id.quarter_check_box);
        half_check.setText(Settings.getLocal("requests", LabelKeys.Requests_half_day, "Half Day"));
        quarter_check.setText(Settings.getLocal("requests", LabelKeys.Requests_quarter_day, "Quarter Day"));


        // The flags follow the checkboxes directly, so whatever is checked at send time is what
        // the post call receives.
        half_check.setOnCheckedChangeListener((buttonView, isChecked) -> half = isChecked);

        quarter_check.setOnCheckedChangeListener((buttonView, isChecked) -> quarter = isChecked);


        // Keeps the loading bar drawn above sibling views.
        prg_bar.bringToFront();
        // Base server URL used by every call made from this screen.
        url = Settings.getUrlHeader(this);

        ViewCompat.setBackgroundTintList(btn_send,
                ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileButtonColor())));

        // Extras describe an existing request; without them, all start/end time rows stay hidden.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            reqId = extras.getString("id");
            Log.e("req_id", reqId);
            number_days = extras.getString("number_days");
            typeId = extras.getString("typeId");
            start_timeFromBundle = extras.getString("start_time");
            end_timeFromBundle = extras.getString("end_time");
            attachment = extras.getString("attachment");
            status = extras.getString("status");
            // When opened from the action board the request is read-only, so the send button is
            // hidden.
            if(extras.getString("activity")!= null) {
                if (extras.getString("activity").equals("ActionBoard")) {
                    btn_send.setVisibility(View.GONE);
                }
            }
            startTimeSelected.setVisibility(View.VISIBLE);
            endTimeSelected.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            hor_view1.setVisibility(View.VISIBLE);
            hor_view2.setVisibility(View.VISIBLE);


            // A start time from the extras is shown and made non-clickable; without one, its row
            // is hidden. The end time below follows the same rule.
            if(start_timeFromBundle != null)
            {
                SpannableString content2 = new SpannableString (start_timeFromBundle);
                content2.setSpan(new ColoredUnderlineSpan (getResources().getColor(R.color.purple)),0,start_timeFromBundle.length(), 0);
                startTimeSelected.setText(start_timeFromBundle);
                startTimeSelected.setClickable(false);
            }else{
                startTimeSelected.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                hor_view1.setVisibility(View.GONE);
            }

            if(end_timeFromBundle != null)
            {
                SpannableString content2 = new SpannableString (end_timeFromBundle);
                content2.setSpan(new ColoredUnderlineSpan (getResources().getColor(R.color.purple)),0,end_timeFromBundle.length(), 0);
                endTimeSelected.setText(end_timeFromBundle);
                endTimeSelected.setClickable(false);
            }else{
                endTimeSelected.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                hor_view2.setVisibility(View.GONE);
            }
        }
        else {
            startTimeSelected.setVisibility(View.GONE);
            endTimeSelected.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            hor_view1.setVisibility(View.GONE);
            hor_view2.setVisibility(View.GONE);
        }
        // The labels depend on reqId, so they are applied only after the extras have been read.
        putLanguageLabels();
        // Existing request: the fields start read-only until getRequestHistory finds the request
        // is still editable. The comment field's KeyListener is stashed in its tag so it can be
        // restored later, and setting it to null blocks typing.
        if (reqId != null) {
            getRequestHistory();
            btn_send.setVisibility(View.GONE);

            et_comment.setTag(et_comment.getKeyListener());
            txt_date.setOnClickListener(null);
            txt_date1.setOnClickListener(null);
            et_comment.setKeyListener(null);
        } else {
            img_cam.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.VISIBLE);
            txt_date.setOnClickListener(v -> { current = 1;  showDialog(1); });
            txt_date1.setOnClickListener(v -> {current = 2;  showDialog(2); });
        }

        // The bar is hidden again in the callback of onFinishDataLoading.
        prg_bar.setVisibility(View.VISIBLE);
        RequestsDefinitionsDataLoader dataLoader = new RequestsDefinitionsDataLoader(this, url);
        dataLoader.execute(new Void[0]);

        // The picker opens only while no image and no existing attachment are present, so an
        // existing attachment cannot be replaced from here.
        img_cam.setOnClickListener(v -> {
            if ((bitmap == null) && (attachment == null)) {
                selectImage();
            }
        });

        changeColor();
        // Chooses the album directory strategy once; getAlbumDir relies on mAlbumStorageDirFactory
        // being set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            mAlbumStorageDirFactory = new FroyoAlbumDirFactory();
        } else {
            mAlbumStorageDirFactory = new BaseAlbumDirFactory();
        }

        // The first checkbox check uses the labels as they stand; it runs again after each date
        // pick and each spinner selection.
        showOrHideCheckBox();
        mCompressor = new FileCompressor(this);

    }


    /**
     * The View parameter matches the click-handler signature; the fragment itself writes the
     * picked time into startTimeSelected and also resets endTimeSelected.
     */
    public void selectStartTimeFromPicker(View view) {
        DialogFragment newFragment = new TimeStartPickerFragment();
        newFragment.show(getSupportFragmentManager(),"timePicker");
    }

    /**
     * Works like selectStartTimeFromPicker but sets only the end time.
     */
    public void selectEndTimeFromPicker(View view) {
        DialogFragment newFragment = new TimeEndPickerFragment();
        newFragment.show(getSupportFragmentManager(),"timePicker");
    }

    /**
     * Sets localized texts through Settings.getLocal with the given English fallbacks; the header
     * reads "Details" for an existing request and "Add Request" otherwise.
     */
    private void putLanguageLabels() {

        if (reqId != null) {
            txt_header.setText(Settings.getLocal("requests", LabelKeys.Requests_details, "Details"));
        } else {
            txt_header.setText(Settings.getLocal("requests", LabelKeys.Requests_add_request, "Add Request"));
        }
        txt_from.setText(Settings.getLocal("requests", LabelKeys.Requests_from, "From") + ": ");
        txt_to.setText(Settings.getLocal("requests", LabelKeys.Requests_to, "To") + ": ");
        et_comment.setHint(Settings.getLocal("requests", LabelKeys.Requests_add_comment, "Add Comment"));
        txt_hint.setText(Settings.getLocal("requests", LabelKeys.Requests_hint, "Hint") + ": ");

        btn_send.setText(Settings.getLocal("requests", LabelKeys.Requests_send, "Send"));

        textView2.setText(Settings.getLocal("requests", LabelKeys.Requests_start_time, "Start Time") +":");
        textView3.setText(Settings.getLocal("requests", LabelKeys.Requests_end_time, "End Time") +":");


    }

    private Date calendarToDate(Calendar date) {
        return date.getTime();
    }


    /**
     * Loads the stored request and fills in the dates, comment, document image and day count; a
     * status of "0" with no attachment then unlocks editing.
     */
    private void getRequestHistory() {
        manager.getRequestHistory(this, url, reqId).enqueue(new Callback<VacationRequestResponse>() {
            @Override
            public void onResponse(Call<VacationRequestResponse> call, final Response<VacationRequestResponse> response) {
                if (response.isSuccessful()) {

                    // Server dates come as yyyy-MM-dd and are shown in UtilDate's display format,
                    // the same format the send handler parses back.
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    try {
                        // One Calendar is reused for both dates; each value is copied out through
                        // calendarToDate before the next setTime.
                        Calendar date_from_cal = Calendar.getInstance();
                        date_from_cal.setTime(formatter.parse(response.body().getData().getDate_from()));
                        date_from = calendarToDate(date_from_cal);
                        date_from_cal.setTime(formatter.parse(response.body().getData().getDate_to()));
                        date_to = calendarToDate(date_from_cal);

                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "EEE dd-MM-yyyy");
                        UtilDate utilDate = new UtilDate();
                        String formattedFromDate = utilDate.getDateFormat().format(date_from);
                        String formattedToDate = utilDate.getDateFormat().format(date_to);
                        SpannableString content = new SpannableString (formattedFromDate);
                        content.setSpan(new ColoredUnderlineSpan (getResources().getColor(R.color.purple)),0,formattedFromDate.length(), 0);
                        txt_date.setText(formattedFromDate);
                        SpannableString content2 = new SpannableString (formattedToDate);
                        content2.setSpan(new ColoredUnderlineSpan (getResources().getColor(R.color.purple)),0,formattedToDate.length(), 0);
                        txt_date1.setText(formattedToDate);


                    } catch (ParseException e) {
                        // A date that fails to parse leaves both labels unchanged, and the rest of
                        // the response is still applied.
                        e.printStackTrace();
                    }


                    // An empty or missing path skips the image load; any exception from loading is
                    // logged and ignored.
                    image_url = response.body().getData().getDocument();
                    try {
                        if ((image_url != null) && !image_url.isEmpty()) {

                            String url = Settings.getUrlHeader(CreateRequestsActivity.this) + image_url;
                            Settings.getInstance(CreateRequestsActivity.this)
                                                .load(url)
                                                .error(R.drawable.ic_photo_black_24dp)
                                    .into(img_cam);

                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    et_comment.setText(response.body().getData().getComment());
                    // The document name is kept in txt_doc but hidden; the send checks test its
                    // length to decide whether a file is attached.
                    txt_doc.setText(response.body().getData().getDocument());
                    number_days = response.body().getData().getNumber_days();
                    txt_doc.setVisibility(View.INVISIBLE);
                    // E.g. number_days "3" shows "Total Number Of Days: 3 Day(s)" with the English
                    // fallbacks.
                    num_days.setText(Settings.getLocal("requests", LabelKeys.Requests_total_number, "Total Number Of Days:") + " " + number_days + " " + Settings.getLocal("requests", LabelKeys.Requests_days, "Day(s)"));

                    // Status "0" with no attachment restores the KeyListener saved in the tag and
                    // re-binds the date dialogs; otherwise the screen stays read-only.
                    if (response.body().getData().getStatus().equals("0")) {

                        if (response.body().getData().getStatus().equals("0") && (attachment == null)) {
                            btn_send.setVisibility(View.VISIBLE);
                            et_comment.setKeyListener((KeyListener) et_comment.getTag());
                            txt_date.setOnClickListener(v -> { current = 1;  showDialog(1); });
                            txt_date1.setOnClickListener(v -> {current = 2;  showDialog(2); });
                        }
                        else {
                            btn_send.setVisibility(View.GONE);

                            et_comment.setTag(et_comment.getKeyListener());
                            txt_date.setOnClickListener(null);
                            txt_date1.setOnClickListener(null);
                            et_comment.setKeyListener(null);
                        }
                    }

                } else {
                    // Non-success codes are turned into a message by ErrorUtils; the failure path
                    // below offers a retry that runs this method again.
                    ErrorView.show(et_comment, new ErrorUtils(response.code()).getMessage(), null);
                            }
            }
            @Override
            public void onFailure(Call<VacationRequestResponse> call, Throwable t) {

                ErrorView.show(CreateRequestsActivity.this, et_comment, t, () -> getRequestHistory());
                }
        });
    }


    /**
     * Enqueues the given definitions call; the progress bar is hidden whether the call succeeds or
     * fails.
     */
    public void onFinishDataLoading(Call<ArrayList<RequestDefinitions>> call) {

        call.enqueue(new Callback<ArrayList<RequestDefinitions>>() {
            @Override
            public void onResponse(Call<ArrayList<RequestDefinitions>> call, Response<ArrayList<RequestDefinitions>> response) {

                prg_bar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    final ArrayList<RequestDefinitions> definitions = response.body();
                    // The adapter is built from the response list, so spinner positions index
                    // straight into definitions below.
                    final RequestsTypeAdapter adapter = new RequestsTypeAdapter(CreateRequestsActivity.this, definitions);
                    spinner_req.setAdapter(adapter);
                    // When editing, the spinner moves to the entry whose id matches typeId and is
                    // then locked; with several matches the last one wins, because the loop does
                    // not stop.
                    if (typeId != null) {
                        for (int i = 0; i < definitions.size(); i++) {
                            if (typeId.equals(definitions.get(i).getId())) {
                                spinner_req.setSelection(i);
                            }
                        }
                        spinner_req.setClickable(false);
                        spinner_req.setEnabled(false);
                    }
                    // Each selection rebuilds the dependent controls, including the btn_send
                    // handler set by fillControlls, so sending uses the most recently selected
                    // definition whose id is not "-1".
                    spinner_req.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Definitions with getAddFromAndTo show the start/end time rows;
                            // showOrHideCheckBox reads this visibility through textView2.
                            if(definitions.get(position).getAddFromAndTo()){
                                startTimeSelected.setVisibility(View.VISIBLE);
                                endTimeSelected.setVisibility(View.VISIBLE);
                                textView2.setVisibility(View.VISIBLE);
                                textView3.setVisibility(View.VISIBLE);
                                hor_view1.setVisibility(View.VISIBLE);
                                hor_view2.setVisibility(View.VISIBLE);
                            }
                            else{
                                startTimeSelected.setVisibility(View.GONE);
                                endTimeSelected.setVisibility(View.GONE);
                                textView2.setVisibility(View.GONE);
                                textView3.setVisibility(View.GONE);
                                hor_view1.setVisibility(View.GONE);
                                hor_view2.setVisibility(View.GONE);
                            }

                            // Id "-1" skips all the other updates; only the time rows above
                            // change.
                            if (!definitions.get(position).getId().equals("-1")) {
                                // The From/To time labels are needed only for come-late or
                                // leave-early types.
                                if (!definitions.get(position).getAction_come_late().equals("true") &&
                                        !definitions.get(position).getAction_leave_early().equals("true")) {
                                    txt_time.setVisibility(View.GONE);
                                    txt_time1.setVisibility(View.GONE);
                                } else {
                                    txt_time.setVisibility(View.VISIBLE);
                                    txt_time1.setVisibility(View.VISIBLE);
                                }

                                // A non-empty description shows the hint rows; otherwise they
                                // become INVISIBLE and keep their space.
                                if ((definitions.get(position).getDescription() != null )&& ( definitions.get(position).getDescription().length() > 0)) {
                                    txt_hint.setVisibility(View.VISIBLE);
                                    txt_hintdesc.setVisibility(View.VISIBLE);
                                    String descriptionFromServer = definitions.get(position).getDescription();
                                    txt_hintdesc.setText(descriptionFromServer);

                                } else {
                                    txt_hint.setVisibility(View.INVISIBLE);
                                    txt_hintdesc.setVisibility(View.INVISIBLE);
                                }

                                // For attachment types, the status from the extras decides
                                // editing: "0" with no attachment shows send, and anything else
                                // locks the comment and dates using the same KeyListener tag.
                                if (definitions.get(position).getAction_attach_document() != null && definitions.get(position).getAction_attach_document().equals("true")) {


                                    if (status != null) {

                                        if (status.equals("0") && (attachment == null)) {
                                            btn_send.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            btn_send.setVisibility(View.GONE);

                                            et_comment.setTag(et_comment.getKeyListener());
                                            txt_date.setOnClickListener(null);
                                            txt_date1.setOnClickListener(null);
                                            et_comment.setKeyListener(null);
                                        }

                                    }
                                    img_cam.setVisibility(View.VISIBLE);
                                }
                                else {
                                    img_cam.setVisibility(View.GONE);
                                }
                                // fillControlls re-binds btn_send to this definition, and
                                // showOrHideCheckBox then re-evaluates the checkboxes against the
                                // new time-row visibility.
                                fillControlls(definitions.get(position));
                                showOrHideCheckBox();
                            }



                        }


                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }


                else {
                    ErrorView.show(et_comment, new ErrorUtils(response.code()).getMessage(), null);
                        }
            }

            // A network failure only hides the loading bar.
            @Override
            public void onFailure(Call<ArrayList<RequestDefinitions>> call, Throwable t) {
                prg_bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Prepares the controls for one definition: it defaults dates and times for new requests,
     * seeds the pickers from myCalendar, and binds the time labels and the send button's checks to
     * this definition.
     */
    private void fillControlls(final RequestDefinitions requestDefinition) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "EEE dd-MM-yyyy");

        Calendar c = Calendar.getInstance();
        UtilDate utilDate = new UtilDate();
        String formattedDate = utilDate.getDateFormat().format(new Date());
        // Only new requests (no typeId) get today's date in both labels; an existing request keeps
        // the dates set by getRequestHistory.
        if(typeId == null) {
            SpannableString content = new SpannableString(formattedDate);
            content.setSpan(new ColoredUnderlineSpan(getResources().getColor(R.color.purple)), 0, formattedDate.length(), 0);
            txt_date.setText(formattedDate);
            txt_date1.setText(formattedDate);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
        String time = sdf.format(new Date());

        if (requestDefinition.getAction_come_late().equals("true") ||
                requestDefinition.getAction_leave_early().equals("true")) {
            if(typeId == null){
                txt_time.setText(time);
                txt_time1.setText(time);
            }
        }
        // Picker defaults come from myCalendar; Activity.showDialog builds each id's dialog once
        // through onCreateDialog and reuses it, so these values matter only the first time each
        // dialog opens.
        year_x = myCalendar.get(Calendar.YEAR);
        month_x = myCalendar.get(Calendar.MONTH);
        day_x = myCalendar.get(Calendar.DAY_OF_MONTH);
        hour = myCalendar.get(Calendar.HOUR_OF_DAY);
        minute = myCalendar.get(Calendar.MINUTE);


        SimpleDateFormat sdf2 = new SimpleDateFormat("EEE dd-MM-yyyy", Locale.getDefault());
        txt_time.setOnClickListener(v -> {current = 3;  showDialog(3); });


        txt_time1.setOnClickListener(v -> {current = 4;  showDialog(4); });


        // Checks run in order: the to date must not precede the from date, a required comment must
        // be present, and a required document must be attached unless
        // getAction_attach_document_timing is set. Only then is the request sent.
        btn_send.setOnClickListener(v -> {



            String date_from = txt_date.getText().toString();
            String date_to = txt_date1.getText().toString();

            SimpleDateFormat sendDateFormat = new SimpleDateFormat(
                    "EEE dd-MM-yyyy");
            Date fromdate = null, todate = null;
            try {
                // The labels are parsed with the same UtilDate format they were written in; an
                // unparsable label stops sending without a message.
                fromdate = utilDate.getDateFormat().parse(date_from);
                todate = utilDate.getDateFormat().parse(date_to);

            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }

            // Equal dates pass, since before is strict.
            if (todate.before(fromdate)) {
                ErrorView.show(btn_send, Settings.getLocal("requests", LabelKeys.Requests_to_date_must_be_after_from_date, "To Date Must Be After From Date"), null);
            } else if (requestDefinition.getAction_employee_must_comment().equals("true")) {
                if (et_comment.getText().length() == 0) {
                    ErrorView.show(btn_send, Settings.getLocal("requests", LabelKeys.Requests_comment_first, "Please Write a Comment First"), null);
                } else {
                    if (requestDefinition.getAction_attach_document().equals("true")
                            && txt_doc.getText().length() == 0 && requestDefinition.getAction_attach_document_timing() == null) {
                        ErrorView.show(btn_send, Settings.getLocal("requests", LabelKeys.Requests_you_must_add_file, "Please Attach a Document First"), null);

                    } else {
                        sendRequest(requestDefinition);
                        // The button is disabled and greyed out so it cannot be pressed again
                        // while the call runs; only the post failure path re-enables it.
                        btn_send.setClickable(false);//disable buttom
                        btn_send.setEnabled(false);//disable buttom
                        ViewCompat.setBackgroundTintList(btn_send,
                                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.unselected_tab)));
                    }
                }
            } else if (requestDefinition.getAction_attach_document().equals("true")
                    && txt_doc.getText().length() == 0 && requestDefinition.getAction_attach_document_timing() == null) {
                ErrorView.show(btn_send, Settings.getLocal("requests", LabelKeys.Requests_you_must_add_file, "Please Attach a Document First"), null);

            } else {
                sendRequest(requestDefinition);
                btn_send.setClickable(false);//disable buttom
                btn_send.setEnabled(false);//disable buttom
                ViewCompat.setBackgroundTintList(btn_send,
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.unselected_tab)));
            }

        });

    }

    /**
     * Parses a label in UtilDate's display format and re-formats it as "EEE dd-MM-yyyy" in
     * Locale.US, so day names and digits reach the server in English whatever the device locale;
     * it returns null if parsing fails.
     */
    public String convertArabicToEnglish(String myDate){
        Date result = null;
        String str = null;
        try {
            result = new UtilDate().getDateFormat().parse(myDate);

            str = new SimpleDateFormat("EEE dd-MM-yyyy", Locale.US).format(result);

        } catch (ParseException e) {
            e.printStackTrace();
        }

            return str;
    }
    /**
     * Replaces each Arabic-Indic digit with its ASCII digit, e.g. "١٠:٣٠" becomes "10:30"; null is
     * returned unchanged and other characters are left as they are.
     */
    public String convertArabicNumToEnglish(String date){
        if(date == null){
            return date;
        }
        String result = date;
        result = result.replaceAll("١", String.valueOf(1));
        result = result.replaceAll("٢", String.valueOf(2));
        result = result.replaceAll("٣", String.valueOf(3));
        result = result.replaceAll("٤", String.valueOf(4));
        result = result.replaceAll("٥", String.valueOf(5));
        result = result.replaceAll("٦", String.valueOf(6));
        result = result.replaceAll("٧", String.valueOf(7));
        result = result.replaceAll("٨", String.valueOf(8));
        result = result.replaceAll("٩", String.valueOf(9));
        result = result.replaceAll("٠", String.valueOf(0));

        return result;
    }

    /**
     * Builds the from/to timestamps and encodes any attachment, then patches the existing request
     * when reqId is set, or posts a new one with start/end times and the half/quarter flags.
     */
    private void sendRequest(RequestDefinitions requestDefinition) {

        String DateFrom;
        String DateTo;
        RequestsDefinitionsManager manager = new RequestsDefinitionsManager();
        final String id = requestDefinition.getId();


        prg_bar.setVisibility(View.VISIBLE);

        // Come-late or leave-early types append the picked time after "T", e.g. a date label plus
        // "T09:30"; other types use midnight, "T00:00".
        if (requestDefinition.getAction_come_late().equals("true") ||
                requestDefinition.getAction_leave_early().equals("true")) {
            DateFrom = convertArabicToEnglish(txt_date.getText().toString()) +
                    "T" + convertArabicNumToEnglish(txt_time.getText().toString());
            DateTo = convertArabicToEnglish(txt_date1.getText().toString()) +
                    "T" + convertArabicNumToEnglish(txt_time1.getText().toString());

            // start_time and end_time are refreshed only for types that show the time rows;
            // otherwise they keep whatever they held before.
            if(requestDefinition.getAddFromAndTo()){
                start_time =  startTimeSelected.getText().toString();
                end_time = endTimeSelected.getText().toString();
            }
            Log.e("start_time", start_time+ "<<" + end_time);

        } else {

            DateFrom = convertArabicToEnglish(txt_date.getText().toString()) + "T00:00";
            DateTo = convertArabicToEnglish(txt_date1.getText().toString()) + "T00:00";

            if(requestDefinition.getAddFromAndTo()){
                start_time =  startTimeSelected.getText().toString();
                end_time = endTimeSelected.getText().toString();
            }
            Log.e("end_time", start_time+ "<<" + end_time);
        }

        // The attachment source is chosen in order: first the bitmap from the camera or setPic,
        // then the copied file; with neither, empty data and an empty name are sent.
        String encodedImage = "";
        String iamgeName = "";
        if (bitmap != null) {
            try {
                encodedImage = getStringImage(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            iamgeName = txt_doc.getText().toString();
        }

        else if ((mCurrentImageFile == null) && (mCurrentPhotoPath == null)) {
            encodedImage = "";
            iamgeName = "";
        }
        else {
            encodedImage = getStringImage();
            iamgeName = txt_doc.getText().toString();
        }
        String commentText = et_comment.getText().toString();

        // The patch call sends no start/end times and no half/quarter flags.
        if (reqId != null) {
            manager.patchVacationRequest(CreateRequestsActivity.this,
                    url, DateFrom, DateTo, commentText, encodedImage, iamgeName, id, Settings.getEmployeeId(), reqId).enqueue(new Callback<VacationRequestResponse>() {
                @Override
                public void onResponse(Call<VacationRequestResponse> call, Response<VacationRequestResponse> response) {
                    // Codes below 200 or from 400 upward show an error; a 2xx response closes the
                    // screen.
                    if (response.code() < 200 || response.code() >= 400) {
                        prg_bar.setVisibility(View.GONE);
                                    ErrorView.show(et_comment, new ErrorUtils(response.code()).getMessage(), null);

                        } else if (response.isSuccessful()) {


                        // finish returns to the previous screen, and the success message is shown
                        // afterwards on btn_send's view.
                        finish();


                        ErrorView.show(btn_send, Settings.getLocal("requests", LabelKeys.Requests_success_request, "Successfully Updated Request."), null);
                        }

                }
                @Override
                public void onFailure(Call<VacationRequestResponse> call, Throwable t) {
                    prg_bar.setVisibility(View.GONE);

                    ErrorView.show(CreateRequestsActivity.this, et_comment, t, () -> CreateRequestsActivity.this.sendRequest(requestDefinition));

                }
            });
        }


        else {
            // Times pass through digit conversion and ConvertToAMPM before posting.
            manager.postVacationRequest(CreateRequestsActivity.this, url,
                    ConvertToAMPM(convertArabicNumToEnglish(start_time)), ConvertToAMPM(convertArabicNumToEnglish(end_time)), DateFrom, DateTo, commentText, encodedImage, iamgeName, id, Settings.getEmployeeId(), half, quarter).enqueue(new Callback<VacationRequestResponse>() {
                @Override
                public void onResponse(Call<VacationRequestResponse> call, Response<VacationRequestResponse> response) {
                    if (response.isSuccessful()) {


                        finish();

                        Toast.makeText(getApplicationContext(), Settings.getLocal("requests", LabelKeys.Requests_success_sent, "Successfully sent request."), Toast.LENGTH_LONG).show();

                    } else {
                        // The error body is read as JSON, and each known key shows its first
                        // message; "base" instead joins all its messages, e.g. ["A","B"] becomes
                        // "A, B". A body that is not JSON or cannot be read is only logged.
                        try {
                            JSONObject errorObject = new JSONObject(response.errorBody().string());

                            if (errorObject.has("to")) {

                                String error = errorObject.getJSONArray("to").get(0).toString();
                                ErrorView.show(et_comment, error, null);
                            }

                            if (errorObject.has("number_days")) {

                                String error = errorObject.getJSONArray("number_days").get(0).toString();
                                ErrorView.show(et_comment, error, null);
                            }

                            if (errorObject.has("end_time")) {

                                String error = errorObject.getJSONArray("end_time").get(0).toString();
                                ErrorView.show(et_comment, error, null);
                            }


                            if (errorObject.has("base")) {


                                for (int i = 0; i < errorObject.getJSONArray("base").length(); i++) {

                                    if (i == 0) {
                                        append = errorObject.getJSONArray("base").get(i).toString();

                                    } else {
                                        append = append + ", " + errorObject.getJSONArray("base").get(i).toString();

                                    }
                                }
                                ErrorView.show(et_comment, append.toString(), null);
                            }
                            if (errorObject.has("linked_with")) {

                                String error = errorObject.getJSONArray("linked_with").get(0).toString();
                                ErrorView.show(et_comment, error, null);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The bar is hidden for both outcomes; on success the activity is already
                    // finishing.
                    prg_bar.setVisibility(View.GONE);


                }

                @Override
                public void onFailure(Call<VacationRequestResponse> call, Throwable t) {
                    prg_bar.setVisibility(View.GONE);

                    // The retry calls sendRequest with the same definition, which rebuilds the
                    // timestamps and attachment from the current screen.
                    ErrorView.show(CreateRequestsActivity.this, et_comment, t, () -> CreateRequestsActivity.this.sendRequest(requestDefinition));


                    ViewCompat.setBackgroundTintList(btn_send,
                            ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileButtonColor())));

                    // re-enable the button so the request can be sent again
                    btn_send.setClickable(true);
                    btn_send.setEnabled(true);
                }
            });
        }
    }

    /**
     * Deletes the camera image if a camera was built; any exception, including the one thrown when
     * no camera exists, is ignored.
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
     * Ids 1 and 2 give a date picker and ids 3 and 4 a 24-hour time picker, all feeding the shared
     * calendar; other ids return null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1:
            case 2:
                return new DatePickerDialog(this, datePickerListener, year_x, month_x, day_x);
            case 3:
            case 4:
                return new TimePickerDialog(this, timePickerListener, hour, minute, true);

        }

        return null;
    }


    /**
     * Writes myCalendar into the label chosen by current. A from date later than the to date pulls
     * the to date forward to match and moves the date picker defaults to it; a to date gets no
     * check here, and the send handler rejects one earlier than the from date.
     */
    private void updateLabel() {
        Log.e("UPDATE", "updateLabel: " + new SimpleDateFormat("EEE dd-MM-yyyy", Locale.getDefault()).format(myCalendar.getTime()));

        SimpleDateFormat sdf = new SimpleDateFormat("EEE dd-MM-yyyy", Locale.US);
        if (current == 1) {
            // Picking a from date resets both server strings to that date.
            DateFromToServer = sdf.format(myCalendar.getTime());
            DateToToServer = sdf.format(myCalendar.getTime());

            txt_date.setText( new UtilDate().getDateFormat().format(myCalendar.getTime()));

            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "EEE dd-MM-yyyy");

            try {
                UtilDate utilDate = new UtilDate();
                Date fromdate = utilDate.getDateFormat().parse(txt_date.getText().toString());
                Date todate = utilDate.getDateFormat().parse(txt_date1.getText().toString());
               // E.g. with both labels on the same day, picking a later from day moves the to
               // label to that later day as well.
               if(fromdate.after(todate)) {
                    txt_date1.setText(new UtilDate().getDateFormat().format(myCalendar.getTime()));
                    Calendar date_from_cal = Calendar.getInstance();
                   date_from_cal.setTime(fromdate);
                   year_x = date_from_cal.get(Calendar.YEAR);
                  month_x = date_from_cal.get(Calendar.MONTH);
                  day_x = date_from_cal.get(Calendar.DAY_OF_MONTH);
             }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (current == 2) {
            DateToToServer = sdf.format(myCalendar.getTime());
            txt_date1.setText(new UtilDate().getDateFormat().format(myCalendar.getTime()));
        }

        else if (current == 3) {
            // Times are written in 24-hour HH:mm with English digits, the form sendRequest appends
            // after "T".
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
           txt_time.setText(sdf2.format(myCalendar.getTime()));
        }
        else if (current == 4) {
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            txt_time1.setText(sdf2.format(myCalendar.getTime()));
        }

    }


    /**
     * Opens a chooser for any image type once Utility.checkPermission passes, with result code
     * SELECT_FILE.
     */
    private void galleryIntent() {
        if (Utility.checkPermission(CreateRequestsActivity.this)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
        }
        }


    /**
     * Configures the Camera helper to save a jpeg at compression 75 and height 750 px under
     * "Pictures", named with the current millisecond time, then starts capture; errors are only
     * logged.
     */
    private void cameraIntent() {

        camera = new Camera.Builder()
                .resetToCorrectOrientation(true)// it will rotate the camera bitmap
                .setTakePhotoRequestCode(Camera.REQUEST_TAKE_PHOTO)
                .setDirectory("Pictures")
                .setName("request_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(750)
                .build(CreateRequestsActivity.this);

        try {


            camera.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Shows the picked URI at once, copies its content to a local file, and builds the bitmap from
     * that copy in setPic; if the copy fails, nothing more happens.
     */
    private void onSelectFromGalleryResult(Intent data) {


        if (data != null) {
            Uri contentURI = data.getData();

            img_cam.setImageURI(contentURI);
            // setUpPhotoFile has already stored the same path during the copy; a failed copy sets
            // it to null here.
            mCurrentPhotoPath = getPathFromGooglePhotosUri(contentURI , false);
            Log.d("requests", "Source File Path :" + mCurrentImageFile);
            if (mCurrentPhotoPath == null) {
                return;
            }

            setPic();
            // Cleared so that the next setPic decodes from its file.
            mCurrentBitmap = null;
        }
    }

    /**
     * Copies the content behind a URI into a new app file in 4096-byte chunks and returns its
     * absolute path, or null for a null URI or any IOException; the streams and descriptor are
     * closed in every case.
     */
    public String getPathFromGooglePhotosUri(Uri uriPhoto , boolean forsave) {
        if (uriPhoto == null)
            return null;
        FileInputStream input = null;
        FileOutputStream output = null;
        ParcelFileDescriptor pfd = null;
        try {
            pfd = getContentResolver().openFileDescriptor(uriPhoto, "r");
            FileDescriptor fd = pfd.getFileDescriptor();
            input = new FileInputStream(fd);
            File photoCopy = setUpPhotoFile(forsave);
            output = new FileOutputStream(photoCopy);
            int bytesRead;
            byte[] buffer = new byte[4096];
            while ((bytesRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
            return photoCopy.getAbsolutePath();
        } catch (IOException ignored) {
        } finally {
            IoUtils.closeSilently(input);
            IoUtils.closeSilently(output);
            IoUtils.closeSilently(pfd);
        }
        return null;
    }
    /**
     * Side effect: records the new file's path in mCurrentPhotoPath, which setPic reads.
     */
    private File setUpPhotoFile(boolean forsave) throws IOException {

        File f = createImageFile(forsave);
        mCurrentPhotoPath = f.getAbsolutePath();

        return f;
    }
    /**
     * The name is "IMG_" plus the day stamp plus "_.jpg" in the app's external pictures directory,
     * so copies made on the same day share one name and a later copy overwrites an earlier one.
     */
    private File createImageFile(boolean forsave) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";
        File albumF = getAlbumDir(forsave);
        File imageF = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File lastFileCreated = new File(imageF, imageFileName + JPEG_FILE_SUFFIX);
        Log.e("file name", lastFileCreated.getName());
        Log.e("file name", lastFileCreated.getAbsolutePath());
        return lastFileCreated;
    }
    /**
     * The album folder name is the app name plus " images" when saving, and "pb" otherwise.
     */
    private String getAlbumName(boolean forsave) {
        if (forsave) {
            return getString(R.string.app_name)+" images";
        }
        return "pb";
    }
    /**
     * Returns the album directory, creating it if needed; it returns null when creation fails and
     * the directory still does not exist, or when external storage is not mounted. mkdirs returns
     * false for a directory that already exists, hence the exists check.
     */
    private File getAlbumDir(boolean forsave) {
        File storageDir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            storageDir = mAlbumStorageDirFactory.getAlbumStorageDir(getAlbumName(forsave));

            if (storageDir != null) {
                if (! storageDir.mkdirs()) {
                    if (! storageDir.exists()){
                        Log.d("CameraSample", "failed to create directory");
                        return null;
                    }
                }
            }

        } else {
            Log.v(getString(R.string.app_name), "External storage is not mounted READ/WRITE.");
        }

        return storageDir;
    }


    /**
     * Compresses the bitmap field to JPEG at quality 100 and Base64-encodes it with
     * Base64.DEFAULT, which inserts line breaks; an OutOfMemoryError during encoding triggers one
     * retry at quality 50. The "data:image/png;base64," prefix is always added.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = null;
        try {
            System.gc();
            encodedImage= Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                imageBytes = baos.toByteArray();
                encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                Log.e("EWN","Out of memory error catched");
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            }
        }
        Log.e("size","Size: " + imageBytes.length/1024/1024);
        encodedImage = "data:image/png;base64," + encodedImage;
        return encodedImage;
    }

    /**
     * Reads mCurrentImageFile whole into a byte array and encodes it without line breaks behind
     * the same data-URI prefix; it returns null if the file cannot be opened or read.
     */
    public String getStringImage() {
        String file64 = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(mCurrentImageFile);
            int size = (int) mCurrentImageFile.length();
            byte[] fileBytes = new byte[size];
            fileInputStream.read(fileBytes);
            String base64 = Base64.encodeToString(fileBytes, Base64.NO_WRAP);
            file64 = "data:image/png;base64," + base64;
            Log.e("size","Size: " + size/1024);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeSilently(fileInputStream);
        }

        return file64;
    }

    /**
     * Decodes mCurrentPhotoPath at a reduced size, rewrites that file as PNG, stores the result in
     * the bitmap field, and shows the file name in txt_doc. The first decode reads only the bounds
     * so the sample size can be chosen.
     */
    private void setPic() {

		/* Get the size of the image */
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        bmOptions.inPreferredConfig = null;

        try {
            BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
		/* Pick a power-of-two sample size that keeps the larger side near 1200 px */
        int scaleFactor = 1200;
        Log.e("outsize",bmOptions.outWidth+" , "+bmOptions.outHeight);

        // E.g. a 4000 px side gives log(1200/4000)/log(0.5) ≈ 1.74, rounded up to 2, so a sample
        // size of 4 and about 1000 px; a 2400 px side gives exactly 1, so a size of 2; images up
        // to 1200 px decode at full size.
        if (bmOptions.outHeight > scaleFactor || bmOptions.outWidth > scaleFactor) {
            scaleFactor = (int) Math.pow(2, (int) Math.ceil(Math.log(scaleFactor /
                    (double) Math.max(bmOptions.outHeight, bmOptions.outWidth)) / Math.log(0.5)));
        } else {
            scaleFactor  = 1;
        }
		/* Set bitmap options to scale the image decode target */
        bmOptions.inJustDecodeBounds = false;
        // outWidth stays -1 when the bounds could not be read, so a fixed sample size of 4 is used
        // instead.
        if (bmOptions.outWidth != -1){
            bmOptions.inSampleSize = scaleFactor;
            Log.e("sampling",scaleFactor + " sample successfully");

        }else {
            bmOptions.inSampleSize = 4;
            Log.e("sampling",scaleFactor + " faild");
        }

        bmOptions.inPurgeable = true;
        Log.e("outsize",scaleFactor + " ");

		/* Decode the JPEG file into a Bitmap */
        Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);

        // A bitmap placed in mCurrentBitmap takes precedence over the decoded one.
        if (mCurrentBitmap != null) {
            bitmap = mCurrentBitmap;
        }

		/* Save the current image for later use */


        try {

            // The local copy is overwritten with the PNG of the reduced bitmap, so later
            // file-based encoding sends this smaller image; a failure is only logged.
            mCurrentImageFile = new File(mCurrentPhotoPath);
            FileOutputStream fOut = new FileOutputStream(mCurrentImageFile);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            IoUtils.closeSilently(fOut);
            this.bitmap = bitmap;
            Log.e("outsize",scaleFactor + " mCurrentImageFile --->  "+mCurrentImageFile.getPath());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The name shown here counts as the attached document for the send checks.
        txt_doc.setText(mCurrentImageFile.getName());

    }

    /**
     * Applies the colours in order: a fixed colour set when the stored "domain" preference matches
     * one value, then the header colours from UtilColor, which override the first block's
     * background and header text when they succeed, and last the button text colour from the
     * appearance settings.
     */
    void changeColor() {

        if (Settings.getFromPreference(this, "domain").equals("amadeus")) {

            maintop.setBackgroundColor(getResources().getColor(R.color.whaitHome));
            txt_to.setTextColor(getResources().getColor(R.color.amadeusblue));
            txt_from.setTextColor(getResources().getColor(R.color.amadeusblue));
            txt_hint.setTextColor(getResources().getColor(R.color.amadeusblue));
            txt_header.setTextColor(getResources().getColor(R.color.amadeusblue));

        }
        try {
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());

        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_send.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Hides and clears both checkboxes when an existing request is shown, when the start/end time
     * rows are visible, or when the from and to labels differ; && binds tighter than ||, so the
     * blank check applies only to reqId. Otherwise each checkbox is shown if the company allows
     * that request size.
     */
    private void showOrHideCheckBox() {

        if (reqId != null && reqId.trim().length() != 0 || textView2.getVisibility() == View.VISIBLE ||
                !txt_date.getText().toString().equalsIgnoreCase(txt_date1.getText().toString())) {
            quarter_check.setVisibility(View.GONE);
            half_check.setVisibility(View.GONE);
            half = false;
            quarter = false ;
            quarter_check.setChecked(false);
            half_check.setChecked(false);
        } else {
            // A checkbox whose company flag is off is not hidden here and keeps its previous
            // visibility.
            if(UserData.getInstance().company.isQuarter_day_request()){
                quarter_check.setVisibility(View.VISIBLE);
            }
            if(UserData.getInstance().company.isHalf_day_request()) {
                half_check.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles camera and gallery results, then re-runs the permission check with the last chosen
     * source when request code 16061 returns, whatever its result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, leave the current attachment
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera wrote into mPhotoFile; its compressed copy becomes the attachment
                // bitmap, and the shown name gets ".jpeg" appended. A failed compression keeps the
                // original file.
                case REQUEST_TAKE_PHOTO:
                    try {
                        mPhotoFile = mCompressor.compressToFile(mPhotoFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Bitmap myBitmap = BitmapFactory.decodeFile(mPhotoFile.getPath());

                    bitmap = myBitmap;
                    img_cam.setImageBitmap(myBitmap);
                    txt_doc.setText(mPhotoFile.getName() + ".jpeg");
                    break;

                // The gallery URI is resolved to a file path for compression. RuntimeException is
                // caught too, so a null cursor or a missing DATA column only skips compression,
                // and onSelectFromGalleryResult still copies the image from the URI.
                case REQUEST_GALLERY_PHOTO:
                    Uri selectedImage = data.getData();
                    try {
                        mPhotoFile = mCompressor.compressToFile(new File(getRealPathFromUri(selectedImage)));
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                    onSelectFromGalleryResult(data);

                    break;
            }
        }
        if (requestCode == 16061) {

            checkPermissions(isCamera);

        }

    }

    /**
     * Forwards results to EasyPermissions, which reports them to onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }




    /**
     * The chosen row is matched against the same localized labels, so the three labels must differ
     * for each choice to be recognised.
     */
    private void selectImage() {
        final CharSequence[] items = {
                Settings.getLocal("requests", LabelKeys.Requests_take_photo, "Take Photo"),
                Settings.getLocal("requests", LabelKeys.Requests_choose_from_gallery, "Choose From Gallery"),
                Settings.getLocal("requests", LabelKeys.Requests_cancel, "Cancel")};

        AlertDialog.Builder builder = new AlertDialog.Builder(CreateRequestsActivity.this);
        builder.setTitle(Settings.getLocal("requests", LabelKeys.Requests_add_photo, "Add Photo!"));
        builder.setItems(items, (dialog, item) -> {

            if (items[item].equals(Settings.getLocal("requests", LabelKeys.Requests_take_photo, "Take Photo"))) {
                isCamera = true;
                checkPermissions(true);
            } else if (items[item].equals(Settings.getLocal("requests", LabelKeys.Requests_choose_from_gallery, "Choose From Gallery"))) {
                isCamera = false;
                checkPermissions(false);
            } else if (items[item].equals(Settings.getLocal("requests", LabelKeys.Requests_cancel, "Cancel"))) {
                dialog.dismiss();
            }

        });
        builder.show();
    }

    /**
     * Launches the camera only if some app handles ACTION_IMAGE_CAPTURE, passing a FileProvider
     * URI for a fresh temp file as EXTRA_OUTPUT; the authority must match a FileProvider declared
     * in the app manifest. mPhotoFile is set before launch so onActivityResult knows where the
     * photo is.
     */
    private void dispatchTakePictureIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {

            File file = null;
            try {
                file = createImageFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
            if (file != null) {
                Uri imageUri = FileProvider.getUriForFile(this,
                        "purple.purplebureau_hr_system_android_frontend.fileprovider",
                        file);

                mPhotoFile = file;
                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    /**
     * Opens the media picker on external images; the chosen URI comes back under
     * REQUEST_GALLERY_PHOTO.
     */
    private void dispatchGalleryIntent() {

        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(pickPhoto, REQUEST_GALLERY_PHOTO);
    }

    /**
     * Opens the picker that matches the isCamera field set in selectImage.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (isCamera)
            dispatchTakePictureIntent();

        else
            dispatchGalleryIntent();
    }

    /**
     * Needs the storage read, storage write and camera permissions together. With all three the
     * picker opens at once; otherwise EasyPermissions asks under request code 123, and the result
     * arrives in onPermissionsGranted.
     */
    private void checkPermissions(boolean isCamera) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (isCamera)
                dispatchTakePictureIntent();

            else
                dispatchGalleryIntent();

        } else {
            EasyPermissions.requestPermissions(this, "We need permissions because this and that",
                    123, perms);
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Offers to open the app's system settings page, where permissions can be granted.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
}
    /**
     * Opens the app details screen for this package with request code 101.
     */
    private void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * createTempFile adds a unique part between the time-stamped "JPEG_" prefix and ".jpg", so
     * each photo gets its own file in the app's external pictures directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(
                imageFileName, JPEG_FILE_SUFFIX, getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );
    }
    /**
     * Reads the MediaStore DATA column of the first row to get a file path; the cursor is closed
     * whatever happens, and exceptions reach the caller.
     */
    public String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = getContentResolver().query(contentUri,  proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Returns its argument unchanged.
     */
    public String ConvertToAMPM(String time){
        return time;
    }

    /**
     * Picks the end time in a 12-hour dialog that starts at the current time, and writes the
     * result in 24-hour form.
     */
    public static class TimeEndPickerFragment extends DialogFragment
            implements TimePickerDialog.OnTimeSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute, false);
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // E.g. 2:05 PM arrives as hourOfDay 14 and minute 5 and becomes "14:05"; the value
            // goes to the static endTimeSelected.
            endTime = twoDigitFormat.format(hourOfDay) + ":" + twoDigitFormat.format(minute);
            SpannableString content = new SpannableString (endTime);
            content.setSpan(new ColoredUnderlineSpan (Color.parseColor("#702f59")),0,endTime.length(), 0);
            endTimeSelected.setText(endTime);


           }
    }
    /**
     * Picks the start time and also resets the end time to one hour later.
     */
    public static class TimeStartPickerFragment extends DialogFragment
            implements TimePickerDialog.OnTimeSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
                          final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            Log.e("TimeStartPickerFragment", c.toString());
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    false);
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            startTime = twoDigitFormat.format(hourOfDay) + ":" + twoDigitFormat.format(minute);
            SpannableString content = new SpannableString (startTime);
            content.setSpan(new ColoredUnderlineSpan (Color.parseColor("#702f59")),0,startTime.length(), 0);
            startTimeSelected.setText(startTime);

            // default the end time to one hour after the chosen start
            String hour = twoDigitFormat.format((hourOfDay + 1) % 24);

            // The hour wraps at midnight, e.g. a start of 23:30 gives an end of 00:30.
            String defaultEndTime = hour + ":" + twoDigitFormat.format(minute);
            SpannableString content1 = new SpannableString (defaultEndTime);
            content1.setSpan(new ColoredUnderlineSpan (Color.parseColor("#702f59")),0,defaultEndTime.length(), 0);
            endTimeSelected.setText(defaultEndTime);

        }
    }

}
