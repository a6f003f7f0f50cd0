/*
 * Sends a notification request to the server from a background thread. Any Activity works here,
 * because it is used only as a Context. Settings.getUrlHeader reads the URL header from it, and
 * SendNotificationManager.getSentNotification receives its application context along with the
 * request, email and token. The reply is kept in response.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.managers.SendNotificationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationResponse;

public class NotificationAlertDataLoader extends AsyncTask<Void, Void, Void> {
    Activity activity;
    SendNotificationManager manager;
    String email;
    String token;
    SendNotificationRequest request;
    SendNotificationResponse response;

    public NotificationAlertDataLoader(Activity activity, String email, String token, SendNotificationRequest request) {
        this.activity = activity;
        this.email=email;
        this.token=token;
        this.request=request;
        manager=new SendNotificationManager();
    }


    @Override
    protected Void doInBackground(Void... params) {
        String urlHeader = Settings.getUrlHeader(activity);
        // Arguments go in the order request, email, token, matching the manager's signature rather
        // than the constructor's (email, token, request).
        response=manager.getSentNotification(activity.getApplicationContext(),urlHeader,request,email,token);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

    }
}
