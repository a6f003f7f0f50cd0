/*
 * Lists travel records in an expandable list that reloads when the screen is created, on every
 * resume and on pull-to-refresh, and links to a statistics screen and a new-travel screen.
 * DisplayTravelingList checks connectivity, turns on the refresh indicator and starts a
 * TravelDataLoader with the base URL stored in settings. onFinished takes a JSON response, parses
 * it with Gson into one TravelClassResponse and shows it through a TravelAdapter. The headers and
 * map fields are rebuilt on each response and hold the single group the adapter displays.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TravelAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.TravelDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreExpandableListView;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClassResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class TravelActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Chosen from the "lang_id" preference in onCreate: 1 gives English, 2 French, 3 German and 4
     * Arabic. Any other value falls back to English.
     */
    Locale locale;

    /**
     * Base URL from Settings.getUrlHeader. It is read in onCreate before the first load and passed
     * to every loader.
     */
    String url;
    SwipeRefreshLayout swipeRefreshLayout;

    ArrayList<String> headers;
    Map<String, TravelClassResponse> map;
    LoadMoreExpandableListView rec_travels;
    TextView txt_statistic, txt_header;
    RelativeLayout header;
    Spinner spin_sort_by, spin_countries;
    TravelManger travelManger;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel);
        // Tints the image with a colour resource using SRC_IN, which keeps the image's shape and
        // alpha but replaces its colours.
        ImageView imgView = findViewById(R.id.button);
        int color = ContextCompat.getColor(this, R.color.amadeusblue);
        imgView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Runs before DisplayTravelingList, which needs swipeRefreshLayout to be bound already.
        initViews();

        if (Settings.getIntFromPreference(this, "lang_id") == 4) {
            locale = new Locale("ar");
        } else if (Settings.getIntFromPreference(this, "lang_id") == 1) {
            locale = new Locale("en");
        } else if (Settings.getIntFromPreference(this, "lang_id") == 3) {
            locale = Locale.GERMAN;
        } else if (Settings.getIntFromPreference(this, "lang_id") == 2) {
            locale = Locale.FRENCH;
        } else {
            locale = new Locale("en");
        }
        url = Settings.getUrlHeader(this);
        if (travelManger == null) {
            travelManger = new TravelManger();
        }
        DisplayTravelingList();

    }


    /**
     * onCreate and onResume both call this, and onResume always follows onCreate, so a first
     * launch starts two loads. Pull-to-refresh starts another. The manager is created lazily here
     * as well as in onCreate, so every path finds it.
     */
    public void DisplayTravelingList() {


        if (travelManger == null) {
            travelManger = new TravelManger();
        }
        if (!Utils.isNetworkAvailable(this)) {
            // When offline, the retry callback of the dialog calls this method again, and the
            // refresh spinner is cleared.
            swipeRefreshLayout.setRefreshing(false);
            ErrorView.showInternetErrorDialog(this, () -> DisplayTravelingList());
        } else {
            // The indicator is turned off again at the start of onFinished.
            swipeRefreshLayout.setRefreshing(true);
            TravelDataLoader loader = new TravelDataLoader(TravelActivity.this, url);
            loader.execute();

        }


    }

    void initViews() {
        header = (RelativeLayout) findViewById(R.id.header);
        txt_header = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        txt_statistic = (TextView) findViewById(R.id.txt_statistic);
        txt_statistic.setText(Settings.getLocal("travel", LabelKeys.travel_statistics, "statistics"));
        txt_statistic.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                openStatistic(v);

            }
        });
        spin_countries = (Spinner) findViewById(R.id.spin_countries);
        rec_travels = (LoadMoreExpandableListView) findViewById(R.id.rec_travels);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        FloatingActionButton fab = findViewById(R.id.fab_new_travel);
        // The layout may lack this button, and then no new-travel entry point is wired.
        if (fab != null) {
            fab.setOnClickListener(new PurpleOneClickListener() {
                @Override
                public void onSingleClick(View v) {
                    newTravel();
                }
            });
        }
        txt_header.setText(Settings.getLocal("travel", LabelKeys.travel_travel, "Travel"));
        // Called last, once header and txt_header are bound.
        changeColor();
    }


    void changeColor() {
        try {
            header.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void newTravel() {
        startActivity(new Intent(TravelActivity.this, NewTravelActivity.class));
    }

    /**
     * Handles a loaded response. The refresh indicator is cleared first, so it stops on every
     * outcome. A null object shows a connection error anchored at the header. A non-null object is
     * serialised back to a string and parsed by Gson into a TravelClassResponse. Any exception
     * along the way is printed, and the current list stays as it was.
     */
    public void onFinished(JsonObject jsonObject) {
        swipeRefreshLayout.setRefreshing(false);
        try {
            if (jsonObject != null) {

                map = new HashMap<String, TravelClassResponse>();
                headers = new ArrayList<String>();

                Type objectType = new TypeToken<TravelClassResponse>() {
                }.getType();
                String jsonString = jsonObject.toString();
                TravelClassResponse travelClassResponse = new Gson().fromJson(jsonString, objectType);

                // The whole response goes under one group with an empty header. So headers is
                // [""], map has the single key "", and the adapter shows exactly one group.
                headers.add("");
                map.put("", travelClassResponse);
                TravelAdapter adapter = new TravelAdapter(this, map, headers);
                rec_travels.setAdapter(adapter);

            } else {
                ErrorView.show(header, Settings.getLocal("travel", LabelKeys.travel_check_internet, "Please check your internet connection"), null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void openStatistic(View view) {
        startActivity(new Intent(this, TravelGraphActivity.class));

    }

    /**
     * Exposes the header, the same view that onFinished uses as the anchor for error messages.
     */
    public View getHeaderView() {
        return header;
    }

    @Override
    public void onRefresh() {
        DisplayTravelingList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DisplayTravelingList();
    }


    /**
     * Scrolls to the position after the given one, so passing 0 scrolls to 1.
     */
    public void ScrollToPosition(int position) {
        rec_travels.smoothScrollToPosition(position + 1);

    }
}
