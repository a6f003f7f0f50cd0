/*
 * Fetches one page of the employee's notification list in the background and returns it to
 * MyNotificationActivity. The constructor stores the email, token, employee id and page.
 * doInBackground passes them, with the URL header from Settings, to
 * MyNotificationManager.getNotificationList, and onPostExecute gives the result to
 * activity.onFinishDataLoading.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.MyNotificationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationResponse;

public class MyNotificationDataLoader extends AsyncTask<Void, Void, Void> {
    MyNotificationActivity activity;
    MyNotificationManager manager;
    String email;
    String token;
    MyNotificationResponse response;
    String id, empId, page;
    /**
     * page is a String here, unlike the int page of the vacation request loaders, and is forwarded
     * unchanged.
     */
    public MyNotificationDataLoader(MyNotificationActivity activity, String email, String token, String empId, String page) {
        this.activity = activity;
        this.email=email;
        this.token=token;
        this.empId=empId;
        this.page=page;
        manager=new MyNotificationManager();
    }


    @Override
    protected Void doInBackground(Void... params) {
        String urlHeader = Settings.getUrlHeader(activity);
        response=manager.getNotificationList(activity.getApplicationContext(),urlHeader,email,token, empId,page);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Does not call super.onPostExecute. The base AsyncTask implementation is empty, so the
        // callback is the only work done here.
        activity.onFinishDataLoading(response);
    }

}
