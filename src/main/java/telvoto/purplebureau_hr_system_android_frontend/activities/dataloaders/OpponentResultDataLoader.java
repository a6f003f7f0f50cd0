/*
 * Retrieves the opponent's result for one multiplayer game and delivers it to ResultMultiActivity.
 * doInBackground gets the URL header from Settings and calls ResultsManager.getOpponentResult with
 * the game id, email and token. onPostExecute runs on the UI thread and passes oppResultResponse
 * to activity.onFinishOpponentDataLoading.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.ResultMultiActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ResultsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;

public class OpponentResultDataLoader extends AsyncTask<Void, Void, Void> {
    String email;
    String token;
    String gameId;
    ResultsResponse oppResultResponse;
    ResultsManager resultsManager;
    ResultMultiActivity activity;


    public OpponentResultDataLoader(ResultMultiActivity activity, String email, String token, String gameId) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.gameId = gameId;
        this.resultsManager = new ResultsManager();
    }

    @Override
    protected Void doInBackground(Void... params) {
        String urlHeader = Settings.getUrlHeader(activity);
        // gameId is passed before the credentials, unlike the constructor, which takes email and
        // token first.
        oppResultResponse = resultsManager.getOpponentResult(activity.getApplicationContext(), urlHeader, gameId, email, token);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.onFinishOpponentDataLoading(oppResultResponse);
    }

}
