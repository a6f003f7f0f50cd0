/*
 * Lets a manager pick a vacation type and then see the vacation balances of their subordinates for
 * the current year. Creating the screen starts a request for the type definitions. When that
 * succeeds, the progress view is swapped for the content, the spinner is filled, and a selection
 * listener is attached. Each selection resets the paging counters and requests page one of the
 * balance list for that type. A successful reply replaces the list's adapter. All network work
 * goes through ManagerBoardManager as Retrofit calls, with the base URL read once from Settings.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.GraphManagerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.RequestsTypeAdapter;
import telvoto.purplebureau_hr_system_android_frontend.managers.ManagerBoardManager;
import telvoto.purplebureau_hr_system_android_frontend.models.GraphVacationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.RequestDefinitions;
import telvoto.purplebureau_hr_system_android_frontend.models.SubOrdinateGraphList;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagerBoardActivity extends AppCompatActivity {


    /**
     * main_progress stays visible until the type list arrives, and then main_rel takes its place.
     */
    RelativeLayout maintop, main_rel, main_progress;
    TextView txt_header;
    ListView list_vacationmanager;
    FrameLayout layout;
    ManagerBoardManager manager;
    String url, vacId;
    /**
     * Created empty in onCreate; the list shown comes from each response, not from this field.
     */
    ArrayList<SubOrdinateGraphList> subordinateVacationResponse;
    TextView txt_type, txt_year, txt_type_arrow;
    Spinner spn_type;
    AlertDialog ad1;
    JSONObject object;
    GraphManagerAdapter graphManagerAdapter;
    /**
     * Page number sent with each balance request; it is set back to 1 whenever the type changes,
     * so a new type always starts at the first page.
     */
    int pageNum = 1;
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Both counters start at their defaults; pnum is reset together with pageNum on each
     * selection.
     */
    int selected1 = -1;
    int pnum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_board);


        maintop = findViewById(R.id.maintop);
        txt_type = findViewById(R.id.txt_type);
        txt_type_arrow = findViewById(R.id.txt_type_arrow);
        txt_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        list_vacationmanager = findViewById(R.id.list_vacationmanager);
        main_progress = findViewById(R.id.main_progress);
        main_rel = findViewById(R.id.main_rel);


        // The header is added before any adapter is set, which ListView requires on older platform
        // versions. It then stays as the first row of every adapter set later.
        View header = (View) getLayoutInflater().inflate(R.layout.graphnew_list_header, null);
        list_vacationmanager.addHeaderView(header);

        spn_type = findViewById(R.id.spn_type);

        manager = new ManagerBoardManager();
        // Base URL shared by both requests; it is read once here, so a change in Settings takes
        // effect only when the screen is created again.
        url = Settings.getUrlHeader(this);

        // Starts the asynchronous chain that fills the spinner; the balance list stays empty until
        // that reply arrives and a type is selected.
        getVacationTypes();

        subordinateVacationResponse = new ArrayList<>();

        txt_year = findViewById(R.id.txt_year);
        // Shows the same year that getSubVacation sends, both read from the device calendar.
        txt_year.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        putLanguageLabels();
        changeColor();
    }

    private void putLanguageLabels() {
        // Uses the two-argument getLocal form: a label key with an English fallback.
        txt_header.setText(
                Settings.getLocal("vacation_manager_board", "Vacation Manager Board"));
        txt_type.setText(
                Settings.getLocal("vacation_type", "Vacation Type"));
    }

    private void getVacationTypes() {

        // Retrofit runs the callback on the main thread, so the views can be changed directly
        // inside it.
        manager.getVacationDefinitions(this, url).enqueue(new Callback<ArrayList<RequestDefinitions>>() {
            @Override
            public void onResponse(Call<ArrayList<RequestDefinitions>> call, final Response<ArrayList<RequestDefinitions>> response) {
                if (response.isSuccessful()) {

                    // Only a successful reply swaps the progress view for the content; on an error
                    // status or a failure nothing changes, and the progress view stays visible.
                    main_progress.setVisibility(View.GONE);
                    main_rel.setVisibility(View.VISIBLE);
                    RequestsTypeAdapter requestsTypeAdapter = new RequestsTypeAdapter(ManagerBoardActivity.this, response.body());
                    spn_type.setAdapter(requestsTypeAdapter);
                    // The spinner reports its first selection once it is laid out, so the first
                    // type's balances load without the user touching it.
                    spn_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            pageNum = 1;
                            pnum = 1;
                            // The selected position indexes the same response list that backs the
                            // spinner's adapter, so position 2 requests balances for the third
                            // definition.
                            getSubVacation(response.body().get(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RequestDefinitions>> call, Throwable t) {

            }
        });
    }


    /**
     * Keeps the chosen type's id in vacId and asks for that type's balances for the current year
     * and page.
     */
    private void getSubVacation(RequestDefinitions body) {
        vacId = body.getId();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        manager.getVacationBalance(ManagerBoardActivity.this, url, year, pageNum, body.getId()).enqueue(new Callback<GraphVacationResponse>() {
            @Override
            public void onResponse(Call<GraphVacationResponse> call, Response<GraphVacationResponse> response) {
                // An error status or empty body returns early, so whatever list was shown before
                // stays on screen.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // Each reply builds a new adapter from its data and replaces the old one, so pages
                // are not added to earlier results.
                graphManagerAdapter = new GraphManagerAdapter(ManagerBoardActivity.this, response.body().getData());
                list_vacationmanager.setAdapter(graphManagerAdapter);
            }

            @Override
            public void onFailure(Call<GraphVacationResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Exceptions from UtilColor are printed and ignored, so the screen opens with its layout
     * colors.
     */
    void changeColor() {
        try {
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
