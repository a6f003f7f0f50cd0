/*
 * Lets the user close an open visit. onCreate styles the contacts list and comment box from the
 * appearance settings, then getData reads the visit passed in the intent and fills the client
 * name, notes and contacts list. Taps on contacts toggle their ids in selectedItems. Pressing end
 * visit checks location permission, reads the GPS position and sends the client id, coordinates,
 * comment, visit id and selected ids through VisitViewModel.endVisit. When the view model's
 * end-visit LiveData emits, the observer opens VisitsHomeActivity and finishes this screen, and a
 * granted permission result re-enters the same end-visit path.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter.ContactsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TrackGPS;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.Contact;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitDataResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VisitViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class EndVisitActivity extends BSActivity implements ContactsAdapter.OnClickListener {



    /**
     * Stays null when the intent carries no visit object; onClickEndVisit and the error callback
     * both read it.
     */
    OpenVisitDataResponse data = null;
    @BindView(R.id.client_name)  TextView clientName;
    @BindView(R.id.editText2)  EditText comment;
    @BindView(R.id.contactsList)  RecyclerView contactsList;

    ArrayList<Contact> items = new ArrayList<>();
    /**
     * Ids of the contacts the user has tapped an odd number of times, passed as-is to endVisit.
     */
    ArrayList<Long> selectedItems = new ArrayList<>();

    ContactsAdapter adapter;
    TrackGPS gps;
    VisitViewModel visitViewModel;
    /**
     * Both start at 0.0 and are overwritten only when TrackGPS reports it can get a location, so a
     * request sent by the error callback before any successful reading carries 0.0, 0.0.
     */
    double longitude = 0.0, latitude = 0.0;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult matches it with case
     * 1.
     */
    static final Integer CODE = 1;

    /**
     * Any emission leaves this screen, because the response value is not inspected before
     * navigating home and finishing.
     */
    Observer<OpenVisitResponse> observer = openVisitResponse -> {
        startActivity(new Intent(EndVisitActivity.this, VisitsHomeActivity.class));
        finish();
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_visit_new);
        ButterKnife.bind(this);

        setTitle(Settings.getLocal(LabelKeys.visit,"Visit"));

         //set appearance
        ((GradientDrawable)contactsList.getBackground()).setStroke(2, Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        // Redraws the list so the new stroke colour shows; Color.parseColor throws
        // IllegalArgumentException if the configured colour string cannot be parsed.
        contactsList.invalidate();

        ((GradientDrawable)comment.getBackground()).setStroke(2, Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        comment.invalidate();
        comment.setTextColor(Color.parseColor(Settings.getApperance().getMobileTextColorPrimary()));
        comment.setHintTextColor(Color.parseColor(Settings.getApperance().getMobileTextColorSecondary()));
        comment.setHint(Settings.getLocal(LabelKeys.add_comment,"add comment..."));


        getData();
        // Observing with this activity as owner stops delivery once it is destroyed;
        // visitViewModel must already be set here, and getViewModel is the only method that
        // assigns it.
        visitViewModel.getEndVisitResponseMutableLiveData().observe(this, observer);

    }

    private void getData(){

        // Gives the adapter a value over the still-empty items list before the visit is read, so
        // the field is not null when the visit has no contacts list.
        adapter = new ContactsAdapter(this,  items ,  this );

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
          data  = (OpenVisitDataResponse) bundle.getSerializable(IntentKeys.VISIT_OBJECT);
        }
        // Without a visit object the method returns before the layout manager and adapter are
        // attached, leaving the list blank.
        if(data == null) {
            return;
        }

        clientName.setText(data.getAttributes().getClientName());

        if(data.getAttributes().getNotes() != null) {
            comment.setText(data.getAttributes().getNotes());
        }
        if(data.getAttributes().getContacts() != null) {
            // The cast assumes the contacts list is an ArrayList, and any other List type throws
            // ClassCastException; this adapter replaces the empty one built at the start of the
            // method.
            adapter = new ContactsAdapter(this, (ArrayList<Contact>) data.getAttributes().getContacts(), this::onClick);

        }

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        contactsList.setLayoutManager(layoutManager);
        contactsList.setAdapter(adapter);

    }

    @Override
    public void onClick(Contact item) {

        // Toggles membership: with nothing selected, tapping contact 7 gives [7], and tapping it
        // again gives [].
        if(selectedItems.contains(item.getId())) {
            selectedItems.remove(item.getId());
        }else
        {
            selectedItems.add(item.getId());

        }

    }


    LinearLayoutManager layoutManager;
    @Override
    public BaseViewModel getViewModel() {
        // Scopes the view model to this activity, so the same instance comes back across
        // configuration changes.
        visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);
        return visitViewModel;
    }

    @Override
    public int getContentLayout() {
        // Returns 0 because the layout is set directly in onCreate with setContentView.
        return 0;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Builds the same endVisit request as onClickEndVisit from the coordinates, comment and
        // selection held when the callback runs, without checking permission or reading GPS again.
        return () -> {
            visitViewModel.endVisit(data.getAttributes().getClientId(),latitude ,longitude ,comment.getText().toString(), data.getId(), selectedItems);
        };
    }

    /**
     * The permission check passes if either fine or coarse location is granted, but the request
     * that follows asks only for fine location.
     */
    @OnClick(R.id.endVisit)
    public void onClickEndVisit(){

        // check if GPS is allowed
        if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED)

        {
            // request permission
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.ACCESS_FINE_LOCATION,},
                    CODE);

            // Stops here; the flow resumes in onRequestPermissionsResult once the user grants
            // access.
            return;
        }

        gps = new TrackGPS(this);


        // check if GPS enabled
        if(gps.canGetLocation()){

            // get current location
            longitude = gps.getLongitude();
            // Both coordinates come from the TrackGPS instance created for this click.
            latitude = gps.getLatitude();

        }else{
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert(false);
            return;
        }

        // Sent only when the current location could be read.
        visitViewModel.endVisit(data.getAttributes().getClientId(),latitude ,longitude ,comment.getText().toString(), data.getId(), selectedItems);

    }

    /**
     * Request code 1 equals CODE. A granted result for it runs the whole end-visit flow again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array or a denied first entry ends here; only one permission was
        // requested, so the first entry is the fine-location result.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
            return;
        switch (requestCode) {
            case 1:

                onClickEndVisit();

                break;

        }
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }
}
