/*
 * Shows one past visit read-only. onCreate sets localized labels and the contacts header colour,
 * then init reads the visit from the intent and fills the client name, notes, start and end date
 * and time, and the contacts list. A missing or empty contacts list is replaced by a no-contacts
 * message. Contact taps do nothing, the screen supplies no view model, error callback or lifecycle
 * owner, and the ButterKnife unbinder taken in onCreate is released in onDestroy.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.text.ParseException;
import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter.ContactsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.Contact;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitDataResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class HistoryItemDetailsActivity extends BSActivity implements ContactsAdapter.OnClickListener {

    /**
     * Null until getData runs, and still null if the intent has no visit object.
     */
    OpenVisitDataResponse data;
    Unbinder unbinder;
    LinearLayoutManager layoutManager;
    @BindView(R.id.txt_client_name)  TextView txtClientName;
    @BindView(R.id.txt_from_value)  TextView txtFrom;
    @BindView(R.id.txt_to_value)  TextView txtTo;
    @BindView(R.id.txt_from)  TextView txtFromlabel;
    @BindView(R.id.txt_to)  TextView txtTolabel;
    @BindView(R.id.txt_com_text)  TextView comment;
    @BindView(R.id.contacts_list)  RecyclerView contactsList;
    @BindView(R.id.no_data)  TextView noData;
    @BindView(R.id.txt_time_from_value)  TextView txtTimeFromValue;
    @BindView(R.id.txt_to_time_value)  TextView txtToTimeValue;
    @BindView(R.id.txt_time_from)  TextView txtTimeFrom;
    @BindView(R.id.txt_to_time)  TextView txtToTime;
    @BindView(R.id.contacts)  TextView tvContacts;
    @BindView(R.id.txt_comment)  TextView txt_comment;

    ContactsAdapter adapter;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_item_details);
        unbinder = ButterKnife.bind(this);

        setTitle(Settings.getLocal("visit",LabelKeys.visit_history,"History"));
        txtFromlabel.setText(Settings.getLocal("visit",LabelKeys.visit_from,"From"));
        txtTolabel.setText(Settings.getLocal("visit",LabelKeys.visit_to,"To"));

        txtTimeFrom.setText(Settings.getLocal("visit",LabelKeys.visit_time,"Time"));
        txtToTime.setText(Settings.getLocal("visit",LabelKeys.visit_time,"Time"));

        txt_comment.setText(Settings.getLocal("visit",LabelKeys.visit_comment,"Comment"));
        tvContacts.setText(Settings.getLocal("visit",LabelKeys.visit_contacts,"Contacts"));

        noData.setText(Settings.getLocal("visit",LabelKeys.visit_no_contacts, "No contacts found"));
        // The contacts header background takes the primary text colour from the appearance
        // settings; an unparsable colour string makes Color.parseColor throw.
        tvContacts.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileTextColorPrimary()));


        init();

    }


    /**
     * Leaves data unchanged when the intent has no extras, and sets it to null when the extras
     * lack the visit key.
     */
    private void getData(){

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            data  = (OpenVisitDataResponse) bundle.getSerializable(IntentKeys.VISIT_OBJECT);
        }

    }

    /**
     * When contacts is null no adapter is created, so setAdapter receives the field's null value.
     */
    private void displayList(){
        if(data.getAttributes().getContacts() != null) {
            adapter = new ContactsAdapter(this, (ArrayList<Contact>) data.getAttributes().getContacts(), this::onClick);

        }

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        contactsList.setLayoutManager(layoutManager);
        contactsList.setAdapter(adapter);

        // Null or empty contacts hides the list and shows the no-data message; otherwise both keep
        // their layout visibility.
        if(data.getAttributes().getContacts() == null  || data.getAttributes().getContacts().isEmpty()){
            contactsList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public ErrorCallBack getErrorCallBack() {
        // Returns null; this screen makes no view model call.
        return null;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    private void init(){

        getData();
        // Without a visit, every value view keeps its layout text.
        if(data == null) {
            return;
        }
        txtClientName.setText(data.getAttributes().getClientName());

        if(data.getAttributes().getNotes() != null) {
            comment.setText(data.getAttributes().getNotes());
        }
        // Lets long notes scroll inside the TextView.
        comment.setMovementMethod(new ScrollingMovementMethod());

        // The date block and displayList run only when the visit date object exists, so without it
        // the contacts list is left unset.
        if(data.getAttributes().getVisitDate() != null) {

            if(data.getAttributes().getVisitDate().getStartDate() != null){
                // A ParseException leaves the from date and time views as they were, and nothing
                // is reported.
                try {
                    UtilDate date = new UtilDate(data.getAttributes().getVisitDate().getStartDate());

                    txtFrom.setText( date.getDateInDeviceFormat(data.getAttributes().getVisitDate().getStartDate()));
                    txtTimeFromValue.setText(date.getTimeInDeviceFormat(data.getAttributes().getVisitDate().getStartDate()));
                } catch (ParseException e) {
                }

                // the end date is only shown when a start date exists
                if(data.getAttributes().getVisitDate().getEndDate() != null){
                    try {
                        // Handled like the start date: a parse failure leaves the to date and time
                        // views untouched.
                        UtilDate date = new UtilDate(data.getAttributes().getVisitDate().getEndDate());
                        txtTo.setText(date.getDateInDeviceFormat(data.getAttributes().getVisitDate().getEndDate()));
                        txtToTimeValue.setText(date.getTimeInDeviceFormat(data.getAttributes().getVisitDate().getEndDate()));

                    } catch (ParseException e) {
                    }

                }
            }

            displayList();

        }




    }


    /**
     * Contact taps are ignored; the list here is for display only.
     */
    @Override
    public void onClick(Contact item) {

    }

    @Override
    public int getContentLayout() {
        // Returns 0; the layout is set in onCreate.
        return 0;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against unbinder never having been assigned.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
