/*
 * Fetches one employee's details in the background and gives them to the salary details screen.
 * Constructing the loader shows a progress dialog. doInBackground builds the base URL from
 * Settings and calls the manager with the email, token and id. onPostExecute closes the dialog and
 * calls onFinishDataLoading with the response, but only when the activity is a
 * SalaryDetailsActivity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.EmployeeDetailsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeeDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class EmployeeDetailsDataLoader extends AsyncTask<Void, Void, Void> {

    EmployeeDetailsResponse response;
    EmployeeDetailsManager manager;
    String id, email, token;
    Activity activity;
    private AppProgressDialog dialog;

    public EmployeeDetailsDataLoader(Activity activity, String id, String email, String token) {
        this.activity = activity;
        this.id = id;
        this.email = email;
        this.token = token;
        // The dialog appears at construction, before execute is called.
        dialog = AppProgressDialog.show(activity, null, null, false, true);
        manager = new EmployeeDetailsManager();

    }

    @Override
    protected Void doInBackground(Void... params) {

        // The URL prefix is read on the worker thread when the task runs, not when it is
        // constructed.
        String url = Settings.getUrlHeader(activity);
        response = manager.getEmployeeDetails(activity.getApplicationContext(), url, email, token, id);

        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {

        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
        // For any other activity type the dialog is still dismissed, but the response is dropped.
        if (activity instanceof SalaryDetailsActivity) {
            ((SalaryDetailsActivity) activity).onFinishDataLoading(response);
        }
    }
}
