/*
 * Fetches game results off the UI thread and hands them to the screen that started the load. The
 * constructor stores the request data and creates its own ResultsManager. doInBackground builds
 * the base URL from Settings, asks the manager for the results of gameId and keeps the answer in a
 * field. onPostExecute runs on the UI thread after that and passes the field on only when the
 * activity is a ResultMultiActivity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.GameMultiActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.ResultMultiActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ResultsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;

public class ResultMultiDataLoader extends AsyncTask<Void, Void, Void> {
    ResultsManager resultsManager;
    Activity activity;
    ResultsResponse resultsResponse;
    ResultsRequest resultsRequest;
    String email, token, gameId;

    public ResultMultiDataLoader(Activity activity, String email, String token, String gameId, ResultsRequest resultsRequest) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.gameId = gameId;
        this.resultsRequest = resultsRequest;
        resultsManager = new ResultsManager();
    }

    @Override
    protected Void doInBackground(Void... params) {
        String url = Settings.getUrlHeader(activity);
        // The reply is kept as the manager returns it, null included, and is forwarded without a
        // check.
        resultsResponse = resultsManager.getGameResults(activity.getApplicationContext(), url, gameId, email, token, resultsRequest);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // For a GameMultiActivity, or any other activity type, the response is dropped and no
        // callback runs.
        if (activity instanceof ResultMultiActivity) {
            ((ResultMultiActivity)activity).onFinishDataLoading(resultsResponse);
        } else if (activity instanceof GameMultiActivity) {
        }


    }
}
