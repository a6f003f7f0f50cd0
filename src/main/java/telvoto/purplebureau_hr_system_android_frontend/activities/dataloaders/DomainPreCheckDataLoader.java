/*
 * Asks the server through DomainCheckManager whether a domain is known, using the given url, on a
 * background thread. The DomainCheckResponse is stored in the response field. onPostExecute only
 * calls super, so no callback or UI change follows.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.managers.DomainCheckManager;
import telvoto.purplebureau_hr_system_android_frontend.models.DomainCheckResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.LoginRequest;

public class DomainPreCheckDataLoader extends AsyncTask<Void, Void, Void>{
    Activity activity;
    String url,domain;
    DomainCheckManager domainCheckManager;
    DomainCheckResponse response;
    LoginRequest loginRequest;

    public DomainPreCheckDataLoader(Activity _activity,String _url,String _domain){
        activity = _activity;
        url = _url;
        domain = _domain;
        domainCheckManager = new DomainCheckManager();
    }
    @Override
    protected Void doInBackground(Void... params) {
        // The application context is passed, so the manager does not hold the activity.
        response = domainCheckManager.checkDomain(activity.getApplicationContext(), url,domain);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
