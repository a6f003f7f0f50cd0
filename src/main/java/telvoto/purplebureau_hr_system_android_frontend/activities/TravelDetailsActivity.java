/*
 * Shows one travel record passed in the launching intent under "travel". onCreate formats its
 * dates, fills the detail fields and, when the network is up, starts a status request.
 * onGetStatusFinished stores the received statuses behind a placeholder entry and calls
 * makeRequest, which asks for one page of travel statuses for this travel's id. onFinished merges
 * each page into days, rebuilds the adapter and stretches the list to its full height. The
 * load-more listener steps page up to total_pages, and the location icon sends the stored
 * coordinates to a map app through a geo URI.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TravelDaysDetailsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.TravelStatusDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.TravelStatusesDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClassResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusesModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class TravelDetailsActivity extends AppCompatActivity {
    /**
     * Accumulates status rows across pages; it is cleared when page 1 arrives and appended to for
     * later pages.
     */
    List<TravelStatuses> days;
    String url;
    /**
     * Status choices handed to each adapter; onGetStatusFinished sets it with a placeholder at
     * index 0, and it is null until then.
     */
    List<TravelStatusClass> status;
    RelativeLayout header;
    TextView txt_header, txt_country, txt_country_value, txt_travel_date, txt_travel_date_value, txt_return_date, txt_return_date_value,
            txt_purpose_of_travel, txt_purpose_of_travel_value, txt_residence_city, txt_residence_city_value, txt_residence_location,
            txt_residence_address, txt_residence_address_value, txt_next_destination, txt_next_destination_value;
    ImageView txt_residence_location_value;
    RecyclerView rv_status;
    LoadMoreListView list_status;
    Calendar calFrom, calTo;
    TravelClassResponse.Datum travel;
    Locale locale;
    /**
     * page is the last page requested and total_pages the count reported with the data; load-more
     * stops once page reaches total_pages.
     */
    private int page = 1, total_pages = 1;


    /**
     * Gives the list a fixed height equal to all its rows. Each row is built by the adapter,
     * reusing the previous row view, and measured with an unspecified spec; the sum gets one
     * divider height per gap. For example three rows of 40 px with 2 px dividers give 120 + 2 × 2
     * = 124 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;  // pre-condition

        int totalHeight = 0;
        View view = null;
        // UNSPECIFIED mode lets each row report its natural size instead of one bounded by the
        // list's current width.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                // Only the first view gets wrap-content layout params before measuring; later
                // iterations pass this same view back to getView as the convertView.
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();

        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_details);

        // A stored language id of 4 selects Arabic for the displayed dates; every other value
        // selects English.
        if (Settings.getIntFromPreference(this, "lang_id") == 4) {
            locale = new Locale("ar");
        } else {
            locale = new Locale("en");
        }
        // initViews must run first, because it creates calFrom and calTo and reads url, which the
        // block below uses.
        initViews();

        travel = getIntent().getParcelableExtra("travel");
        if (travel != null) {
            // Any exception in this block, such as an unparsable date, leaves the later fields
            // blank and skips the status request.
            try {
                String date = travel.getDateFrom();
                // Dates arrive as year-month-day and are parsed with an English locale, then
                // reformatted with the display locale as weekday, month, day and year.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
                Date dateFrom = sdf.parse(date);

                calFrom.setTime(dateFrom);
                sdf = new SimpleDateFormat("EEE MMM dd, yyyy", locale);
                date = sdf.format(dateFrom);
                txt_travel_date_value.setText(date);
                date = travel.getDateTo();
                sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
                Date dateTo = sdf.parse(date);

                calTo.setTime(dateTo);
                sdf = new SimpleDateFormat("EEE MMM dd, yyyy", locale);
                date = sdf.format(dateTo);
                txt_return_date_value.setText(date);


                // Country, purpose and next destination are set only when present, so otherwise
                // the layout's own text stays; city and address are set directly.
                if (travel.getDefCountry() != null)
                    txt_country_value.setText(travel.getDefCountry().getName());
                if (travel.getDefTravelPurpose() != null)
                    txt_purpose_of_travel_value.setText(travel.getDefTravelPurpose().getName());
                txt_residence_city_value.setText(travel.getResidenceCity());
                txt_residence_address_value.setText(travel.getAddress());
                if (travel.getNextDestination() != null && travel.getNextDestination().getName() != null)
                    txt_next_destination_value.setText(travel.getNextDestination().getName());
                // When offline, a message is shown and no status request is made, so the status
                // list stays empty on this screen.
                if (!Utils.isNetworkAvailable(this)) {
                    Toast.makeText(this, Settings.getLocal("travel", LabelKeys.travel_check_internet, getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
                } else {
                    // The status list must come before the paged day request, because
                    // onGetStatusFinished is what calls makeRequest.
                    new TravelStatusDataLoader(this, url).execute();

                }

            } catch (Exception e) {
                e.printStackTrace();

            }


        }

    }

    private void initViews() {
        header = (RelativeLayout) findViewById(R.id.relativeLayout);
        txt_header = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        txt_country = findViewById(R.id.txt_country);
        txt_country_value = findViewById(R.id.txt_country_value);
        txt_travel_date = findViewById(R.id.txt_travel_date);
        txt_travel_date_value = findViewById(R.id.txt_travel_date_value);
        txt_return_date = findViewById(R.id.txt_return_date);
        txt_return_date_value = findViewById(R.id.txt_return_date_value);
        txt_purpose_of_travel = findViewById(R.id.txt_purpose_of_travel);
        txt_purpose_of_travel_value = findViewById(R.id.txt_purpose_of_travel_value);
        txt_residence_city = findViewById(R.id.txt_residence_city);
        txt_residence_city_value = findViewById(R.id.txt_residence_city_value);
        txt_residence_location = findViewById(R.id.txt_residence_location);
        txt_residence_location_value = findViewById(R.id.txt_residence_location_value);
        txt_residence_address = findViewById(R.id.txt_residence_address);
        txt_residence_address_value = findViewById(R.id.txt_residence_address_value);
        txt_next_destination = findViewById(R.id.txt_next_destination);
        txt_next_destination_value = findViewById(R.id.txt_next_destination_value);
        // url is read here, before any loader is created in onCreate or by the load-more listener.
        url = Settings.getUrlHeader(this);
        list_status = (LoadMoreListView) findViewById(R.id.rv_status);
        days = new ArrayList<>();
        list_status.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with total_pages 3, scrolling from page 1 requests pages 2 and 3; at
                // page 3 the listener only ends the loading indicator.
                if (page < total_pages) {
                    page++;
                    makeRequest();
                } else {
                    list_status.onLoadMoreComplete();
                }
            }
        });

        // These are created before onCreate parses the dates, which call setTime on them.
        calFrom = Calendar.getInstance();
        calTo = Calendar.getInstance();
        txt_residence_location_value.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any failure while opening the map, such as travel being null or no app
                        // handling the intent, is printed and ignored.
                        try {
                            driveMe(travel.getPosLat(), travel.getPosLng(), travel.getAddress());

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }
        );

        txt_header.setText(Settings.getLocal("travel", LabelKeys.travel_Travel_details,"Travel Details"));
        txt_country.setText(Settings.getLocal("travel", LabelKeys.travel_country,"Country"));
        txt_travel_date.setText(Settings.getLocal("travel", LabelKeys.travel_travel_date,"Travel Date"));
        txt_return_date.setText(Settings.getLocal("travel", LabelKeys.travel_return_date,"Return Date"));
        txt_purpose_of_travel.setText(Settings.getLocal("travel", LabelKeys.travel_purpose_of_travel,"Purpose Of Travel"));
        txt_residence_city.setText(Settings.getLocal("travel", LabelKeys.travel_residence_city,"Residence City"));
        txt_residence_location.setText(Settings.getLocal("travel", LabelKeys.travel_residence_location,"Residence Location"));
        txt_residence_address.setText(Settings.getLocal("travel", LabelKeys.travel_residence_address,"Residence Address"));
        txt_next_destination.setText(Settings.getLocal("travel", LabelKeys.travel_next_destination,"Next Destination"));
        changeColor();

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

    void makeRequest() {
        // Uses travel.getId(), so travel must already be set; page is sent as text.
        new TravelStatusesDataLoader(this, url, travel.getId(), page + "").execute();
    }

    public void onFinished(TravelStatusesModel mModel) {
        // A null model or an empty page changes nothing here, so the rows and page counters stay
        // as they were.
        if (mModel != null && mModel.getData().size() > 0) {

            try {
                list_status.onLoadMoreComplete();

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String count;
                count = mModel.getMeta().getPagination().getTotal_pages();
                // If the pagination is missing or not a number, total_pages keeps its previous
                // value; at the start that is 1, so no further pages are requested.
                total_pages = Integer.parseInt(count);

            } catch (Exception e) {
                e.printStackTrace();

            }
            // Page 1 replaces the rows so a fresh load doesn't duplicate them; later pages append.
            if (page <= 1)
                days.clear();


            days.addAll(mModel.getData());
            // A new adapter over the whole accumulated list is set for every page, and then the
            // height is recomputed to fit all rows.
            TravelDaysDetailsAdapter travelDaysDetailsAdapter = new TravelDaysDetailsAdapter(this, days, status, travel, 0);
            list_status.setAdapter(travelDaysDetailsAdapter);
            setListViewHeightBasedOnChildren(list_status);
        }
    }

    public void onGetStatusFinished(List<TravelStatusClass> body) {

        if (body != null && body.size() != 0) {
            // A placeholder with id "0" and a localized Status label is inserted at index 0 of the
            // received list, so the received statuses move to index 1 onward.
            TravelStatusClass t = new TravelStatusClass();
            t.setName(Settings.getLocal("status", "Status"));
            t.setId("0");
            body.add(0, t);
            // status is assigned before makeRequest so that the adapter built in onFinished
            // receives it. A null or empty body stops here, and no day rows are requested.
            status = body;
            makeRequest();
        }
    }

    private void driveMe(String posLatitude, String posLongitude, String place) {
        // Builds geo:lat,lng?q=<encoded lat,lng(place)>&z=12, which centres the map at zoom level
        // 12 and labels the point with place. For example latitude 1.5, longitude 2.5 and place
        // Hotel give the query 1.5,2.5(Hotel) before encoding.
        String geo = "geo:" + posLatitude + "," + posLongitude;
        String query = posLatitude + "," + posLongitude + "(" + place + ")";
        // Encoding escapes the commas, parentheses and any spaces in place so they don't break the
        // query part of the URI.
        String encodedQuery = Uri.encode(query);
        String uriString = geo + "?q=" + encodedQuery + "&z=12";
        Uri uri = Uri.parse(uriString);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(mapIntent);

    }


}
