/*
 * Lets the employee pick a client from a searchable list, then either open a map toward that
 * client or start a visit there. Clients come from viewModel.getClients, the text watcher filters
 * them by name, and tapping one stores it in `selectedClient` and writes its name into the search
 * box. Both buttons go ahead only while the box still holds that client's name, then check
 * location permission, asking with DRIVE_CODE or START_CODE so onRequestPermissionsResult can
 * rerun the same action. Starting a visit sends employee id, client id and coordinates; a success
 * opens EndVisitActivity with the returned visit and finishes this activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter.ClientsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TrackGPS;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse.Data;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VisitViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class NewVisitFragment extends BaseFragment<VisitViewModel> implements ClientsAdapter.OnClickListener {
    /**
     * Request codes passed to the permission request. onRequestPermissionsResult uses them to retry the
     * matching action.
     */
    static final Integer DRIVE_CODE = 1;
    static final Integer START_CODE = 2;
    /**
     * Created in onCreateView but attached to the list only when the clients observer runs.
     */
    LinearLayoutManager layoutManager;
    @BindView(purple.purplebureau_hr_system_android_frontend.R.id.edit_Search)
    TextInputEditText editSearch;
    @BindView(R.id.list_AllClients)
    RecyclerView recyclerView;
    @BindView(R.id.edit_Email_text_input_layout)
    TextInputLayout inputLayout;
    @BindView(R.id.drive_me)
    Button drive_me;
    @BindView(R.id.btn_start_visit)
    Button start_visit;

    Unbinder unbinder;
    ClientsAdapter clientsAdapter;
    String filter = "";
    /**
     * `items` holds the full client list from the last response; `tempClients` holds the subset
     * matching the search text.
     */
    ArrayList<Data> items = new ArrayList<Data>();
    ArrayList<Data> tempClients = new ArrayList<Data>();
    /**
     * Set only by onClick, so it stays null until a client row is tapped.
     */
    Data selectedClient = null;
    private TrackGPS gps;
    /**
     * Last location fix; both stay 0.0 until a fix is read.
     */
    Double latitude = 0.0, longitude = 0.0;
    String empId = "";


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The filtered list is rebuilt from the full list on every edit, not narrowed from the
            // previous result.
            tempClients = new ArrayList<>();
            recyclerView.setVisibility(View.VISIBLE);
            if (editSearch.getText() != null)
                filter = editSearch.getText().toString();

            // case-insensitive filter of the clients by name
            for (int i = 0; i < items.size(); i++) {
                // Case-insensitive substring match; for example, the filter "ac" keeps both "Acme"
                // and "Black".
                if (items.get(i).getName().toLowerCase().contains(filter.toLowerCase()))
                    tempClients.add(items.get(i));
            }
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is made for each edit, with this fragment as the click listener.
            clientsAdapter = new ClientsAdapter(getContext(), tempClients, NewVisitFragment.this);
            recyclerView.setAdapter(clientsAdapter);
        }
    };

    /**
     * When the response or its data is null, a toast is shown and `items` keeps its previous list
     * (empty at first), which is still shown.
     */
    Observer<PurplevisitsClientsResponse> observer = response -> {
        if (response != null && response.getData() != null)
            items = response.getData();
        else
            Toast.makeText(getActivity(), Settings.getLocal("visit", LabelKeys.visit_no_data, "No Data"), Toast.LENGTH_SHORT).show();
        clientsAdapter = new ClientsAdapter(getContext(), items, NewVisitFragment.this);
        recyclerView.setAdapter(clientsAdapter);
        recyclerView.setLayoutManager(layoutManager);
    };


    Observer<OpenVisitResponse> observerStartVisit = response -> {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getContext(), EndVisitActivity.class);
        // Passes the opened visit to EndVisitActivity under VISIT_OBJECT; finishing the activity
        // keeps Back from returning to this form.
        bundle.putSerializable(IntentKeys.VISIT_OBJECT, response.getOpenVisitDataResponse());
        intent.putExtras(bundle);
        getContext().startActivity(intent);
        getActivity().finish();
    };

    Observer<Throwable> errorStartObserver = e -> {
        // The error view's retry sends startVisit again with the same client and the stored
        // coordinates.
        ErrorView.show(getActivity(), getView(), e, () -> viewModel.startVisit(empId, selectedClient.getId(), latitude, longitude));
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_visit_new, container, false);
        // mirror the layout for Arabic
        if (Localization.getLanguage(getContext()).equalsIgnoreCase("ar"))
            view.setRotationY(180);
        // Binding has to come before the lines below, which use the bound buttons, layout and
        // search field.
        unbinder = ButterKnife.bind(this, view);
        start_visit.setText(Settings.getLocal("visit", LabelKeys.visit_start_visit, "Start Visit"));
        drive_me.setText(Settings.getLocal("visit", LabelKeys.visit_drive_me, "Drive me"));
        empId = Settings.getEmployeeId();
        inputLayout.setHint(Settings.getLocal("visit", LabelKeys.visit_add_client_name, "Add Client Name"));
        // Until the clients response arrives, `items` is empty, so typing shows an empty list.
        editSearch.addTextChangedListener(textWatcher);

        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        // The result goes to `observer`, which settingObservers registers.
        viewModel.getClients();

        drive_me.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {
                onClickDriveMe();
            }
        });

        start_visit.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {
                onClickStartVisit();
            }
        });

        return view;
    }

    @Override
    protected void settingObservers() {
        super.settingObservers();
        // The clients, start-visit and start-error streams are observed on this fragment's
        // lifecycle.
        viewModel.getClientsResponseMutableLiveData().observe(this, observer);
        viewModel.getStartVisitResponseMutableLiveData().observe(this, observerStartVisit);
        viewModel.getStartErrorMutableLiveData().observe(this, errorStartObserver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the action that asked for location permission, once it is granted.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
            return;
        // A denied or empty result has already returned above, so only a granted permission reruns
        // the matching action.
        if (requestCode == DRIVE_CODE)
            onClickDriveMe();
        else if (requestCode == START_CODE)
            onClickStartVisit();
    }

    public void onClickDriveMe() {
        // The box must still equal the selected name, ignoring case, so editing it after a pick
        // cancels the choice; picking "Acme" and then deleting to "Acm" shows the "Select a
        // Client" error.
        if (selectedClient == null || !selectedClient.getName().equalsIgnoreCase(editSearch.getText().toString())) {
            ErrorView.show(view.findViewById(R.id.drive_me), Settings.getLocal("visit", LabelKeys.visit_select_client, "Select a Client"), null);
            return;
        }
        // Permission is requested only when both fine and coarse location are denied, and the
        // request asks for fine location alone.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, DRIVE_CODE);
            return;
        }
        gps = new TrackGPS(getActivity());
        if (gps.canGetLocation()) {
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
        } else {
            // This branch does not return, so the map opens with the previously stored
            // coordinates, 0.0 at first.
            gps.showSettingsAlert(false);
        }
        // open a map app from the current position to the client's position
        String geoUri = "geo:" + latitude + "," + longitude;
        // Example: a fix of 24.7, 46.6 and a client at 24.8, 46.7 gives
        // geo:24.7,46.6?q=24.8%2C46.7&z=12, with Uri.encode escaping the comma in the query.
        Uri gmmIntentUri = Uri.parse(geoUri + "?q=" + Uri.encode(selectedClient.getPos_lat() + "," + selectedClient.getPos_lng()) + "&z=12");
        startActivity(new Intent(android.content.Intent.ACTION_VIEW, gmmIntentUri));

    }


    public void onClickStartVisit() {
        if (selectedClient == null || !selectedClient.getName().equalsIgnoreCase(editSearch.getText().toString())) {
            ErrorView.show(view.findViewById(R.id.btn_start_visit), Settings.getLocal("visit", LabelKeys.visit_select_client, "Select a Client"), null);
            return;
        }

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, START_CODE);
            return;
        }

        gps = new TrackGPS(getActivity());
        if (gps.canGetLocation()) {
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
        } else {
            gps.showSettingsAlert(false);
            // Without a fix no visit is started, so startVisit is never sent without a location
            // reading.
            return;
        }
        if (selectedClient == null)
            return;
        // The outcome comes back through observerStartVisit on success or errorStartObserver on
        // failure.
        viewModel.startVisit(empId, selectedClient.getId(), latitude, longitude);
    }

    @Override
    public void onClick(Data item) {
        // The order matters: setText fires the text watcher, which makes the list visible again,
        // so hiding it must come last.
        selectedClient = item;
        editSearch.setText(item.getName());
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public VisitViewModel getBaseViewModel() {
        // Scoped to this fragment, unlike the activity-scoped view model of the history list.
        viewModel = ViewModelProviders.of(this).get(VisitViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // The base error callback shows only a "try again" toast; retries of a failed start go
        // through errorStartObserver instead.
        return () -> {
            Toast.makeText(getActivity(), Settings.getLocal("visit", LabelKeys.visit_try_again, "try again"), Toast.LENGTH_SHORT).show();
        };
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }
}
