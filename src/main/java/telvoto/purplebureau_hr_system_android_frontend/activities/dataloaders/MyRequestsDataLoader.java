/*
 * Requests the user's vacation transactions on a background thread through
 * VacationTransactionsManager. The URL is supplied by the caller rather than read from Settings.
 * The result is stored in the response field once doInBackground finishes.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.VacationTransactionsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationTransactionsResponse;

public class MyRequestsDataLoader extends AsyncTask<Void, Void, Void> {
    VacationTransactionsResponse response;
    VacationTransactionsManager vacationTransactionsManager;
    MyVacationsActivity activity;
    String url;
    String email;
    String token;

    public MyRequestsDataLoader(MyVacationsActivity activity, String url, String email, String token) {
        this.activity = activity;
        this.url = url;
        this.email = email;
        this.token = token;
        vacationTransactionsManager = new VacationTransactionsManager();

    }


    @Override
    protected Void doInBackground(Void... params) {
        // The manager's parameters list token before email, the reverse of this constructor's
        // order, and the arguments are placed to match that signature.
        response = vacationTransactionsManager.getVacationTransactions(activity.getApplicationContext(), url, token, email);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
