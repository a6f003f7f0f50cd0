/*
 * Loads a page of employees in the background for the employee actions screen. The constructor
 * stores a fragment, a context, a page, a subordinates value and a filter. doInBackground reads
 * the URL prefix from Settings and calls getEmployeesInformation. onPostExecute passes the
 * response to onFinishEmployeeLoading only when the context passed in is an
 * EmployeeActionsActivity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.employees_actions.EmployeeActionsActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.EmployeesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class EmployeesDataLoaderTwo extends AsyncTask<Void, Void, Void> {

    EmployeesResponse response;
    Context activity;
    EmployeesManager manager;
    String email, token;
    String subordinates, filter;
    Fragment fragment;
    private final String pageNum;

    public EmployeesDataLoaderTwo(Fragment fragment, Context activity, String email, String token, String pageNum,
                                  String subordinates, String filter) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.pageNum = pageNum;
        this.subordinates = subordinates;
        this.filter = filter;
        this.fragment = fragment;
        manager = new EmployeesManager();

    }

    @Override
    protected Void doInBackground(Void... params) {
        String url = Settings.getUrlHeader(activity);
        // Page, subordinates and filter are passed through as the caller gave them, with no checks
        // here.
        response = manager.getEmployeesInformation(activity.getApplicationContext(), url, pageNum, subordinates, filter);

        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // The check uses the Context, not the fragment. Any other context type, or null, skips the
        // callback and the loaded page is discarded.
        if (activity instanceof EmployeeActionsActivity) {
            ((EmployeeActionsActivity) activity).onFinishEmployeeLoading(response);
        }

    }
}
