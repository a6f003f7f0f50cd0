/*
 * Shows a form for creating a new CRM client or editing an existing one, and sends it to the
 * server through AddClientPresenter. onCreate reads the START_FOR and ID extras. A non-zero ID
 * triggers a fetch whose result, onClientsByIDLoaded, fills the form, and the same ID later
 * decides between postEditClient and postAddClient. City and client source are picked in
 * searchable dialog fragments fed by onCitiesLoaded and onClientResourcesLoaded, and the location
 * comes back from a place picker in onActivityResult. Save runs validate, then addClient copies
 * the form into the shared request model, and the presenter answers through onAddNewClient or
 * onEditClient, which set RESULT_OK and close the screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.addNewClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.CRM.GetClientResourcesInterface;
import telvoto.purplebureau_hr_system_android_frontend.CRM.GetClientResourcesPresenter;
import telvoto.purplebureau_hr_system_android_frontend.CRM.SearchCRMController;
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.FragmentSpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.SpinnerSearchFragment;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.AddClientCRMModel.City;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.CityResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientSourcesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.GetClientByIDModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.RequestAddClientModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseAddClientModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.Helpers;

public class AddClientCRMActivity extends AppCompatActivity implements AddClientView, GetClientResourcesInterface {
    /**
     * Request code passed to startActivityForResult for the place picker and matched in
     * onActivityResult to recognise its answer.
     */
    int PLACE_PICKER_REQUEST = 1;
    LoadingBarView progressBar;
    FrameLayout progress;
    TextInputEditText nameText;
    TextInputEditText emailText;
    TextInputEditText phoneText;
    TextInputEditText mobileText;
    TextInputEditText noOfEmployeesText;
    TextView citySpinner;
    TextView clientSourceSpinner;
    Button saveBtn;

    LinearLayout locationLinear;
    LinearLayout cityLinear;
    LinearLayout clientSourceLinear;

    TextView txt_header;

    RelativeLayout maintop;

    ImageView img_location_arrow;

    TextView locationTextView;
    private GetClientResourcesPresenter getClientResourcesPresenter;
    String ID;
    String startFor;
    /**
     * Coordinates as strings from a loaded client; they are used only to centre the place picker
     * and are not sent on save, where addClient uses latLng instead.
     */
    private String positionlat;
    private String positionLng;
    private String addressString;
    /**
     * Set only when the place picker returns RESULT_OK; addClient sends coordinates only when this
     * is non-null.
     */
    LatLng latLng;
    /**
     * Zero means no client source was picked in this session, and addClient then leaves the source
     * out of the request.
     */
    private int client_source_ID;
    private int mode;
    private String empId;
    /**
     * Same zero sentinel as client_source_ID: a city loaded for an edited client only fills the
     * label, so its id is sent only if the user picks a city again.
     */
    int cityID;

    private SpinnerSearchFragment<CityResponse.Datum> spinnerSearchFragmentCity;
    /**
     * Created at declaration because it is handed to SearchCRMController at click time, while the
     * city fragment is created on first use.
     */
    private SpinnerSearchFragment<ClientSourcesResponseModel.Datum> spinnerSearchFragmentClientResources =
            new SpinnerSearchFragment<>();

    /**
     * One request object per activity; addClient sets only the fields whose inputs are filled, so
     * a value stored by an earlier press stays in contractorClient until overwritten.
     */
    RequestAddClientModel model = new RequestAddClientModel();
    RequestAddClientModel.ContractorClient contractorClient = new RequestAddClientModel.ContractorClient();
    City city = new City();

    private AddClientPresenter addClientPresenter;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_client_crm);
        empId = Settings.getFromPreference(this, "id");

        txt_header = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        nameText = (TextInputEditText) findViewById(R.id.name_edit_text);
        nameText.setHint(Settings.getLocal("crm",LabelKeys.crm_client_name,"Client Name"));
        emailText = (TextInputEditText) findViewById(R.id.email_edit_text);
        emailText.setHint(Settings.getLocal("crm",LabelKeys.crm_email,"email"));
        phoneText = (TextInputEditText) findViewById(R.id.phone_edit_text);
        phoneText.setHint(Settings.getLocal("crm",LabelKeys.crm_phone,"Phone"));

        mobileText = (TextInputEditText) findViewById(R.id.mobile_edit_text);
        mobileText.setHint(Settings.getLocal("crm",LabelKeys.crm_mobile,"Mobile"));


        locationTextView = (TextView) findViewById(R.id.location_text);
        locationTextView.setText(Settings.getLocal("crm",LabelKeys.crm_location,"Location"));

        noOfEmployeesText = (TextInputEditText) findViewById(R.id.number_empolyee_edit_text);
        noOfEmployeesText.setHint(Settings.getLocal("crm",LabelKeys.crm_no_of_employees,"No of Employees"));


        locationLinear = (LinearLayout) findViewById(R.id.location_linear);
        cityLinear = (LinearLayout) findViewById(R.id.city_linear);
        clientSourceLinear = (LinearLayout) findViewById(R.id.client_source_linear);

        citySpinner = (TextView) findViewById(R.id.city_spinner);
        citySpinner.setHint(Settings.getLocal("crm",LabelKeys.crm_cities,"Cities"));
        clientSourceSpinner = (TextView) findViewById(R.id.client_source_spinner);
        clientSourceSpinner.setHint(Settings.getLocal("crm",LabelKeys.crm_client_sources,"Client sources"));
        saveBtn = (Button) findViewById(R.id.save_btn);

        progressBar = (LoadingBarView) findViewById(R.id.progressBar1);
        progress = (FrameLayout) findViewById(R.id.progress_bar);

        img_location_arrow = (ImageView) findViewById(R.id.img_location_arrow);
        maintop = (RelativeLayout) findViewById(R.id.maintop);

        // Mirror the arrow for right-to-left language
        if (Settings.getIntFromPreference(this, "lang_id") == 4) {
            img_location_arrow.setRotation(180);
        }

        // If the loaded client has stored coordinates, both corners of the bounds are the same
        // point, a zero-size box that centres the picker there. The row is disabled once the
        // picker starts so a second tap cannot launch another; onActivityResult, or either catch
        // block if the launch fails, enables it again.
        locationLinear.setOnClickListener(view -> {
            try {
                PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                if (positionlat != null && positionLng != null) {
                    builder.setLatLngBounds(new LatLngBounds(new LatLng(Double.valueOf(positionlat), Double.valueOf(positionLng)), new LatLng(Double.valueOf(positionlat), Double.valueOf(positionLng))));
                }
                startActivityForResult(builder.build(this), PLACE_PICKER_REQUEST);
                locationLinear.setEnabled(false);
            } catch (GooglePlayServicesRepairableException
                    | GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();

                locationLinear.setEnabled(true);

            } catch (Exception e) {
                locationLinear.setEnabled(true);
                e.printStackTrace();
            }
        });
        citySpinner.setOnClickListener(view ->{


            handleSearchFragementCity();
        });
        // SearchCRMController opens the source search dialog with getClientResourcesPresenter,
        // read at click time after initPresenter has set it; the list arrives in
        // onClientResourcesLoaded. A selection with a name updates the label and stores the id
        // parsed with Integer.valueOf, which throws NumberFormatException for a non-numeric id.
        clientSourceSpinner.setOnClickListener(view -> SearchCRMController
                .handleSearchFragementClientResources(this, getSupportFragmentManager(),
                        getClientResourcesPresenter, spinnerSearchFragmentClientResources,
                        data -> {
                            if (data != null && data.getAttributes().getName() != null) {
                                clientSourceSpinner.setText(data.getAttributes().getName());
                                client_source_ID = Integer.valueOf(data.getId());
                            }
                        }));

        // initPresenter must run before handleOnGetClientByID, which silently skips the fetch
        // while addClientPresenter is null.
        initPresenter();
        Intent intent = getIntent();
        if (intent != null) {
            startFor = intent.getStringExtra("START_FOR");
            // A missing ID extra defaults to 0 and becomes the string "0", which both
            // handleOnGetClientByID and addClient treat as a new client; with no intent ID stays
            // null, with the same effect.
            ID = String.valueOf(intent.getIntExtra("ID", 0));

        }
        handleOnGetClientByID(ID);

        // Only the header, button label and listener differ between modes; whether a save edits or
        // adds is decided in addClient from ID, not from startFor.
        if (startFor != null && startFor.equals("edit_client")) {
            txt_header.setText(Settings.getLocal("crm",LabelKeys.crm_edit_client,"Edit Client"));
            saveBtn.setText(Settings.getLocal("crm",LabelKeys.crm_save,"Save"));
            // Edit mode clears old field errors before validating, so only the failure found on
            // this press is shown.
            saveBtn.setOnClickListener(view -> {
                nameText.setError(null);
                noOfEmployeesText.setError(null);
                emailText.setError(null);
                phoneText.setError(null);
                mobileText.setError(null);
                if (validate()) addClient();

            });

        } else {
            txt_header.setText(Settings.getLocal("crm",LabelKeys.crm_add_client,"Add Client"));
            saveBtn.setText(Settings.getLocal("crm",LabelKeys.crm_add,"Add"));

            saveBtn.setOnClickListener(view -> {
                if (validate()) {
                    addClient();
                    // -1 is Activity.RESULT_OK; it is set right after the request is sent, before
                    // the server answers, and onAddNewClient sets RESULT_OK again on success.
                    setResult(-1, getIntent());

                }
            });

        }
        changecolor();
    }

    @Override
    protected void onDestroy() {
        // The presenter was given this composite in initPresenter; clear cancels the subscriptions
        // it holds, and dispose also makes it cancel any added later.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initPresenter() {
        compositeDisposable = new CompositeDisposable();
        addClientPresenter = new AddClientPresenter(this, compositeDisposable, this);
        getClientResourcesPresenter = new GetClientResourcesPresenter(this, this);
    }

    /**
     * The fragment is built once and reused; each open re-installs its style, request listener,
     * adapter and selection listener before showing it. A search calls
     * addClientPresenter.getCities, whose answer reaches onCitiesLoaded, which feeds the rows back
     * into this fragment.
     */
    private void handleSearchFragementCity() {
        if (spinnerSearchFragmentCity == null) {
            spinnerSearchFragmentCity = new SpinnerSearchFragment<>();
        }
        spinnerSearchFragmentCity.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        // The page number is ignored, so cities are requested by keyword only.
        spinnerSearchFragmentCity.setRequesDatatListener((page, keyWord) -> addClientPresenter.getCities(this, keyWord));

        FragmentSpinnerAdapter<CityResponse.Datum> spinnerNoAdaptter =
                new FragmentSpinnerAdapter<CityResponse.Datum>(this, ((position, data, convertView) -> {
                    // Row recycling: a new row is inflated and its name view cached in a Holder
                    // tag, while a recycled convertView reuses that tag and skips findViewById.
                    Holder mHolder = null;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(this).inflate(R.layout.visit_clients_item, null, false);
                        mHolder = new Holder();
                        mHolder.name = convertView.findViewById(R.id.name);
                        convertView.setTag(mHolder);
                    } else {
                        mHolder = (Holder) convertView.getTag();
                    }
                    if (data != null) {
                        mHolder.name.setText(data.getAttributes().getName());
                    }
                    return convertView;
                }));

        spinnerSearchFragmentCity.setAdapter(spinnerNoAdaptter);
        spinnerSearchFragmentCity.setOnItemSelectedListener(data -> {
            if (data != null && data.getAttributes().getName() != null) {
                citySpinner.setText(data.getAttributes().getName());
                // Integer.parseInt throws NumberFormatException for a non-numeric id; on success
                // cityID becomes non-zero and addClient will send it.
                cityID = Integer.parseInt(data.getId());
            }
        });

        spinnerSearchFragmentCity.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * View holder stored as a row's tag so the name TextView is looked up once per inflated row.
     */
    public static class Holder {
        TextView name;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
     * appearance value must be a colour string such as "#6A1B9A".
     */
    private void changecolor() {
        maintop.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        txt_header.setTextColor(Color.parseColor(Settings.getApperance().getMobileHeaderTextColor()));
        saveBtn.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        saveBtn.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));
    }

    /**
     * Fetches only for a real id: null and "0" mean a new client, and a null presenter means
     * initPresenter has not run yet.
     */
    private void handleOnGetClientByID(String id) {
        if (id != null && addClientPresenter != null && !id.equals("0"))
            addClientPresenter.getClientsByID(this, id);
    }

    /**
     * Treats both null and the text "null" as missing, so a field that comes back as "null" shows
     * as an empty box instead of the word.
     */
    private String validString(String str) {
        return (str == null || str.equals("null")) ? "" : str;
    }

    /**
     * Example: "12" gives true, "0" and "-3" give false, and "abc" or "99999999999", beyond int
     * range, throw NumberFormatException and give false.
     */
    private boolean isPositiveInt(String str) {
        try {
            return Integer.parseInt(str) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The row is re-enabled for any result, including a cancelled picker; only RESULT_OK
        // replaces the address text, addressString and latLng.
        if (requestCode == PLACE_PICKER_REQUEST) {
            locationLinear.setEnabled(true);

            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(this, intent);
                locationTextView.setText(place.getAddress());
                addressString = String.valueOf(place.getAddress());
                latLng = place.getLatLng();
            }
        }
    }

    /**
     * The checks stop at the first failure, so only one check shows its error at a time. The email
     * pattern is tested only after the name is non-empty and at least one of email, phone and
     * mobile is filled in.
     */
    public boolean validate() {
        boolean valid = true;

        // A name made only of spaces passes, since this check does not trim.
        if (nameText.getText().toString().equals("") || nameText.getText().length() < 1) {
            nameText.setError(Settings.getLocal("crm",LabelKeys.crm_Please_enter_name,"Please enter a name"));
            valid = false;


        } else if (emailText.getText().toString().trim().isEmpty()
                && phoneText.getText().toString().trim().isEmpty()
                && mobileText.getText().toString().trim().isEmpty()) {
            // All three fields get the same error because filling any one of them satisfies the
            // rule.
            emailText.setError(Settings.getLocal("crm",LabelKeys.crm_please_enter_one_of_your_email_or_phone_or_mobile,"Please enter one of your E-mail or phone or mobile"));
            phoneText.setError(Settings.getLocal("crm",LabelKeys.crm_please_enter_one_of_your_email_or_phone_or_mobile,"Please enter one of your E-mail or phone or mobile"));
            mobileText.setError(Settings.getLocal("crm",LabelKeys.crm_please_enter_one_of_your_email_or_phone_or_mobile,"Please enter one of your E-mail or phone or mobile"));
            valid = false;

        } else if (!emailText.getText().toString().trim().isEmpty() && !emailText.getText().toString().trim().matches(Helpers.emailPattern)) {
            // An empty email is allowed here when phone or mobile is filled, so the pattern is
            // tested only on non-empty text.
            emailText.setError(Settings.getLocal("crm",LabelKeys.crm_invalid_email_format,"Invalid Email format"));
            valid = false;
        }else if (noOfEmployeesText.getText().toString().trim().isEmpty() || !isPositiveInt(noOfEmployeesText.getText().toString().trim())) {
            noOfEmployeesText.setError(Settings.getLocal("crm",LabelKeys.crm_number_of_employees_must_be_greater_than_0,"Number of employees must be greater than 0"));
            valid = false;

        }

        return valid;
    }

    /**
     * Copies the form into contractorClient: the name is always set, the optional texts only when
     * filled, and city and source only when their ids are non-zero. The ID used for the fetch also
     * picks the call: a non-zero ID edits that client, otherwise a new one is posted, and the
     * answer comes back in onEditClient or onAddNewClient.
     */
    public void addClient() {
        contractorClient.setName(String.valueOf(nameText.getText()));
        if (emailText.getText() != null && !emailText.getText().toString().equals("")) {
            contractorClient.setEmail(String.valueOf(emailText.getText()));
        }

        if (phoneText.getText() != null && !phoneText.getText().toString().equals("")) {
            contractorClient.setPhone(String.valueOf(phoneText.getText()));
        }

        if (mobileText.getText() != null && !mobileText.getText().toString().equals("")) {
            contractorClient.setMobile(String.valueOf(mobileText.getText()));
        }

        if (cityID != 0) {
            contractorClient.setDefCityId(cityID);
        }
        if (noOfEmployeesText.getText() != null && !noOfEmployeesText.getText().toString().equals("")) {
            contractorClient.setNumberOfEmployess(Integer.valueOf(noOfEmployeesText.getText().toString()));
        }
        // latLng exists only after a picker result in this session, so an edited client's
        // coordinates are sent only when a new place was chosen, while addressString is also
        // filled by onClientsByIDLoaded and so the loaded address is sent back.
        if(latLng!= null){
            contractorClient.setPosLat(latLng.latitude);
            contractorClient.setPosLng(latLng.longitude);
        }
        if(addressString != null){
            contractorClient.setAddress(addressString);
        }

        if (client_source_ID != 0) {
            contractorClient.setClientSourceId(client_source_ID);
        }

        model.setContractorClient(contractorClient);

        if (ID != null && !ID.equals("0")) {
           addClientPresenter.postEditClient(this, model, Integer.parseInt(ID));
        } else {
            addClientPresenter.postAddClient(this, model);
        }


    }



    @Override
    public void onBackPressed() {
        // The confirmation appears whenever the button text differs from the add string resource;
        // YES finishes without saving and NO only closes the dialog.
        if (!saveBtn.getText().toString().trim().equals(getString(R.string.add))) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setMessage(Settings.getLocal("crm",LabelKeys.crm_are_you_sure_you_want_to_leave_this_without_saving,"Are you sure you want to leave this page without saving?"));
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,  Settings.getLocal("crm",LabelKeys.crm_yes,"YES"),
                    (dialog, which) -> finish());
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,  Settings.getLocal("crm",LabelKeys.crm_no,"NO"),
                    (dialog, which) -> dialog.dismiss());
            alertDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    //    _______________________  AddClientView _______________________

    @Override
    public void onCitiesLoaded(CityResponse cityResponse) {
       // The fragment exists only after the city dialog has been opened once, so a response
       // arriving before that is dropped; the total page count goes along with the rows for the
       // fragment's paging.
       if(spinnerSearchFragmentCity != null){
           spinnerSearchFragmentCity.onDataCapture(cityResponse.getData(),
                   cityResponse.getMeta().getTotalPages());
       }
    }

    @Override
    public void onClientsByIDLoaded(GetClientByIDModel getClientByIDModel) {
        if (getClientByIDModel == null) return;

        positionLng = getClientByIDModel.getData().getAttributes().getPosLng();
        positionlat = getClientByIDModel.getData().getAttributes().getPosLat();
        addressString = getClientByIDModel.getData().getAttributes().getAddress();

        nameText.setText(validString(getClientByIDModel.getData().getAttributes().getName()));
        emailText.setText(validString(getClientByIDModel.getData().getAttributes().getEmail()));
        phoneText.setText(validString(getClientByIDModel.getData().getAttributes().getPhone()));
        mobileText.setText(validString(getClientByIDModel.getData().getAttributes().getMobile()));
        citySpinner.setText(validString(getClientByIDModel.getData().getAttributes().getCity().getCityName()));
        locationTextView.setText(validString(getClientByIDModel.getData().getAttributes().getAddress()));
        clientSourceSpinner.setText(
                validString(getClientByIDModel.getData().getAttributes().getClientSource().getClientSource()));
        // The employee count may be absent; the field then stays empty, and validate requires it
        // before any save.
        if (getClientByIDModel.getData().getAttributes().getNumberOfEmployees() != null) {
            noOfEmployeesText.setText(
                    String.valueOf(getClientByIDModel.getData().getAttributes().getNumberOfEmployees()));
        }
    }


    @Override
    public void onAddNewClient(ResponseAddClientModel contractorClient) {
        // A null response leaves the screen open with a generic message so the user can try again;
        // otherwise RESULT_OK is returned to the caller before finishing.
        if(contractorClient!=null){
            setResult(Activity.RESULT_OK);
            Toast.makeText(this, Settings.getLocal("crm",LabelKeys.crm_client_has_been_successfully_added,"Client has been successfully added"), Toast.LENGTH_SHORT).show();

            finish();
        }else
            Toast.makeText(this, Settings.getLocal("crm",LabelKeys.crm_something_wrong,"Something wrong"), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onEditClient(ResponseAddClientModel contractorClient) {
        // Same handling as onAddNewClient, with the updated message on success.
        if(contractorClient!=null){
            setResult(Activity.RESULT_OK);
            Toast.makeText(this, Settings.getLocal("crm",LabelKeys.crm_client_has_been_successfully_updated,"Client has been successfully updated"), Toast.LENGTH_SHORT).show();

            finish();
        }else
            Toast.makeText(this, Settings.getLocal("crm",LabelKeys.crm_something_wrong,"Something wrong"), Toast.LENGTH_SHORT).show();

    }



    //_______________________  GetClientResourcesInterface _______________________
    @Override
    public void onClientResourcesLoaded(ClientSourcesResponseModel responseModel) {
        // Hands the page of sources and the total page count to the search fragment opened by
        // SearchCRMController.
        if(spinnerSearchFragmentClientResources != null){
            spinnerSearchFragmentClientResources.onDataCapture(responseModel.getData(),
                    responseModel.getMeta().getTotalPages());
        }
    }

    @Override
    public void hideLoadingAnimation() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String error) {
        // Server errors are shown through ErrorView, anchored on the email field.
        ErrorView.show(emailText,error, null);
    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {
        // Shows the full-screen progress overlay, which hideLoadingAnimation hides again.
        progress.setVisibility(View.VISIBLE);
    }

}
