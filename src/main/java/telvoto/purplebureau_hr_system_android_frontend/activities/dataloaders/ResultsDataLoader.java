/*
 * Loads the results of one game in the background while a blocking progress dialog is on screen,
 * then delivers them to a ResultActivity. The dialog is shown in the constructor, so the loader
 * must be built on the UI thread with a live activity, and it stays up until onPostExecute
 * dismisses it. The network call goes through ResultsManager with the URL prefix from Settings,
 * gameId, the user's email and token, and the request body.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.ResultActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ResultsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class ResultsDataLoader extends AsyncTask<Void, Void, Void> {
    ResultsManager resultsManager;
    ResultActivity activity;
    ResultsResponse resultsResponse;
    ResultsRequest resultsRequest;
    String email, token, gameId;
    private AppProgressDialog dialog;

    public ResultsDataLoader(ResultActivity activity, String email, String token, String gameId, ResultsRequest resultsRequest) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.gameId = gameId;
        this.resultsRequest = resultsRequest;
        resultsManager = new ResultsManager();

        dialog = AppProgressDialog.show(activity, null, null, false, false);
    }

    @Override
    protected Void doInBackground(Void... params) {
        String url = Settings.getUrlHeader(activity);
        resultsResponse = resultsManager.getGameResults(activity.getApplicationContext(), url, gameId, email, token, resultsRequest);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            // Any exception from dismissing is swallowed, so the onFinishDataLoading call below is
            // still reached even if the dialog can no longer be closed.
            dialog.dismiss();
        } catch (Exception ignored) {}
        // The response is passed on as doInBackground stored it, and it can be null if the manager
        // returned null.
        activity.onFinishDataLoading(resultsResponse);
    }
}
