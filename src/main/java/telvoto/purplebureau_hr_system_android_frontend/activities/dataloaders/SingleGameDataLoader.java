/*
 * Shows a blocking progress dialog while the single-game screen prepares, then closes it, notifies
 * the activity and hides its progress bar. The dialog appears as soon as the loader is
 * constructed, so construction belongs on the UI thread. doInBackground looks up the progress bar
 * view and calls Settings.getUrlHeader without keeping the prefix. onPostExecute dismisses the
 * dialog, calls onFinishDataLoader with the response field and sets the bar to GONE.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;
import android.view.View;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.SingleGameActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.SingleGameManager;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class SingleGameDataLoader extends AsyncTask<Void, Void, Void> {

    SingleGameManager manager;
    String email, Auth;
    SingleGameRequest request;
    SingleGameResponse response;
    SingleGameActivity activity;
    LoadingBarView progressBar;
    private AppProgressDialog dialog;

    public SingleGameDataLoader(SingleGameActivity activity, SingleGameRequest request, String email, String Auth) {
        this.email = email;
        this.request = request;
        this.activity = activity;
        this.Auth = Auth;
        dialog = AppProgressDialog.show(activity, null, null, false, false);
        manager = new SingleGameManager();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The view found here is kept for onPostExecute; if the layout has no progressBar1 view,
        // findViewById returns null and the setVisibility call at the end throws.
        progressBar = activity.findViewById(R.id.progressBar1);
        Settings.getUrlHeader(activity);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            // An exception from dismissing is swallowed so the activity callback below still runs.
            dialog.dismiss();
        } catch (Exception ignored) {}

        activity.onFinishDataLoader(response);
        // This runs after the activity callback, so the bar is hidden only once onFinishDataLoader
        // has returned without throwing.
        progressBar.setVisibility(View.GONE);
    }
}
