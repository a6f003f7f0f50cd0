/*
 * Runs FcmManager.getSubCount off the main thread, using the given URL and the user id stored in
 * preferences, then returns the response to the activity that started the task. The result reaches
 * only the four main screen types checked in onPostExecute; any other Activity gets nothing.
 */
package telvoto.purplebureau_hr_system_android_frontend.fcm;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.MagnomMainActivity.MainMagnomActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainPurpleTreePage.MainPurpleTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainTreePage.MainTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.managers.FcmManager;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;

public class GCMSendTokenDataLoader extends AsyncTask<Void, Void, Void> {

    String token, email;
    FcmManager manager;
    FcmTokenRequest request;
    FcmTokenResponse response;
    String url;
    Activity activity;

    /**
     * The activity is held for the whole task and serves both as the preference context and as the
     * callback target.
     */
    public GCMSendTokenDataLoader(Activity activity, String url) {
        super();
        this.activity = activity;
        this.request = request;
        this.url = url;
        manager = new FcmManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        token = Settings.getFromPreference(activity, "authentication");
        email = Settings.getFromPreference(activity, "email");
        String id = Settings.getFromPreference(activity, "id");
        // The response is kept in a field because doInBackground returns Void; onPostExecute reads
        // it on the main thread.
        response = manager.getSubCount(activity, url, id);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Checked in order with instanceof, and each branch calls that activity's own
        // onFinishLoading.
        if (activity instanceof MainBlueActivity) {
            ((MainBlueActivity) activity).onFinishLoading(response);
        } else if (activity instanceof MainTreeActivity) {
            ((MainTreeActivity) activity).onFinishLoading(response);
        } else if (activity instanceof MainPurpleTreeActivity) {
            ((MainPurpleTreeActivity) activity).onFinishLoading(response);
        } else if (activity instanceof MainMagnomActivity) {
            ((MainMagnomActivity) activity).onFinishLoading(response);
        }
    }
}
