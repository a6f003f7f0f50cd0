/*
 * Loads one page of the country list for the travel screens, optionally narrowed by a query
 * string, and reports it through an OnDataCaptureListener. doInBackground gets the URL prefix from
 * Settings and calls TravelManger.getCountriesList with page and querystring. onPostExecute runs
 * on the UI thread and forwards the data only when the activity is a NewTravelActivity and a
 * response arrived.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewTravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnDataCaptureListener;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass;

public class TravelCountryDataLoader extends AsyncTask<Void, Void, Void> {
    TravelManger requestManager;
    Activity activity;
    CountryClass response;
    private OnDataCaptureListener<CountryClass.Datum> listener;
    private String page;
    String querystring;

    public TravelCountryDataLoader(Activity activity,
                                   String page,
                                   String querystring,
                                   OnDataCaptureListener<CountryClass.Datum> listener) {
        this.activity = activity;
        this.page = page;
        this.querystring = querystring;
        this.listener = listener;
        requestManager = new TravelManger();
    }

    @Override
    protected Void doInBackground(Void... params) {
        String url = Settings.getUrlHeader(activity);
        response = requestManager.getCountriesList(activity.getApplicationContext(), url, page, querystring);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A TravelActivity, or any other activity type, gets no callback.
        if (activity instanceof TravelActivity) {

        } else if (activity instanceof NewTravelActivity) {
            // With a null response nothing is delivered and the listener is not called, so a
            // caller cannot count on one callback for every request.
            if (response != null) {
                // The total page count arrives as a string in the response metadata and is parsed
                // here, so "7" becomes 7. A non-numeric or null value makes parseInt throw
                // NumberFormatException on the UI thread.
                listener.onDataCapture(this.response.getData(), Integer.parseInt(response.getMeta().getPagination().getTotal_pages()));
            }
        }


    }
}
