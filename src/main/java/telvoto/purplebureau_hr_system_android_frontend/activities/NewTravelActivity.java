/*
 * Screen for creating a travel record or, when a "travel" extra arrives in the launching Intent,
 * editing that record. The user picks travel and return dates into calFrom and calTo, chooses
 * country, purpose and next destination through a paged search dialog, types city and address, and
 * may pick a map location whose coordinates land in latLng. On save, newTravelClass checks the
 * form and packs these values into a NewTravelClass, which is handed to NewTravelDataLoader or
 * EditTravelDataLoader. The response handlers onCreate(Response) and onEdit close the screen on
 * success or show the server's first "base" error. Dates are shown in UtilDate's format and sent
 * as year-month-day strings.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.rtchagas.pingplacepicker.PingPlacePicker;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.CountrySpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.FragmentSpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.SpinnerSearchFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.EditTravelDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.NewTravelDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.TravelCountryDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.TravelNewDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.custom.SearchableSpinner;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.LocationUtils;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass;
import telvoto.purplebureau_hr_system_android_frontend.models.NewTravelClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClassResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelingTravelTime;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.OnSelectedItemInterface;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements OnSelectedItemInterface, but picks from the search dialogs come in through the
 * listeners set in the three handleSearchDailog methods.
 */
public class NewTravelActivity extends AppCompatActivity implements OnSelectedItemInterface {
    /**
     * View holder for rows in the search dialogs; it caches the name TextView so a recycled row
     * skips findViewById.
     */
    static class ClientHolder {
        TextView name;
    }

