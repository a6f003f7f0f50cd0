/*
 * Loads HR officer data in the background and hands it to the HR information screen. The
 * constructor stores the credentials, a system name and an HR id. doInBackground builds the URL
 * from Settings, then fetches the categories for the system name and the employee details for the
 * HR id, one after the other. onPostExecute delivers both responses together in a single
 * onFinishDataLoading call.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.HRInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.HrOfficerManager;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeeDetailsResponse;

public class HrOfficerDataLoader extends AsyncTask<Void, Void, Void> {

    CategoriesResponse categoriesResponse;
    EmployeeDetailsResponse employeeDetailsResponse;
    String email, token, system_name, hrId;
    HrOfficerManager manager;
    HRInformationActivity activity;

    public HrOfficerDataLoader(HRInformationActivity activity, String email, String token, String system_name, String id) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.system_name = system_name;
        hrId = id;
        manager = new HrOfficerManager();
    }

    @Override
    protected Void doInBackground(Void... params) {

        String url = Settings.getUrlHeader(activity);
        // The two calls run one after the other on the same worker thread, so the callback waits
        // for both and the load takes their combined time.
        categoriesResponse = manager.getHrOfficer(activity.getApplicationContext(), url, email, token, system_name);
        // The id given to the constructor is used only here, to fetch the officer's employee
        // details.
        employeeDetailsResponse = manager.getEmpDetails(activity.getApplicationContext(), url, email, token, hrId);

        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Both results arrive in one call, so the activity never sees one without the other.
        activity.onFinishDataLoading(categoriesResponse, employeeDetailsResponse);

    }
}
