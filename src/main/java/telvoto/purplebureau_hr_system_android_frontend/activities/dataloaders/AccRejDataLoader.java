/*
 * Runs one accept or reject call off the main thread, with a progress dialog shown meanwhile.
 * onPreExecute shows the dialog, doInBackground passes the stored URL, credentials, request id and
 * status to AccRejManager.AccRej, and onPostExecute dismisses the dialog and acts on the reply.
 * The object is single use, as any AsyncTask is.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.VacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.managers.AccRejManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

/**
 * Sends the manager's decision ("1" accept, "2" reject) on one vacation request from the old
 * VacationRequests list, then reopens that list so it shows what is still pending. A null reply
 * means the server refused the decision.
 */
public class AccRejDataLoader extends AsyncTask<Void, Void, AccRejResponse> {
    /**
     * The screen that launched the task. It owns the dialog window, gives the context for the
     * toast, and is the screen restarted on success.
     */
    VacationRequests activity;
    String url;
    String email, token, vacId, status;
    AccRejManager accRejManager;
    AppProgressDialog dialog;

    public AccRejDataLoader(VacationRequests activity, String url, String email, String token, String vacId, String status) {
        this.activity = activity;
        this.url = url;
        this.email = email;
        this.token = token;
        this.vacId = vacId;
        this.status = status;
        accRejManager = new AccRejManager();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = AppProgressDialog.show(activity, null, null, false, false);
    }

    @Override
    protected AccRejResponse doInBackground(Void... voids) {
        // Runs on a worker thread. Only the application context is passed to the manager, not the
        // activity itself.
        return accRejManager.AccRej(activity.getApplicationContext(), url, email, token, vacId, status);
    }

    @Override
    protected void onPostExecute(AccRejResponse response) {
        super.onPostExecute(response);
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            // the dialog may already be gone with its window
        }
        if (response != null) {
            // Reuses the intent that opened the list, so the restarted screen gets the same extras
            // and reloads its requests.
            Intent intent = activity.getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Zero transitions around finish and startActivity, together with
            // FLAG_ACTIVITY_NO_ANIMATION, make the reload look like an in-place refresh rather
            // than a close and reopen.
            activity.overridePendingTransition(0, 0);
            activity.finish();
            activity.overridePendingTransition(0, 0);
            activity.startActivity(intent);
        } else {
            // Shown for a null reply; the text comes from localized settings, with the English
            // sentence as the fallback.
            Toast.makeText(activity.getApplicationContext(), Settings.getLocal(LabelKeys.you_are_not_capable_of_accepting_or_rejecting_old_requests,
                    "you are not capable of accepting or rejecting old requests"), Toast.LENGTH_LONG).show();
        }
    }
}
