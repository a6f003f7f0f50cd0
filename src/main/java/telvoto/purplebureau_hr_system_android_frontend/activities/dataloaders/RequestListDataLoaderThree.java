/*
 * Loads one page of vacation history on a background thread for VacationHistoryFragment. The
 * Context given to the constructor supplies the application context for
 * VacationRequestsManager.getVacationsHistory. The Requests result is logged and then sent to
 * fragment.onFinish on the UI thread, so a fragment, not an activity, receives it.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import telvoto.purplebureau_hr_system_android_frontend.fragments.VacationHistoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.managers.VacationRequestsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;

public class RequestListDataLoaderThree extends AsyncTask<Void, Void, Void> {
    Requests response;
    VacationRequestsManager vacationRequestManager;
    /**
     * Any Context is accepted, because only its getApplicationContext is used.
     */
    Context activity;
    String url;
    String token;
    String email;
    int page;
    private VacationHistoryFragment fragment;

    public RequestListDataLoaderThree(VacationHistoryFragment fragment,Context activity, String url, String email, String token, int page) {
        this.activity = activity;
        this.url = url;
        this.token = token;
        this.email = email;
        this.page = page;
        this.fragment=fragment;
        this.vacationRequestManager = new VacationRequestsManager();
    }


    @Override
    protected Void doInBackground(Void... params) {
        response = vacationRequestManager.getVacationsHistory(activity.getApplicationContext(), url, email, token, page);

        // Logs whether the returned history page is empty. It reads response.getData() directly,
        // so the manager must return a non-null result with non-null data.
        Log.d("response", "" + response.getData().isEmpty());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        fragment.onFinish(response);
    }
}
