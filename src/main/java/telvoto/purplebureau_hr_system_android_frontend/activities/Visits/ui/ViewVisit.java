/*
 * Shows one visit passed in the Intent and, when CAN_EDIT is set, lets the user change its client,
 * dates and notes and send them. onCreate fills the views from the visit in getData, then wires
 * the date pickers, the client filter and the edit button, observes the client list, the edit
 * result and the edit error on a VisitViewModel, and loads the clients. Typing in the client field
 * filters the loaded clients into the card list, and tapping one sets selectedClient. Sending
 * requires the typed name to match selectedClient and both dates to fall on one day; it then sends
 * yyyy-MM-dd strings, and success shows a toast and closes the screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter.ClientsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitDataResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VisitViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

/**
 * Implements ClientsAdapter's click callback, so a tap on a row of the filtered client list comes
 * back through onClick.
 */
public class ViewVisit extends BSActivity implements ClientsAdapter.OnClickListener {
    @BindView(R.id.client_name)
    EditText clientText;
    @BindView(R.id.start_date)
    TextView startDateText;
    @BindView(R.id.end_date)
    TextView endDateText;
    @BindView(R.id.comment)
    EditText commentText;
    @BindView(R.id.view_comment)
    TextView tvComment;
    @BindView(R.id.editVisit)
    Button editVisit;
    @BindView(R.id.clients_list)
    RecyclerView recyclerView;
    @BindView(R.id.card)
    CardView cardView;
    ClientsAdapter clientsAdapter;
    VisitViewModel visitViewModel;
    /**
     * Stays null when the Intent has no visit, and getData then stops before touching any view.
     */
    OpenVisitDataResponse data = null;
    boolean canEdit = false;
    LinearLayoutManager layoutManager;
    /**
     * items holds the full client list from the latest response, and tempClients the subset
     * matching the current filter text.
     */
    ArrayList<PurplevisitsClientsResponse.Data> items = new ArrayList<>();
    ArrayList<PurplevisitsClientsResponse.Data> tempClients = new ArrayList<>();
    /**
     * Starts as an empty Data; getData fills it with the visit's client and onClick replaces it,
     * and validate compares its name with the typed text.
     */
    PurplevisitsClientsResponse.Data selectedClient = new PurplevisitsClientsResponse.Data();
    String filter = "";
    /**
     * Both calendars start at the current time until getData sets them from the visit's dates.
     */
    Calendar calendarStart = Calendar.getInstance();
    Calendar calendarEnd = Calendar.getInstance();
    /**
     * Built in onClickEdit and kept as fields, so Try Again resends the dates of the last send and
     * does not rebuild them.
     */
    String startDate = "", endDate = "";
    /**
     * A null response or null data keeps the previous items; an adapter is still rebuilt, so the
     * list shows whatever items currently holds.
     */
    Observer<PurplevisitsClientsResponse> observer = response -> {
        if (response != null && response.getData() != null) {
            items = response.getData();
        }
        clientsAdapter = new ClientsAdapter(this, items, this);
        recyclerView.setAdapter(clientsAdapter);
        // Reuses the layoutManager created in onCreate before this observer was registered.
        recyclerView.setLayoutManager(layoutManager);

    };
    Observer<OpenVisitResponse> editObserver = response -> {
        Toast.makeText(this, Settings.getLocal(LabelKeys.visit_updated_successfully, "visit updated successfully"), Toast.LENGTH_SHORT).show();
        finish();
    };
    /**
     * Try Again reads selectedClient and the comment box again, but takes the start and end dates
     * from the last send.
     */
    Observer<Throwable> editErrorObserver = e -> ErrorView.show(this, frameLayout, e, new ErrorCallBack() {
        @Override
        public void onClickTryAgain() {
            visitViewModel.editVisit(Long.valueOf(selectedClient.getId()), data.getAttributes().getVisitId(), commentText.getText().toString(), startDate, endDate);
        }
    });

    @Override
    public ErrorCallBack getErrorCallBack() {
        // A generic error retries only the client list load.
        return () -> visitViewModel.getClients();
    }

