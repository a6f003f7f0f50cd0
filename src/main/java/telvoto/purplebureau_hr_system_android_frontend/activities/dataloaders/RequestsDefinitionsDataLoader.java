/*
 * Obtains a retrofit Call for the request types from RequestsDefinitionsManager off the UI thread
 * and passes that Call to CreateRequestsActivity. Unlike the other loaders, the activity receives
 * the Call object itself, not a parsed result. The activity is also handed to the manager directly
 * as the Context.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.activities.CreateRequestsActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.RequestsDefinitionsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.RequestDefinitions;

import retrofit2.Call;

public class RequestsDefinitionsDataLoader extends AsyncTask<Void, Void, Void> {
    CreateRequestsActivity activity;
    RequestsDefinitionsManager manager;
    String url;
    Call<ArrayList<RequestDefinitions>> arrayListCall;

    public RequestsDefinitionsDataLoader(CreateRequestsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        this.manager = new RequestsDefinitionsManager();
    }


    @Override
    protected Void doInBackground(Void... params) {
        arrayListCall = manager.getRequestTypes(activity, url);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Skips the callback when the constructor received a null activity.
        if (activity != null)

            activity.onFinishDataLoading(arrayListCall);

    }
}
