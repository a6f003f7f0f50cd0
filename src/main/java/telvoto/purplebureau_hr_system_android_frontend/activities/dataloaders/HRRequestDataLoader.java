/*
 * Runs two HR request queries for a given id, one after the other on a worker thread. The first
 * query uses page and the insourcing company id read from preferences. The second fetches all
 * requests using page1. Both results are kept in the response and response1 fields. onPostExecute
 * calls only the superclass, so nothing is passed to the activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui.HrDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.HRRequestManager;
import telvoto.purplebureau_hr_system_android_frontend.models.HRRequestResponse;

public class HRRequestDataLoader extends AsyncTask<Void, Void, Void> {

    HRRequestResponse response, response1;
    String email, token, url, id;
    int page, page1;
    HrDetailsActivity activity;
    HRRequestManager requestManager;


    public HRRequestDataLoader(HrDetailsActivity activity, String email, String token, String url, int page, String id, int page1) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.url = url;
        this.page = page;
        this.id = id;
        this.page1 = page1;
        requestManager = new HRRequestManager();
    }

    @Override
    protected Void doInBackground(Void... params) {

        // The preference is read on the worker thread each time the task runs, and only the first
        // query receives it.
        String insourcingId = Settings.getFromPreference(activity, "InsourcingCompanyId");
        response = requestManager.getHrRequests(activity.getApplicationContext(), url, email, token, page, id, insourcingId);
        // This starts only after the first call returns. Because it has its own page1, the two
        // lists can be paged separately.
        response1 = requestManager.getAllHrRequests(activity.getApplicationContext(), url, email, token, page1, id);
        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

    }
}
