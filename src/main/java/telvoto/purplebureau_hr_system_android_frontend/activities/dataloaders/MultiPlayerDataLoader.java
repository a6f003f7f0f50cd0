/*
 * Loads the question set for one multiplayer game on a background thread and hands it to
 * GameChoiceActivity. doInBackground resolves the URL header through Settings and calls
 * MultiGameManager.getGameQuestions with the game id, email and Auth value. The result is held in
 * response until onPostExecute, running on the UI thread, passes it to
 * activity.onFinishDataLoader.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.GameChoiceActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.MultiGameManager;
import telvoto.purplebureau_hr_system_android_frontend.models.MultiGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameRequest;

public class MultiPlayerDataLoader extends AsyncTask<Void, Void, Void> {
    /**
     * Written on the worker thread in doInBackground and read in onPostExecute. AsyncTask makes
     * that write visible to the UI thread.
     */
    MultiGameResponse response;
    MultiGameManager manager;
    String id;
    String email;
    String Auth;
    SingleGameRequest request;
    GameChoiceActivity activity;
    LoadingBarView progressBar;

    public MultiPlayerDataLoader(GameChoiceActivity activity, String id, String email, String Auth) {

        this.email = email;
        this.id = id;
        this.activity = activity;
        this.Auth = Auth;
        manager = new MultiGameManager();
    }


    @Override
    protected Void doInBackground(Void... params) {

        // The activity itself is the Context for Settings, while the manager gets the application
        // context instead of the activity.
        String urlHeader = Settings.getUrlHeader(activity);
        response = manager.getGameQuestions(activity.getApplicationContext(), urlHeader, id, email, Auth);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.onFinishDataLoader(response);

    }
}
