package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.activities.TravelDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelStatusesActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusClass;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

/**
 * Loads the list of travel statuses from TravelManger on a background thread behind a progress
 * dialog and returns it to the calling activity. The constructor shows the dialog, and
 * doInBackground stores the list in response. onPostExecute then closes the dialog and calls
 * onGetStatusFinished on whichever of TravelStatusesActivity or TravelDetailsActivity started the
 * task.
 */
public class TravelStatusDataLoader extends AsyncTask<Void, Void, Void> {

    List<TravelStatusClass> response;
    Activity activity;
    String url;
    private AppProgressDialog dialog;
    TravelManger requestManager;

    /**
     * @param activity - Context of the calling Activity
     */
    public TravelStatusDataLoader(Activity activity, String url) {
        this.activity = activity;
        this.url = url;

        // The dialog is shown before execute(), so it covers the whole request; it is closed in
        // onPostExecute.
        this.dialog = AppProgressDialog.show(activity, null, null, false, false);
        requestManager = new TravelManger();
    }

    @Override
    protected Void doInBackground(Void... params) {


            // The list may be null, and it is passed to the activity as is, so the callbacks have
            // to accept null.
            response = requestManager.get_travelling_status(activity.getApplicationContext(), url);


        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Failures while dismissing the dialog are swallowed so the activity callback below still
        // runs.
        try {
            dialog.dismiss();
        } catch (Exception ex) {
        }
            // Any other activity type gets no callback, although the dialog is still closed.
            if (activity instanceof TravelStatusesActivity) {
                ((TravelStatusesActivity) activity).onGetStatusFinished(response);


            }
            else if (activity instanceof TravelDetailsActivity) {
                ((TravelDetailsActivity) activity).onGetStatusFinished(response);
            }
        }


}
