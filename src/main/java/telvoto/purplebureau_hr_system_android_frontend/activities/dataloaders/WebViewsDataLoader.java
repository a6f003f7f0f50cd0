package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.managers.CategoriesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesResponse;

/**
 * Runs a background step that calls Settings.getUrlHeader for the MainBlueActivity and keeps
 * nothing from it. onPostExecute does nothing beyond the base call.
 */
public class WebViewsDataLoader extends AsyncTask<Void, Void, Void> {

    CategoriesResponse response;
    MainBlueActivity activity;
    String email, token;
    CategoriesManager manager;

    /**
     * @param activity - Context of the calling MainBlueActivity
     */
    public WebViewsDataLoader(MainBlueActivity activity, String email, String token) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        manager = new CategoriesManager();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The returned URL header is not stored, so this call has effect only through whatever
        // Settings.getUrlHeader does itself.
        Settings.getUrlHeader(activity);

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

    }


}
