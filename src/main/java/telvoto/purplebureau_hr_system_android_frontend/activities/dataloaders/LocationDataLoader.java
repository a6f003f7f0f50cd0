/*
 * Fetches the location list for the given email and token on a background thread, then delivers it
 * to the owning LocationActivity on the UI thread. doInBackground reads the URL header from
 * Settings and calls LocationManager.getLocations. onPostExecute then passes the stored list to
 * activity.onFinishDataLoading. The list travels between the two phases in a field, because the
 * task's result type is Void.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.LocationActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.LocationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.LocationResponse;

public class LocationDataLoader extends AsyncTask<Void, Void, Void> {
    LocationActivity activity;
    LocationManager manager;
    String email;
    String token;
    /**
     * Starts as an empty list. doInBackground replaces it with whatever getLocations returns, and
     * that reference is what the activity receives.
     */
    ArrayList<LocationResponse> locationResponses;

    public LocationDataLoader(LocationActivity activity, String email, String token) {

        this.activity = activity;
        this.email = email;
        this.token = token;
        manager = new LocationManager();
        this.locationResponses = new ArrayList<>();
    }


    @Override
    protected Void doInBackground(Void... params) {
        String urlHeader = Settings.getUrlHeader(activity);
        this.locationResponses = manager.getLocations(activity.getApplicationContext(), urlHeader, email, token);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.onFinishDataLoading(locationResponses);
    }

}
