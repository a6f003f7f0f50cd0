/*
 * Submits a new travel request in the background and reports the retrofit response to
 * NewTravelActivity. A progress dialog appears as soon as the loader is constructed, so
 * construction has to happen on the UI thread. doInBackground sends travelClass to the
 * caller-given URL through TravelManger.addTravel. onPostExecute dismisses the dialog before
 * calling the activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.NewTravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.models.NewTravelClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClass;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

import retrofit2.Response;

public class NewTravelDataLoader extends AsyncTask<Void, Void, Void> {
    /**
     * Holds the whole retrofit Response, so the activity gets the HTTP status and body together
     * instead of only a parsed model.
     */
    Response<TravelClass> response;
    TravelManger requestManager;
    NewTravelActivity activity;
    String url;
    NewTravelClass travelClass;
    private AppProgressDialog dialog;
    String id;

    public NewTravelDataLoader(NewTravelActivity activity, String url, NewTravelClass travelClass) {
        this.activity = activity;
        this.url = url;
        this.travelClass = travelClass;
        dialog = AppProgressDialog.show(activity, null, null, false, false);
        requestManager = new TravelManger();
    }

    @Override
    protected Void doInBackground(Void... params) {
        response = requestManager.addTravel(activity.getApplicationContext(), url, travelClass);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Any exception from dismiss is swallowed, so activity.onCreate below is still reached.
        try {
            dialog.dismiss();
        } catch (Exception e) {

        }
        // Passes the response to the activity's onCreate overload that takes a Response, not the
        // lifecycle onCreate(Bundle).
        activity.onCreate(response);
    }
}
