/*
 * Sends an accept or reject decision for one vacation request to the server off the main thread,
 * with a progress dialog shown from onPreExecute until onPostExecute. The response field is
 * written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the main
 * thread. A non-null response restarts NewVacationRequests from its own Intent so the list
 * reloads. A null response is treated as a refusal and shown as a localized toast.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewVacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.RequestListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.managers.AccRejManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class AccRejDataLoaderTwo extends AsyncTask<Void, Void, Void> {
    NewVacationRequests activity;
    RequestListAdapter adapter;
    String url;
    String email,token,vacId,accRejRequest;
    AccRejManager accRejManager;
    AccRejResponse response;
    AppProgressDialog dialog;

    public AccRejDataLoaderTwo(NewVacationRequests _activity, String _url, String _email, String _token ,String _vacId,String accRejRequest){
        activity = _activity;
        url = _url;
        token = _token;
        email = _email;
        vacId = _vacId;
        this.accRejRequest = accRejRequest;
        accRejManager = new AccRejManager();
    }
    @Override
    protected void onPreExecute() {
        // The dialog is created here on the main thread, before doInBackground starts the network
        // call.
        dialog = AppProgressDialog.show(activity, null, null, false, false);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The application context is passed rather than the activity, so the manager does not hold
        // the activity screen.
        response=accRejManager.AccRej(activity.getApplicationContext(),url,email,token,vacId,accRejRequest);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Any exception from dismiss is swallowed so that handling the result below still runs.
        try{dialog.dismiss();}catch (Exception ex){}
        if (response!=null) {

            // restart the activity without animation to show the updated list
            Intent intent = activity.getIntent();
            // Reusing getIntent keeps the original extras, and the zero transitions plus
            // FLAG_ACTIVITY_NO_ANIMATION make the finish and restart look like an in-place
            // refresh.
            activity.overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.finish();

            activity.overridePendingTransition(0, 0);
            activity.startActivity(intent);
            activity.finish();
        }else {
            Toast.makeText(activity.getApplicationContext(), Settings.getLocal(LabelKeys.you_are_not_capable_of_accepting_or_rejecting_old_requests,"you are not capable of accepting or rejecting old requests"), Toast.LENGTH_LONG).show();
        }
    }


}
