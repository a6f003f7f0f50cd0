/*
 * Shows travel statistics for an employee picked from a searchable spinner. onCreate loads the
 * first page of subordinate employees. onFinishEmployeeLoading fills the spinner, placing an entry
 * with id "0" and the signed-in employee's name first, and registers a selection listener that
 * requests graph data for the chosen entry. onFinished turns the returned JSON array into rows of
 * working days per key, plus their total, for TravelGraphManagerAdapter. getMoreCountries fetches
 * further employee pages for the spinner, and both employee requesters show a retry dialog when
 * offline.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TravelGraphManagerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TravelSubSpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.EmployeesDataLoaderThree;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.TravelGraphDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.custom.SearchableSpinner;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelGraph;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

import org.json.JSONObject;

public class TravelGraphActivity extends AppCompatActivity {

    List<EmployeesResponse.Data> employees;
    /**
     * Sum of working days over all rows of the latest graph response; it is reset at the start of
     * each onFinished.
     */
    int totalDays = 0;
    String url, token;
    RelativeLayout header, main_rel;
    TextView txt_header, txt_employee;
    ListView list_travel_manager;
    private Map<String, TravelGraph> map;
    private ArrayList<String> headers;
    SearchableSpinner spin_employee_name;
    private int page = 1;
    /**
     * Sent as a text flag with every employee request; nothing in this class changes it.
     */
    private String subordinates = "true";
    /**
     * Maps each row label to its working-days text; this is the map the adapter displays.
     */
    Map<String, String> list;
    private int total_pages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_graph);
        header = findViewById(R.id.header);
        txt_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        txt_employee = findViewById(R.id.txt_employee);
        list_travel_manager = findViewById(R.id.list_travel_manager);
        main_rel = findViewById(R.id.main_rel);
        spin_employee_name = findViewById(R.id.spin_employee_name);
        changeColor();
        employees = new ArrayList<>();
        txt_header.setText(Settings.getLocal("statistics", "Statistics"));
        txt_employee.setText(Settings.getLocal("employee", "Employee") + ": ");
        url = Settings.getUrlHeader(this);
        // The token is read once here and reused by every employee request.
        token = UserData.getInstance().user.getAuthentication_token();
        loadData();

    }

    void loadData() {
        if (!Utils.isNetworkAvailable(this)) {
            // When offline, the dialog's retry action calls loadData again, so the request is made
            // only after the user retries.
            ErrorView.showInternetErrorDialog(this, this::loadData);
        } else {
            // Requests employee page page, which stays 1 in this class; later pages go through
            // getMoreCountries.
            new EmployeesDataLoaderThree(null, this, null, token, page + "", subordinates, null).execute();
        }

    }

    /**
     * The body is an array of JSON objects. Each key of each object becomes one row whose value is
     * parsed as a TravelGraph. For example, keys A with 3 days and B with 2 days give rows A=3 and
     * B=2 and a total of 5. A repeated key overwrites its row but is counted in the total twice.
     * An exception part-way clears the rows and shows an error message.
     */
    public void onFinished(JsonArray body) {
        // Reset first so that a new response never adds to the previous total.
        totalDays = 0;
        try {
            if (body != null) {
                map = new HashMap<>();

                headers = new ArrayList<>();
                list = new HashMap<>();
                Gson gson = new Gson();
                for (int i = 0; i < body.size(); i++) {
                    JsonElement element = body.get(i);

                    // Converts through org.json to list the object's keys, then back through Gson
                    // to map each value onto TravelGraph.
                    JSONObject jobject = new JSONObject(String.valueOf(element));
                    for (int index = 0; index < jobject.length(); index++) {
                        String travelTypeKey = jobject.names().getString(index);

                        JsonElement jsonElement1 = new JsonParser().parse(jobject.getJSONObject(travelTypeKey).toString());
                        TravelGraph data = gson.fromJson(jsonElement1, TravelGraph.class);
                        headers.add(travelTypeKey);
                        map.put(travelTypeKey, data);
                        totalDays += data.getWorkingDays().intValue();
                        list.put(travelTypeKey, String.valueOf(data.getWorkingDays()));

                    }
                }
                TravelGraphManagerAdapter adapter = new TravelGraphManagerAdapter(this, list, totalDays);
                list_travel_manager.setAdapter(adapter);

            } else {
                // A null body is treated as a network failure; the previous rows stay on screen.
                ErrorView.show(header, Settings.getLocal("check_internet", getString(R.string.Check_Your_Internet)), null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            totalDays = 0;
            list_travel_manager.setAdapter(null);
            ErrorView.show(header, Settings.getLocal("something_went_wrong", "Something went wrong"), null);
        }
    }

    public void onFinishEmployeeLoading(EmployeesResponse body) {
        if (body != null && body.getDataArrayList().size() > 0) {
            // An empty list means this is the first page: the signed-in employee is prepended with
            // id "0", the adapter is created, and the spinner gets the page count, or 0 when none
            // is given.
            if (employees.size() == 0) {

                EmployeesResponse.Data mData = new EmployeesResponse.Data();
                mData.setFull_name(UserData.getInstance().employee.getFirst_name() + " " + UserData.getInstance().employee.getFamily_name());
                mData.setId("0");
                body.getDataArrayList().add(0, mData);
                employees.addAll(body.getDataArrayList());

                TravelSubSpinnerAdapter adapter = new TravelSubSpinnerAdapter(this, employees);
                spin_employee_name.setAdapter(adapter);
                spin_employee_name.setTitle(Settings.getLocal("employee", "Employee"));
                if (body.getMeta().getPagination().getTotal_pages() != null)
                    spin_employee_name.setTotalPages(Integer.parseInt(body.getMeta().getPagination().getTotal_pages()));
                else
                    spin_employee_name.setTotalPages(0);


            } else {
                // Later pages are appended to the same list, and the spinner is told the load
                // finished along with the page count.
                employees.addAll(body.getDataArrayList());

                spin_employee_name.setLoadMoreComplete(employees, Integer.parseInt(body.getMeta().getPagination().getTotal_pages()));
            }
        }
        // The listener is set again on every employee response, replacing the previous one.
        spin_employee_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The entry with id 0, the prepended signed-in employee, sends an empty employee
                // id; any other id is sent as its decimal text.
                if (spin_employee_name.getSelectedItemId() != 0)
                    new TravelGraphDataLoader(TravelGraphActivity.this, url, spin_employee_name.getSelectedItemId() + "").execute();
                else {
                    new TravelGraphDataLoader(TravelGraphActivity.this, url, "").execute();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Requests the given employee page. When its result reaches onFinishEmployeeLoading, employees
     * is already non-empty, so the rows are appended.
     */
    public void getMoreCountries(String page) {
        if (!Utils.isNetworkAvailable(TravelGraphActivity.this)) {
            ErrorView.showInternetErrorDialog(this, () -> getMoreCountries(page));

        } else {
            new EmployeesDataLoaderThree(null, this, null, token, page, subordinates, null).execute();

        }

    }

    void changeColor() {
        try {
            // If a colour lookup fails, the error is printed and the header keeps its layout
            // colours.
            header.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

}