    /**
     * Country picked in the country search dialog. Its id goes into the request only when this is
     * non-null, and in edit mode it stays null until the user picks again.
     */
    private CountryClass.Datum obj_country;
    /**
     * Purpose picked in the purpose dialog; set the same way as obj_country and sent only when
     * non-null.
     */
    private CountryClass.Datum obj_purpose;
    /**
     * Next destination picked in the next destination dialog; optional in the request.
     */
    private CountryClass.Datum obj_Next_destination;
    /**
     * Shared by all three search dialogs; each open replaces it, and the data request lambdas read
     * this field when they run.
     */
    private SpinnerSearchFragment<CountryClass.Datum> spinnerSearchFragment;
    List<CountryClass.Datum> CountriesList;
    TextView txt_from, txt_from_value, txt_to, txt_to_value, txt_purpose_of_travel, txt_residence_city,
            txt_residence_location, txt_next_destination, txt_residence_address_value, txt_residence_location_value,
            txt_header;
    EditText txt_residence_city_value;
    Button btn_save;
    TextView spin_next_destination_value, spin_purpose_of_travel_value, spin_countries;
    RelativeLayout header;
    ImageView img_residence_location_value;
    String url;
    TravelManger travelManger;
    CountrySpinnerAdapter countryAdapter;
    private LocationUtils locationUtils;
    /**
     * Chosen travel and return dates, compared when the date pickers change and again before
     * saving.
     */
    Calendar calFrom, calTo;
    /**
     * One request code shared by both place pickers, so onActivityResult handles their results in
     * one branch.
     */
    int PLACE_PICKER_REQUEST = 1;
    /**
     * Record being edited; non-null switches the save button and back button into edit behavior.
     */
    TravelClassResponse.Datum travel;
    SearchableSpinner searchableSpinner;
    /**
     * Coordinates from the last place picker result; stays null until a pick succeeds, and is then
     * sent with the request.
     */
    LatLng latLng;
    /**
     * Locale picked from the stored language id; the date formats below that take it do not shape
     * what is shown or sent.
     */
    Locale locale;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_travel);

        // Created before any listener can fire, because onActivityResult uses it to turn
        // coordinates into an address line.
        locationUtils = new LocationUtils();

        // Maps the "lang_id" preference to a locale: 4 to Arabic, 1 to English, 3 to German, 2 to
        // French, and any other value to English.
        if (Settings.getIntFromPreference(this, "lang_id") == 4)
            locale = new Locale("ar");
        else if (Settings.getIntFromPreference(this, "lang_id") == 1)
            locale = new Locale("en");
        else if (Settings.getIntFromPreference(this, "lang_id") == 3)
            locale = Locale.GERMAN;
        else if (Settings.getIntFromPreference(this, "lang_id") == 2)
            locale = Locale.FRENCH;
        else
            locale = new Locale("en");

        // Must run before the listeners below, since it assigns every view field they use and sets
        // calFrom and calTo to now.
        initViews();
        url = Settings.getUrlHeader(this);
        Utils.isNetworkAvailable(this);
        // A non-null travel means the screen was opened to edit, so the button updates that record
        // instead of creating one.
        btn_save.setOnClickListener(view -> {
            //check if edit master or save master
            if (travel != null) {
                edit();
            } else {
                Save();
            }
        });

        txt_from_value.setOnClickListener(view -> {
            DatePickerDialog dp = new DatePickerDialog(NewTravelActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    // set(year, month, day) keeps the time-of-day fields calFrom already holds;
                    // only the date changes.
                    calFrom.set(i, i1, i2);
                    UtilDate utilDate = new UtilDate();
                    DateFormat dateFormat = utilDate.getDateFormat();
                    String formatted = dateFormat.format(calFrom.getTime());
                    txt_from_value.setText(formatted);
                    // keep the return date from falling before the travel date
                    if (calFrom.compareTo(calTo) >= 1) {
                        txt_to_value.setText(formatted);
                        calTo.set(i, i1, i2);
                    }
                }
            }, calFrom.get(Calendar.YEAR), calFrom.get(Calendar.MONTH), calFrom.get(Calendar.DAY_OF_MONTH));
            dp.show();

        });
        txt_to_value.setOnClickListener(view -> {
            DatePickerDialog dp = new DatePickerDialog(NewTravelActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    // The return picker does not move the travel date; a return before the travel
                    // date is caught when saving.
                    calTo.set(i, i1, i2);
                    UtilDate utilDate = new UtilDate();
                    DateFormat dateFormat = utilDate.getDateFormat();
                    String formatted = dateFormat.format(calTo.getTime());
                    txt_to_value.setText(formatted);

                }
            }, calTo.get(Calendar.YEAR), calTo.get(Calendar.MONTH), calTo.get(Calendar.DAY_OF_MONTH));
            dp.show();

        });

        img_residence_location_value.setOnClickListener(view -> {
            FNPlacePicker();
        });
        txt_residence_location_value.setOnClickListener(view -> {
            FNPlacePicker();
        });
        // The label opens the older PlacePicker, while the icon and value text use
        // PingPlacePicker; onActivityResult reads whichever one answered.
        txt_residence_location.setOnClickListener(view -> {
            try {
                PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                Intent intent = builder.build(NewTravelActivity.this);
                startActivityForResult(intent, PLACE_PICKER_REQUEST);
                // The icon stays disabled while the picker is open and is turned back on in
                // onActivityResult or when launching fails.
                img_residence_location_value.setEnabled(false);
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
                img_residence_location_value.setEnabled(true);

            } catch (Exception e) {
                img_residence_location_value.setEnabled(true);
                e.printStackTrace();
            }
        });


        //edit
        travel = getIntent().getParcelableExtra("travel");
        // Edit mode replaces the header and the defaults from initViews with the record's values.
        // Only the shown texts are filled in, so obj_country, obj_purpose and obj_Next_destination
        // stay null.
        if (travel != null) {
            txt_header.setText(Settings.getLocal("travel", LabelKeys.travel_edit_travel, "Edit Travel"));
            try {
                //date from
                String date_string = travel.getDateFrom();
                SimpleDateFormat sqlFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
                Date date = sqlFormat.parse(date_string);
                // Takes the parser's own Calendar, which parse has just set to the stored date, so
                // the pickers and the date check start from the record's date.
                calFrom = sqlFormat.getCalendar();
                SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd, yyyy", locale);
                UtilDate utilDate = new UtilDate();
                DateFormat dateFormat = utilDate.getDateFormat();
                String formatted = dateFormat.format(date);
                txt_from_value.setText(formatted);

                //date to
                String date_string_to = travel.getDateTo();
                SimpleDateFormat sqlFormat_to = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
                Date date_to = sqlFormat_to.parse(date_string_to);
                // A separate formatter gives calTo its own Calendar; reusing sqlFormat would make
                // calFrom and calTo the same object.
                calTo = sqlFormat_to.getCalendar();
                SimpleDateFormat format_to = new SimpleDateFormat("EEE MMM dd, yyyy", locale);
                UtilDate utilDate_to = new UtilDate();
                DateFormat dateFormat_to = utilDate_to.getDateFormat();
                String formatted_to = dateFormat_to.format(date_to);
                txt_to_value.setText(formatted_to);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (travel.getNextDestination() != null) {
                spin_next_destination_value.setText(travel.getNextDestination().getName());
            }

            if (travel.getDefTravelPurpose() != null) {
                spin_purpose_of_travel_value.setText(travel.getDefTravelPurpose().getName());
            }

            if (travel.getDefCountry() != null) {

                spin_countries.setText(travel.getDefCountry().getName());
            }
            if (travel.getResidenceCity() != null) {
                txt_residence_city_value.setText(travel.getResidenceCity());
            }
            if (travel.getAddress() != null) {
                txt_residence_address_value.setText(travel.getAddress());
            }

        }
    }

    /**
     * Opens PingPlacePicker with the app's Android and Maps keys from resources. Any failure to
     * build the intent shows a toast instead of opening the picker.
     */
    private void FNPlacePicker() {
        PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();

        builder.setAndroidApiKey(getString(R.string.key_google_apis_android))
                .setMapsApiKey(getString(R.string.key_google_apis_maps));

        try {
            Intent intent = builder.build(this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);

        } catch (Exception e) {
            Toast.makeText(this, Settings.getLocal("travel", LabelKeys.travel_google_play_services_not_available, "Google Play Services is not Available"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Binds every view field, sets click handlers for the three search dialogs, starts both dates
     * at today, and sets localized labels with English fallbacks.
     */
    void initViews() {
        header = findViewById(R.id.relativeLayout2);
        txt_header = findViewById(R.id.txt_header);
        txt_from = findViewById(R.id.txt_from);
        txt_from_value = findViewById(R.id.txt_from_value);
        txt_to = findViewById(R.id.txt_to);
        txt_to_value = findViewById(R.id.txt_to_value);
        txt_purpose_of_travel = findViewById(R.id.txt_purpose_of_travel);
        spin_purpose_of_travel_value = findViewById(R.id.spin_purpose_of_travel_value);

        spin_purpose_of_travel_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSearchDailogForPurposeOfTravel();
            }
        });
        txt_residence_city_value = findViewById(R.id.txt_residence_city_value);
        txt_residence_location = findViewById(R.id.txt_residence_location);

        img_residence_location_value = findViewById(R.id.img_residence_location_value);
        txt_residence_location_value = findViewById(R.id.txt_residence_location_value);
        txt_residence_address_value = findViewById(R.id.txt_residence_address_value);
        txt_next_destination = findViewById(R.id.txt_next_destination);
        spin_next_destination_value = findViewById(R.id.spin_next_destination_value);

        spin_next_destination_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSearchDailogForNextDestination();
            }
        });

        searchableSpinner = findViewById(R.id.spinner);
        CountriesList = new ArrayList<>();

        btn_save = findViewById(R.id.btn_save);
        spin_countries = findViewById(R.id.spin_countries);
        // As a hint, this text does not count as a selection; newTravelClass checks the real text,
        // which is empty until a pick or edit-mode prefill.
        spin_countries.setHint(Settings.getLocal("travel", LabelKeys.travel_all_countries, "All Countries"));

        spin_countries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSearchDailogForCountries();

            }
        });
        // Both calendars start at the current instant, time of day included, matching the dates
        // written into the two fields just below.
        calFrom = Calendar.getInstance();
        calTo = Calendar.getInstance();

        UtilDate utilDate = new UtilDate();
        DateFormat dateFormat = utilDate.getDateFormat();
        String nowformatted = dateFormat.format(Calendar.getInstance().getTime());
        txt_to_value.setText(nowformatted);
        txt_from_value.setText(nowformatted);

        txt_header.setText(Settings.getLocal("travel", LabelKeys.travel_new_travel, "New Travel"));
        txt_from.setText(Settings.getLocal("travel", LabelKeys.travel_travel_date, "Travel date"));
        txt_to.setText(Settings.getLocal("travel", LabelKeys.travel_return_date, "Return date"));
        txt_purpose_of_travel.setText(Settings.getLocal("travel", LabelKeys.travel_purpose_of_travel, "Purpose of travel"));
        txt_residence_city_value.setHint(Settings.getLocal("travel", LabelKeys.travel_residence_city, "Residence City"));
        txt_residence_location.setText(Settings.getLocal("travel", LabelKeys.travel_residence_location, "Residence location"));
        txt_residence_address_value.setHint(Settings.getLocal("travel", LabelKeys.travel_residence_address, "Residence Address"));
        txt_next_destination.setText(Settings.getLocal("travel", LabelKeys.travel_next_destination, "Next destination"));
        btn_save.setText(Settings.getLocal("travel", LabelKeys.travel_save, "Save"));

        changeColor();
    }

    /**
     * Applies the header colors from UtilColor; any exception is printed and the layout keeps its
     * default colors.
     */
    void changeColor() {

        try {
            header.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    ///////////save new
    public void Save() {
        // Without a network, shows a dialog whose retry button calls Save again, which checks the
        // network once more.
        if (!Utils.isNetworkAvailable(this)) {
            ErrorView.showInternetErrorDialog(this,
                    new ErrorCallBack() {
                        @Override
                        public void onClickTryAgain() {
                            Save();
                        }
                    });
        } else {
            // Blocks the save only when the travel date is after the return date; equal dates
            // pass.
            if (!(calFrom.compareTo(calTo) < 1)) {
                ErrorView.show(header, Settings.getLocal("travel", LabelKeys.travel_return_date_must_after_travel_date, "The return date should be after travel date"), null);
                return;
            }
            // A null result means a required field was missing and newTravelClass has already
            // shown the message.
            if (newTravelClass() != null) {
                NewTravelDataLoader loader = new NewTravelDataLoader(this, url, newTravelClass());
                loader.execute();
            }
        }
    }

    ///////////edit
    public void edit() {
        // Checks required fields first, then the date order, before it decides whether to warn.
        if (newTravelClass() != null) {
            if (!(calFrom.compareTo(calTo) < 1)) {
                ErrorView.show(header, Settings.getLocal("travel", LabelKeys.travel_return_date_must_after_travel_date, "The return date should be after travel date"), null);
                return;
            }

            NewTravelClass travelClass = newTravelClass();
            // Compares the year-month-day strings that would be sent with those the record was
            // loaded with. If neither date changed, the update goes out at once; otherwise the
            // user must confirm first.
            if (travelClass.getTravelingTravelTime().getDateFrom().equals(travel.getDateFrom()) && travelClass.getTravelingTravelTime().getDateTo().equals(travel.getDateTo())) {
                EditTravelDataLoader loader = new EditTravelDataLoader(this, url, newTravelClass(), String.valueOf(travel.getId()));
                loader.execute();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(Settings.getLocal("travel", LabelKeys.travel_be_carefully_changing_travel_date_or_return_date_will_remove_all_status_of_days, "Be carefully changing travel date or return date will remove all status of days"))
                        .setPositiveButton(Settings.getLocal("travel", LabelKeys.travel_ok, "Ok"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Builds the request again when the dialog is confirmed, so it
                                // reflects the form as it is at that moment.
                                EditTravelDataLoader loader = new EditTravelDataLoader(NewTravelActivity.this, url, newTravelClass(), String.valueOf(travel.getId()));
                                loader.execute();
                            }
                        })
                        .setNegativeButton(Settings.getLocal("travel", LabelKeys.travel_cancel, "Cancel"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    //save
    public void onCreate(Response<TravelClass> response) {
        if (response != null && response.code() >= 200 && response.code() < 400) {
            finish();

        } else {
            try {
                JSONObject errors = new JSONObject(response.errorBody().string());
                if (errors.has("base")) {
                    ErrorView.show(header, errors.getJSONArray("base").get(0).toString(), null);
                    return;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null, after showing a message, when the country or purpose text is empty. The check
     * is on the shown text, not on obj_country or obj_purpose.
     */
    public NewTravelClass newTravelClass() {

        // In edit mode this text comes from the record, so the check passes even when no country
        // was picked in this session.
        if (spin_countries.getText().toString().trim().isEmpty()) {
            ErrorView.show(header, Settings.getLocal("travel", LabelKeys.travel_must_select_country, "Please, Select a County"), null);
            return null;
        }

        if (spin_purpose_of_travel_value.getText().toString().trim().isEmpty()) {
            ErrorView.show(header, Settings.getLocal("travel", LabelKeys.travel_must_select_purpose_of_travel, "Please, Select a Purpose"), null);
            return null;
        }

        NewTravelClass travelClass = new NewTravelClass();
        TravelingTravelTime travelingTravelTime = new TravelingTravelTime();

        if (obj_country != null) {
            travelingTravelTime.setDefCountryId(obj_country.getId());
        }
        try {
            // Parses the shown text back to a Date with the same UtilDate format used to display
            // it, then formats it as year-month-day for the request.
            String date = txt_from_value.getText().toString();
            SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd, yyyy", locale);
            UtilDate utilDate = new UtilDate();
            DateFormat dateFormat = utilDate.getDateFormat();
            Date formatted = dateFormat.parse(date);
            String formatted_from = new SimpleDateFormat("yyy-MM-dd", new Locale("en")).format(formatted);
            travelingTravelTime.setDateFrom(formatted_from);

            String date_to = txt_to_value.getText().toString();
            SimpleDateFormat format_to = new SimpleDateFormat("EEE MMM dd, yyyy", locale);
            UtilDate utilDate_to = new UtilDate();
            DateFormat dateFormat_to = utilDate_to.getDateFormat();
            Date formatted_to = dateFormat_to.parse(date_to);
            String formatted_to_save = new SimpleDateFormat("yyy-MM-dd", new Locale("en")).format(formatted_to);
            travelingTravelTime.setDateTo(formatted_to_save);
            // Employee id comes from Settings as text and is converted here; a non-numeric value
            // would throw NumberFormatException, which the ParseException catch below does not
            // handle.
            travelingTravelTime.setEmployeeId(Integer.valueOf(Settings.getEmployeeId()));

            if (obj_purpose != null) {
                travelingTravelTime.setDefTravelPurposeId(obj_purpose.getId());
            }
            travelingTravelTime.setResidenceCity(txt_residence_city_value.getText().toString());
            travelingTravelTime.setAddress(txt_residence_address_value.getText().toString());

            if (latLng != null) {
                travelingTravelTime.setPosLat(latLng.latitude);
                travelingTravelTime.setPosLng(latLng.longitude);
            }

            if (obj_Next_destination != null) {
                travelingTravelTime.setNextDestinationId(obj_Next_destination.getId());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        travelClass.setTravelingTravelTime(travelingTravelTime);
        return travelClass;
    }

    //edit
    public void onEdit(Response<TravelClass> response) {
        if (response != null && response.isSuccessful()) {
            Toast.makeText(this, Settings.getLocal("travel", LabelKeys.travel_saved, "Saved"), Toast.LENGTH_LONG).show();
            finish();
        } else {
            try {
                try {
                    JSONObject errors = new JSONObject(response.errorBody().string());
                    if (errors.has("base")) {
                        ErrorView.show(header, errors.getJSONArray("base").get(0).toString(), null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    @Override
    public void onBackPressed() {
        if (travel != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(Settings.getLocal("travel", LabelKeys.travel_are_you_sure_you_want_to_leave_this_without_saving, "Are you sure you want to leave this page without saving?"))
                    .setPositiveButton(Settings.getLocal("travel", LabelKeys.travel_yes, "YES"), (dialog, id) -> finish())
                    .setNegativeButton(Settings.getLocal("travel", LabelKeys.travel_no, "NO"), (dialog, id) -> {
                    });
            AlertDialog dialog = builder.create();
            dialog.show();

        } else {
            finish();
        }

    }

    /**
     * Opens the country search dialog. Each page or search request starts a
     * TravelCountryDataLoader that gets the fragment to fill; a pick stores the item in
     * obj_country and shows its name.
     */
    private void handleSearchDailogForCountries() {

        spinnerSearchFragment = new SpinnerSearchFragment<>();
        spinnerSearchFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        spinnerSearchFragment.setRequesDatatListener((page, searchKey) -> {
            // Passes the current spinnerSearchFragment field, read when the request fires, so
            // results go to the dialog opened most recently.
            TravelCountryDataLoader dataLoader = new TravelCountryDataLoader(NewTravelActivity.this, page, searchKey, spinnerSearchFragment);
            dataLoader.execute();
        });
        FragmentSpinnerAdapter<CountryClass.Datum> adapter = new FragmentSpinnerAdapter<>(
                NewTravelActivity.this,
                (position, item, convertView) -> {

                    View view;
                    ClientHolder holder;
                    // Inflates and tags a new row only when there is no recycled view; otherwise
                    // it reuses the holder stored in the tag.
                    if (convertView == null) {
                        view = LayoutInflater.from(NewTravelActivity.this).inflate(R.layout.visit_clients_item, null, false);

                        holder = new ClientHolder();

                        holder.name = view.findViewById(R.id.name);
                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (ClientHolder) view.getTag();
                    }
                    if (item != null) {
                        holder.name.setText(item.getName());
                    }
                    return view;
                });

        spinnerSearchFragment.setAdapter(adapter);
        spinnerSearchFragment.setOnItemSelectedListener(t -> {
            obj_country = t;
            // Skips the label when the item or its name is null, so an empty pick leaves the old
            // text but still replaces obj_country.
            if (obj_country != null && obj_country.getName() != null)
                spin_countries.setText("" + obj_country.getName());
        });
        spinnerSearchFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Same dialog setup as the country search and the same TravelCountryDataLoader, but a pick
     * goes to obj_Next_destination and its label.
     */
    private void handleSearchDailogForNextDestination() {

        spinnerSearchFragment = new SpinnerSearchFragment<>();
        spinnerSearchFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        spinnerSearchFragment.setRequesDatatListener((page, searchKey) -> {
            TravelCountryDataLoader dataLoader = new TravelCountryDataLoader(NewTravelActivity.this, page, searchKey, spinnerSearchFragment);
            dataLoader.execute();
        });
        FragmentSpinnerAdapter<CountryClass.Datum> adapter = new FragmentSpinnerAdapter<>(
                NewTravelActivity.this,
                (position, item, convertView) -> {

                    View view;
                    ClientHolder holder;
                    if (convertView == null) {
                        view = LayoutInflater.from(NewTravelActivity.this).inflate(R.layout.visit_clients_item, null, false);

                        holder = new ClientHolder();

                        holder.name = view.findViewById(R.id.name);
                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (ClientHolder) view.getTag();
                    }
                    if (item != null) {
                        holder.name.setText(item.getName());
                    }
                    return view;
                });

        spinnerSearchFragment.setAdapter(adapter);
        spinnerSearchFragment.setOnItemSelectedListener(t -> {
            obj_Next_destination = t;
            if (obj_Next_destination != null && obj_Next_destination.getName() != null)
                spin_next_destination_value.setText("" + obj_Next_destination.getName());
        });
        spinnerSearchFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Purpose search, loaded through TravelNewDataLoader with the server url; a pick goes to
     * obj_purpose and its label.
     */
    private void handleSearchDailogForPurposeOfTravel() {
        spinnerSearchFragment = new SpinnerSearchFragment<>();
        spinnerSearchFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        spinnerSearchFragment.setRequesDatatListener((page, searchKey) -> {
            TravelNewDataLoader dataLoader = new TravelNewDataLoader(NewTravelActivity.this, url, page,
                    searchKey, spinnerSearchFragment);
            dataLoader.execute();
        });
        FragmentSpinnerAdapter<CountryClass.Datum> adapter = new FragmentSpinnerAdapter<>(
                NewTravelActivity.this,
                (position, item, convertView) -> {

                    View view;
                    ClientHolder holder;
                    if (convertView == null) {
                        view = LayoutInflater.from(NewTravelActivity.this).inflate(R.layout.visit_clients_item, null, false);

                        holder = new ClientHolder();

                        holder.name = view.findViewById(R.id.name);
                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (ClientHolder) view.getTag();
                    }
                    if (item != null) {
                        holder.name.setText(item.getName());
                    }
                    return view;
                });

        spinnerSearchFragment.setAdapter(adapter);
        spinnerSearchFragment.setOnItemSelectedListener(t -> {
            obj_purpose = t;
            if (obj_purpose != null && obj_purpose.getName() != null)
                spin_purpose_of_travel_value.setText("" + obj_purpose.getName());
        });
        spinnerSearchFragment.show(getSupportFragmentManager(), "dialog");

    }

    public void getMoreCountries(String page) {
    }


    @Override
    public void checkSelectedItemInServerList(Object item, boolean isChecked) {

    }

    @Override
    public void selectedItem(Object item) {

    }


    /**
     * Handles both place pickers under one request code and turns the icon back on even when the
     * user cancels.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_PICKER_REQUEST) {
            img_residence_location_value.setEnabled(true);
            if (resultCode == RESULT_OK) {
                Place place = PingPlacePicker.getPlace(data);
                // PingPlacePicker.getPlace returns null for a result it did not produce, and then
                // the result is read as coming from the older PlacePicker.
                latLng = place != null ? place.getLatLng() : PlacePicker.getPlace(this, data).getLatLng();
                txt_residence_location_value.setVisibility(View.VISIBLE);
                // Shows the address line LocationUtils builds from the picked coordinates; the
                // coordinates themselves stay in latLng for the request.
                txt_residence_location_value.setText(locationUtils.getCompleteAddressString(
                        this, latLng.latitude, latLng.longitude));
            }
        }
    }
}
