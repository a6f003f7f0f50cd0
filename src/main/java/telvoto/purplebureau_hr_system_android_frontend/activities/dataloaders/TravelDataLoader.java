/*
 * Fetches the travelling list in the background and passes the resulting Gson JsonObject to
 * TravelActivity.onFinished. Unlike the loaders that read Settings, this one receives the full URL
 * through its constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.JsonObject;

import telvoto.purplebureau_hr_system_android_frontend.activities.TravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;

public class TravelDataLoader extends AsyncTask<Void, Void, Void> {
    TravelManger requestManager;
    Activity activity;
    JsonObject response;
    String url;


    public TravelDataLoader(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        requestManager = new TravelManger();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The application context is what the manager receives, and the reply may be null.
        response = requestManager.getTravellingList(activity.getApplicationContext(), url);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Other activity types get no callback, and the response goes through unchanged.
        if (activity instanceof TravelActivity) {
            ((TravelActivity) activity).onFinished(this.response);
        }


    }
}
