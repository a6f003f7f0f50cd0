/*
 * Fetches one page of vacation requests for VacationRequests in the background. The int page,
 * together with the caller-given URL, email and token, goes to
 * VacationRequestsManager.getVacationsRequests. The Requests result is logged and then handed to
 * activity.onFinish on the UI thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;
import android.util.Log;

import telvoto.purplebureau_hr_system_android_frontend.activities.VacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.managers.VacationRequestsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;

public class RequestListDataLoader extends AsyncTask<Void, Void, Void> {
    Requests response;
    VacationRequestsManager vacationRequestManager;
    VacationRequests activity;
    String url;
    String token;
    String email;
    int page;

    public RequestListDataLoader(VacationRequests activity, String url, String email, String token, int page) {
        this.activity = activity;
        this.url = url;
        this.token = token;
        this.email = email;
        this.page = page;
        this.vacationRequestManager = new VacationRequestsManager();
    }


    @Override
    protected Void doInBackground(Void... params) {
        // Here email comes before token, unlike the vacation-transaction and chat calls.
        response = vacationRequestManager.getVacationsRequests(activity.getApplicationContext(), url, email, token, page);

        // Logs under the tag "response" whether the page's data list is empty, for example "true"
        // for a page with no entries. This line dereferences both response and its data, so it
        // expects the manager to return non-null values.
        Log.d("response", "" + response.getData().isEmpty());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.onFinish(response);
    }
}