    @Override
    public BaseViewModel getViewModel() {
        return visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle(Settings.getLocal(LabelKeys.visit, "Visit"));
        // Long notes can scroll inside the fixed-size text views.
        tvComment.setMovementMethod(new ScrollingMovementMethod());
        commentText.setMovementMethod(new ScrollingMovementMethod());
        // getData runs before onClickListener adds the text watcher, so filling in the visit's
        // client name does not open the filter list.
        getData();
        onClickListener();
        // Created before the observers are registered, because the clients observer sets it on the
        // list.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        visitViewModel.getClientsResponseMutableLiveData().observe(this, observer);
        visitViewModel.getEditOpenVisitResponseMutableLiveData().observe(this, editObserver);
        visitViewModel.getEditErrorMutableLiveData().observe(this,editErrorObserver);
        visitViewModel.getClients();
    }


    public void getData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            data = ((OpenVisitDataResponse) extras.getSerializable(IntentKeys.VISIT_OBJECT));
        }
        // With no visit, canEdit stays false and no view is set from the visit or switched into
        // either mode.
        if (data == null)
            return;
        if (extras != null) {
            // Bundle.getBoolean returns false when CAN_EDIT is absent, so the screen is read-only
            // unless the key is set.
            canEdit = extras.getBoolean(IntentKeys.CAN_EDIT);
        }

        // The client is filled in only when the visit has a name; its Long id is stored as a
        // string, and onClickEdit later turns it back into a Long.
        if (data.getAttributes().getClientName() != null) {
            selectedClient.setId(data.getAttributes().getClientId() + "");
            selectedClient.setName(data.getAttributes().getClientName());
            clientText.setText(data.getAttributes().getClientName());
        }

        if (data.getAttributes().getVisitDate() != null && data.getAttributes().getVisitDate().getStartDate() != null) {
            UtilDate utilDate = new UtilDate();
            // UtilDate parses the stored date string; the same Date sets the calendar and is shown
            // in UtilDate's display format.
            Date f = utilDate.getDate(data.getAttributes().getVisitDate().getStartDate());
            calendarStart.setTime(f);
            startDateText.setText(utilDate.getDateFormat().format(f));
        }
        if (data.getAttributes().getVisitDate() != null && data.getAttributes().getVisitDate().getEndDate() != null) {
            UtilDate utilDate = new UtilDate();
            Date f = utilDate.getDate(data.getAttributes().getVisitDate().getEndDate());
            calendarEnd.setTime(f);
            endDateText.setText(utilDate.getDateFormat().format(f));
        }
        if (data.getAttributes().getNotes() != null) {
            commentText.setText(data.getAttributes().getNotes());
            tvComment.setText(data.getAttributes().getNotes());

        }
        ((GradientDrawable) commentText.getBackground()).setStroke(2, Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        commentText.invalidate();

        // In read-only mode the editable comment box is hidden and the plain TextView shows the
        // notes in its place.
        if(!canEdit){
            editVisit.setVisibility(View.GONE);
            commentText.setEnabled(false);
            clientText.setEnabled(false);
            startDateText.setEnabled(false);
            endDateText.setEnabled(false);
            commentText.setVisibility(View.GONE);
            tvComment.setVisibility(View.VISIBLE);
        }
        else{
            setTitle(Settings.getLocal(LabelKeys.edit_visit,"Edit visit"));

            editVisit.setVisibility(View.VISIBLE);
            commentText.setEnabled(true);
            clientText.setEnabled(true);
            startDateText.setEnabled(true);
            endDateText.setEnabled(true);
            commentText.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);

        }

    }

    private void onClickListener() {
        // One UtilDate formats the dates from both pickers.
        UtilDate utilDate = new UtilDate();
        startDateText.setOnClickListener(v -> {
            new DatePickerDialog(ViewVisit.this, (view, year, month, dayOfMonth) -> {
                // The picker's month is zero-based like Calendar.MONTH, so it goes straight in.
                calendarStart.set(year, month, dayOfMonth);
                String f = utilDate.getDateFormat().format(calendarStart.getTime());
                startDateText.setText(f);
            }, calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH), calendarStart.get(Calendar.DAY_OF_MONTH)).show();
        });

        endDateText.setOnClickListener(v -> {
            new DatePickerDialog(ViewVisit.this, (view, year, month, dayOfMonth) -> {
                calendarEnd.set(year, month, dayOfMonth);
                String f = utilDate.getDateFormat().format(calendarEnd.getTime());
                endDateText.setText(f);

            }, calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DAY_OF_MONTH)).show();
        });

        clientText.addTextChangedListener(textWatcher);
        onClickEdit();

    }

    void onClickEdit() {
        editVisit.setOnClickListener(v -> {
            if (validate()) {
                // Calendar.MONTH is zero-based, hence the +1, and values below 10 get a leading
                // zero; for example MONTH 2 and day 5 give year-03-05.
                startDate = calendarStart.get(Calendar.YEAR) + "-";

                if (calendarStart.get(Calendar.MONTH) + 1 < 10)
                    startDate += "0" + (calendarStart.get(Calendar.MONTH) + 1) + "-";
                else
                    startDate += (calendarStart.get(Calendar.MONTH) + 1) + "-";


                if (calendarStart.get(Calendar.DAY_OF_MONTH) < 10)
                    startDate += "0" + (calendarStart.get(Calendar.DAY_OF_MONTH));
                else
                    startDate += (calendarStart.get(Calendar.DAY_OF_MONTH));
                //end
                endDate = calendarEnd.get(Calendar.YEAR) + "-";

                if (calendarEnd.get(Calendar.MONTH) + 1 < 10)
                    endDate += "0" + (calendarEnd.get(Calendar.MONTH) + 1) + "-";
                else
                    endDate += (calendarEnd.get(Calendar.MONTH) + 1) + "-";

                if (calendarEnd.get(Calendar.DAY_OF_MONTH) < 10)
                    endDate += "0" + (calendarEnd.get(Calendar.DAY_OF_MONTH));
                else
                    endDate += (calendarEnd.get(Calendar.DAY_OF_MONTH));


                // Sends the client id as a Long together with the visit id, the current notes and
                // the two date strings.
                visitViewModel.editVisit(Long.valueOf(selectedClient.getId()), data.getAttributes().getVisitId(), commentText.getText().toString(), startDate, endDate);

            }

        });


    }

    boolean validate() {
        // Typing changes clientText but not selectedClient, so any edit of the name has to be
        // followed by picking a client from the list (case is ignored).
        if (!selectedClient.getName().equalsIgnoreCase(clientText.getText().toString())) {
            Toast.makeText(this, Settings.getLocal(LabelKeys.select_client, "Select Client"), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Start and end must fall on the same day.
        if (!Utils.isSameDay(calendarStart, calendarEnd)) {
            Toast.makeText(this, Settings.getLocal(LabelKeys.the_visit_should_be_in_the_same_day, "the visit should be in the same day"), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(PurplevisitsClientsResponse.Data item) {
        // setText fires the text watcher, which shows the card again, so the card is hidden only
        // afterwards; reversing the two lines would leave the list open.
        selectedClient = item;
        clientText.setText(item.getName());
        cardView.setVisibility(View.GONE);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every change and rebuilds the matches from scratch using a case-insensitive
            // substring test; for example "an" matches "Mango", and an empty field matches every
            // client.
            tempClients = new ArrayList<>();
            cardView.setVisibility(View.VISIBLE);

            if (clientText.getText() != null) {
                filter = clientText.getText().toString();
            }

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getName().toLowerCase().contains(filter.toLowerCase())) {

                    tempClients.add(items.get(i));
                }
            }
            cardView.setVisibility(View.VISIBLE);
            // A new adapter is created for each keystroke with the filtered list, and onClick
            // serves as its callback.
            clientsAdapter = new ClientsAdapter(ViewVisit.this, tempClients, ViewVisit.this::onClick);
            recyclerView.setAdapter(clientsAdapter);
        }
    };

    @Override
    public int getContentLayout() {
        return R.layout.activity_view_visit;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }
}
