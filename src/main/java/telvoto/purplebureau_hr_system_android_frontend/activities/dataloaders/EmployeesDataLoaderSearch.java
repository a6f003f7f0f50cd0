/*
 * Loads one page of employees in the background and returns it to whichever search UI started the
 * load. The constructor stores the page number, the subordinates value and the filter text, along
 * with the calling fragment and a context. doInBackground takes the URL prefix from Settings and
 * calls getEmployeesInformation. onPostExecute checks the fragment's type and calls
 * onFinishEmployeeLoading on a SearchFragment, a SearchMultipleChoiceFragment or an
 * EmployeeSelectionDialog.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.EmployeeSelectionDialog;
import telvoto.purplebureau_hr_system_android_frontend.fragments.SearchFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.SearchMultipleChoiceFragment;
import telvoto.purplebureau_hr_system_android_frontend.managers.EmployeesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class EmployeesDataLoaderSearch extends AsyncTask<Void, Void, Void> {

    EmployeesResponse response;
    Context activity;
    EmployeesManager manager;
    String email, token;
    String subordinates, filter;
    Fragment fragment;
    private final String pageNum;

    /**
     * The activity parameter is a plain Context; it is used both for the Settings lookup and for
     * getApplicationContext.
     */
    public EmployeesDataLoaderSearch(Fragment fragment, Context activity, String email, String token, String pageNum,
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
        // The page, subordinates and filter strings go to the manager unchanged, in that order.
        response = manager.getEmployeesInformation(activity.getApplicationContext(), url, pageNum, subordinates, filter);

        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // The checks run in order and stop at the first match. A null fragment or any other type
        // matches none of them, so the response is dropped with no callback.
        if (fragment instanceof SearchFragment) {
            ((SearchFragment) fragment).onFinishEmployeeLoading(response);
        } else if (fragment instanceof SearchMultipleChoiceFragment) {
            ((SearchMultipleChoiceFragment) fragment).onFinishEmployeeLoading(response);
        } else if (fragment instanceof EmployeeSelectionDialog) {
            ((EmployeeSelectionDialog) fragment).onFinishEmployeeLoading(response);
        }
    }
}
