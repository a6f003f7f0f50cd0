/*
 * Loads one page of vacation requests for VacationPendingFragment through the same
 * getVacationsRequests call as RequestListDataLoader. The result goes to the fragment's onFinish
 * on the UI thread instead of an activity, and nothing is logged. The caller supplies the URL,
 * credentials and page number.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Context;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.fragments.VacationPendingFragment;
import telvoto.purplebureau_hr_system_android_frontend.managers.VacationRequestsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;

public class RequestListDataLoaderTwo extends AsyncTask<Void, Void, Void> {
    Requests response;
    VacationRequestsManager vacationRequestManager;
    /**
     * Any Context works here. Only getApplicationContext is called on it, so the fragment's host
     * context is enough.
     */
    Context activity;
    String url;
    String token;
    String email;
    int page;
    private VacationPendingFragment fragment;

    public RequestListDataLoaderTwo(VacationPendingFragment fragment,Context activity, String url, String email, String token, int page) {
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
        response = vacationRequestManager.getVacationsRequests(activity.getApplicationContext(), url, email, token, page);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        fragment.onFinish(response);
    }
}
