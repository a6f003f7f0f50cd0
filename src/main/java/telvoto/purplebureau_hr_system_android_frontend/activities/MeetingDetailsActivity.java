/*
 * Shows one company calendar event. It first shows the basic fields passed in the intent, then
 * overwrites them with the full details a presenter loads. onCreate builds a Google API client for
 * Places, binds and labels the views, reads the parcelable calendar object, starts the detail
 * request, and fills the views from the local copy. When the presenter replies,
 * onCompanyEventDetailsObjectLoaded writes the richer data, including description, client, branch
 * and attendees. Tapping the location opens a place picker centered on the event's "lat:long"
 * location. Tapping the client row opens the CRM screen filtered by that client name. The
 * CompositeDisposable handed to the presenter is disposed in onDestroy.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.Calendar.MeetingDetailsInterfaceView;
import telvoto.purplebureau_hr_system_android_frontend.Calendar.MeetingDetailsPresenter;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendersModel.CompanyCalendarModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CompanyEventDetailsObject;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

/**
 * Acts as the presenter's view: the presenter reports loading, errors and the loaded event through
 * the MeetingDetailsInterfaceView callbacks below.
 */
public class MeetingDetailsActivity extends AppCompatActivity implements
        View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener, MeetingDetailsInterfaceView {

    /**
     * Built with the Places geo-data and place-detection APIs and auto-managed by this activity,
     * so connection failures are reported to onConnectionFailed.
     */
    private GoogleApiClient mGoogleApiClient;

    private View location_layout;
    private TextView title_tv;
    private TextView from_date_tv;
    private TextView from_time_tv;
    private TextView to_date_tv;
    private TextView to_time_tv;
    private TextView description_tv;
    RelativeLayout maintop;
    private TextView txt_header;

    private TextView meeting_from_tv;
    private TextView meeting_to_tv;
    private TextView meeting_room_number_tv;
    private TextView meeting_location_tv;

    /**
     * Both start as empty instances; getIntentData replaces calendarObject with the intent extra,
     * which becomes null if the extra is missing.
     */
    private CompanyCalendarModel calendarObject = new CompanyCalendarModel();
    private CompanyEventDetailsObject companyEventDetailsObject = new CompanyEventDetailsObject();
    private  TextView meeting_room_number_value; 
    private  TextView client_tv;
    private TextView branch_tv;
    private  RelativeLayout meeting_client_layout;
    MeetingDetailsPresenter meetingDetailsPresenter;
    /**
     * Holds the presenter's subscriptions; it is created in getIntentData and disposed in
     * onDestroy to stop pending work once the screen is gone.
     */
    CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_details);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .enableAutoManage(this, this)
                .build();

        // The order matters: views must exist before getIntentData starts the request whose reply
        // writes to them, and fillViews needs calendarObject from getIntentData.
        initViews();
        getIntentData();
        fillViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects when the activity becomes visible and disconnects in onStop, so the client is
        // only active while the screen is shown.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where getIntentData threw before it created the
        // disposable.
        if (compositeDisposable != null) compositeDisposable.dispose();
        super.onDestroy();
    }

    private void initViews() {
        maintop = findViewById(R.id.maintop);
        txt_header = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        // Each label is set from the "companycalendar" section with an English fallback. title_tv
        // first gets the "Title" label and may later be overwritten with the event's real title.
        txt_header.setText(Settings.getLocal("companycalendar", LabelKeys.CompanyCalendar_company_calendar, "Company Calendar"));
        title_tv = (TextView) findViewById(R.id.meeting_title);
        title_tv.setText(Settings.getLocal("companycalendar", LabelKeys.CompanyCalendar_title, "Title"));

        meeting_from_tv = (TextView) findViewById(R.id.meeting_from_tv);
        meeting_from_tv.setText(Settings.getLocal("companycalendar", LabelKeys.CompanyCalendar_from, "From"));
        meeting_to_tv = (TextView) findViewById(R.id.meeting_to_tv);
        meeting_to_tv.setText(Settings.getLocal("companycalendar", LabelKeys.CompanyCalendar_to, "To"));
        meeting_room_number_tv = (TextView) findViewById(R.id.meeting_room_number_tv);
        meeting_room_number_tv.setText(Settings.getLocal("companycalendar", LabelKeys.CompanyCalendar_meeting_room_number, "Meeting Room Number"));
        meeting_location_tv = (TextView) findViewById(R.id.meeting_location_tv);
        meeting_location_tv.setText(Settings.getLocal("companycalendar", LabelKeys.CompanyCalendar_location, "Location"));

        from_date_tv = (TextView) findViewById(R.id.meeting_from_date_tv);
        from_time_tv = (TextView) findViewById(R.id.meeting_from_time_tv);
        to_date_tv = (TextView) findViewById(R.id.meeting_to_date_tv);
        to_time_tv = (TextView) findViewById(R.id.meeting_to_time_tv);
        description_tv = (TextView) findViewById(R.id.description_tv);
        // Lets a long description scroll inside its own TextView.
        description_tv.setMovementMethod(new ScrollingMovementMethod());
        meeting_room_number_value = (TextView) findViewById(R.id.meeting_room_number_value_tv);
        client_tv = (TextView) findViewById(R.id.meeting_client_value_tv);
        branch_tv = (TextView) findViewById(R.id.meeting_branch_value_tv);

        meeting_client_layout = (RelativeLayout) findViewById(R.id.meeting_client_layout);
        location_layout = (View) findViewById(R.id.meeting_location_layout);
        location_layout.setOnClickListener(this);
        // Passes whatever the client field shows, possibly its layout text if no client name was
        // loaded, as the CRM screen's filter text.
        meeting_client_layout.setOnClickListener(v ->
        {
            Log.v("client_tv", "meeting_client_layout --->  Entered Click Listener");
            startActivity(new Intent(MeetingDetailsActivity.this, CRMParentActivity.class).putExtra("NameForFiltering", client_tv.getText().toString()));
        });
        changeColor();
    }


    /**
     * The presenter is created after the parcelable is read. If the extra is missing,
     * calendarObject.getId() throws, and the catch only prints it, so no details are requested.
     */
    private void getIntentData() {
        try {
            calendarObject = getIntent().getParcelableExtra("calendar_object_intent_key");
            compositeDisposable = new CompositeDisposable();
            meetingDetailsPresenter = new MeetingDetailsPresenter(this, compositeDisposable, this);
            // The id is turned into a string by concatenating it with an empty string before it
            // goes to the presenter.
            meetingDetailsPresenter.getCompanyEventDetails(calendarObject.getId() +  "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the intent's quick data at once. Each field is checked for null separately, so a
     * missing start leaves the from fields with their layout text while the end is still shown.
     */
    private void fillViews() {
        try {
            if (calendarObject != null){
                if (calendarObject.getTitle() != null) title_tv.setText(calendarObject.getTitle());
                if (calendarObject.getStart() != null) {
                    // Start and end strings are each split into a device-formatted date and a
                    // device-formatted time, one per view.
                    from_date_tv.setText(new UtilDate().getDateInDeviceFormat(calendarObject.getStart()));
                    from_time_tv.setText(new UtilDate().getTimeInDeviceFormat(calendarObject.getStart()));
                }
                if (calendarObject.getEnd() != null) {
                    to_date_tv.setText(new UtilDate().getDateInDeviceFormat(calendarObject.getEnd()));
                    to_time_tv.setText(new UtilDate().getTimeInDeviceFormat(calendarObject.getEnd()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // Only the location row is wired to this listener; the client row has its own lambda.
        switch (view.getId()) {
            case R.id.meeting_location_layout:
                if (calendarObject.getLocation() != null) {

                    PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                    try {
                        // The location is expected as "latitude:longitude", such as "30.05:31.23",
                        // giving lat 30.05 and long 31.23. A missing part or a number that fails
                        // to parse throws, and the catch swallows it.
                        String latlng[] = calendarObject.getLocation().split(":");
                        Log.d("gigo", "lat: " + Double.parseDouble(latlng[0]) + " ,long: " + Double.parseDouble(latlng[1]));
                        // South-west and north-east are the same point, so the bounds collapse to
                        // that single location and the picker opens centered on it.
                        LatLng sw = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
                        LatLng ne = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
                        builder.setLatLngBounds(new LatLngBounds(sw, ne));
                        startActivity(builder.build(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Colors the header bar and its text from server settings; an exception only prints, so the
     * layout colors remain.
     */
    void changeColor()
    {
        try{
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The loading, error and connection callbacks below are empty, so the screen shows no spinner
     * or message for them.
     */
    @Override
    public void showLoadingAnimation(Disposable disposable) {
    }

    @Override
    public void hideLoadingAnimation() {
    }

    @Override
    public void showErrorMessage(String localizedMessage) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onCompanyEventDetailsObjectLoaded(CompanyEventDetailsObject eventDetailsObject) {
        // Replaces the quick intent values with the loaded details. Each field is written only
        // when non-null, so a missing value keeps what fillViews put there.
        if (eventDetailsObject.getTitle() != null) title_tv.setText(eventDetailsObject.getTitle());
        if (eventDetailsObject.getStartDate() != null) {
            from_date_tv.setText(new UtilDate().getDateInDeviceFormat(eventDetailsObject.getStartDate()));
            from_time_tv.setText(new UtilDate().getTimeInDeviceFormat(eventDetailsObject.getStartDate()));
        }
        if (eventDetailsObject.getEndDate() != null) {
            to_date_tv.setText(new UtilDate().getDateInDeviceFormat(eventDetailsObject.getEndDate()));
            to_time_tv.setText(new UtilDate().getTimeInDeviceFormat(eventDetailsObject.getEndDate()));
        }
        // The description is parsed as HTML, so its tags become formatted text rather than showing
        // as literal markup.
        if (eventDetailsObject.getDescription() != null) {description_tv.setText(Html.fromHtml(eventDetailsObject.getDescription()));}
        if (eventDetailsObject.getClientName() != null) client_tv.setText(eventDetailsObject.getClientName());
        if (eventDetailsObject.getBranchName() != null) branch_tv.setText(eventDetailsObject.getBranchName());

        if (eventDetailsObject.getMeetingAttendees() != null){
            // The field labelled meeting room number shows the size of the attendee list, so three
            // attendees display as "3".
            meeting_room_number_value.setText(String.valueOf(eventDetailsObject.getMeetingAttendees().size()));
        }
    }
}
