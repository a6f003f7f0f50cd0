/*
 * Lists the status days of one travel, identified by the "travelID" intent extra. When that id is
 * non-zero and the network is up, onCreate starts the status request. onGetStatusFinished stores
 * the statuses behind a placeholder and calls makeRequest, and onFinished merges each returned
 * page into days and shows them. The load-more listener increments page until it reaches
 * total_pages, so later pages go through the same onFinished path.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TravelDaysDetailsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.TravelStatusDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.TravelStatusesDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClassResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusesModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class TravelStatusesActivity extends AppCompatActivity {
    /**
     * Accumulated rows: cleared on page 1 and appended to for later pages.
     */
    public List<TravelStatuses> days;
    RelativeLayout header;
    TextView txt_header;
    List<TravelStatusClass> status;
    int travelID;
    String url;
    LoadMoreListView list_status;
    private int page = 1, total_pages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_statuses);
        url = Settings.getUrlHeader(this);
        header = (RelativeLayout) findViewById(R.id.tool_bar);
        txt_header = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        list_status = (LoadMoreListView) findViewById(R.id.list_status);
        txt_header.setText(Settings.getLocal("travel", LabelKeys.travel_travel_statuses,"Travel Statuses"));
        changeColor();

        days = new ArrayList<>();
        list_status.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (page < total_pages) {
                    page++;
                    makeRequest();
                } else {
                    list_status.onLoadMoreComplete();
                }
            }
        });

        // A missing extra gives 0, which skips every request, so the list stays empty.
        travelID = getIntent().getIntExtra("travelID", 0);

        if (travelID != 0) {
            if (!Utils.isNetworkAvailable(this)) {
                Toast.makeText(this, Settings.getLocal("travel", LabelKeys.travel_check_internet,"Please check your internet connection"), Toast.LENGTH_LONG).show();
            } else {
                new TravelStatusDataLoader(this, url).execute();

            }

        }
    }

    void makeRequest() {
        // Sends travelID and the current page, with page as text; page starts at 1.
        new TravelStatusesDataLoader(this, url, travelID, page + "").execute();
    }

    public void onFinished(TravelStatusesModel mModel) {
        if (mModel != null && mModel.getData().size() > 0) {

            try {
                // Exceptions from ending the load-more indicator are ignored without logging.
                list_status.onLoadMoreComplete();

            } catch (Exception e) {
            }
            try {
                String count;
                count = mModel.getMeta().getPagination().getTotal_pages();
                total_pages = Integer.parseInt(count);

            } catch (Exception e) {
                e.printStackTrace();

            }
            // Page 1 replaces earlier rows; later pages append.
            if (page <= 1)
                days.clear();
            days.addAll(mModel.getData());
            // The adapter is set only when the intent also carries a "travel" parcel; without it,
            // rows accumulate but nothing is shown. Unlike the details screen, the list height is
            // left to the layout, and travelID is passed to the adapter.
            TravelClassResponse.Datum travel = getIntent().getParcelableExtra("travel");
            if (travel != null) {
                TravelDaysDetailsAdapter travelDaysDetailsAdapter = new TravelDaysDetailsAdapter(this, days, status, travel, travelID);
                list_status.setAdapter(travelDaysDetailsAdapter);
            }
        }
    }

    public void onGetStatusFinished(List<TravelStatusClass> body) {

        if (body != null && body.size() != 0) {
            TravelStatusClass t = new TravelStatusClass();
            // A placeholder with id "0" and a localized Status label goes first; the received
            // statuses follow from index 1.
            t.setName(Settings.getLocal("travel", LabelKeys.travel_status,"Status"));
            t.setId("0");
            body.add(0, t);
            // status is assigned before makeRequest so that onFinished hands it to the adapter; a
            // null or empty body ends the flow with no day request.
            status = body;
            makeRequest();
        }
    }


    void changeColor() {
        try {
            // If a colour lookup fails, the error is printed and the layout colours stay.
            header.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


}
