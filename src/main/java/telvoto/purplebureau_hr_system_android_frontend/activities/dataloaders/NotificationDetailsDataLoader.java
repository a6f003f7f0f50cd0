/*
 * Loads the details of one notification by id and gives them to NotificationDetailsActivty, with a
 * progress dialog covering the wait. The dialog is shown in the constructor. doInBackground calls
 * MyNotificationDetailsManager.getNotificationDetails with the Settings URL header, email, token
 * and id. onPostExecute dismisses the dialog and then calls activity.onFinishDataLoading with the
 * result.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationDetailsActivty;
import telvoto.purplebureau_hr_system_android_frontend.managers.MyNotificationDetailsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class NotificationDetailsDataLoader extends AsyncTask<Void, Void, Void> {
    MyNotificationDetailsResponse response;
    MyNotificationDetailsManager manager;
    NotificationDetailsActivty activity;
    String id;
    String email;
    String token;
    private AppProgressDialog dialog;

    /**
     * Construction shows the dialog immediately, so the loader must be created on the UI thread
     * and executed afterwards. Only onPostExecute dismisses it.
     */
    public NotificationDetailsDataLoader(NotificationDetailsActivty activity, String email, String token, String id) {
        this.activity = activity;
        this.id=id;
        this.email=email;
        this.token=token;
        this.id=id;
        manager=new MyNotificationDetailsManager();
        dialog = AppProgressDialog.show(activity, null, null, false, false);
    }


    @Override
    protected Void doInBackground(Void... params) {
        String urlHeader = Settings.getUrlHeader(activity);
        response=manager.getNotificationDetails(activity.getApplicationContext(),urlHeader,email,token,id);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

        // A failure in dismiss is ignored, so onFinishDataLoading is still called with the
        // response.
        try {
            dialog.dismiss();
        } catch (Exception ignored) {

        }
        activity.onFinishDataLoading(response);
    }
}
