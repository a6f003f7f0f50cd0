package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.NewTravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

/**
 * Requests a list through TravelManger.getPurposeList on a background thread while a progress
 * dialog covers the calling activity. The dialog is dismissed when the request finishes. The
 * result is kept in response, and onPostExecute only closes the dialog.
 */
public class TravelPurposeDataLoader extends AsyncTask<Void, Void, Void> {

    CountryClass response;
    Activity activity;
    String url;

    private AppProgressDialog dialog;
    TravelManger requestManager;

    /**
     * @param activity - Context of the calling Activity
     */
    public TravelPurposeDataLoader(Activity activity, String url) {
        this.activity = activity;
        this.url = url;

        // The dialog is shown in the constructor, so the loader has to be created on the UI
        // thread, and the dialog is visible before execute() is called.
        this.dialog = AppProgressDialog.show(activity, null, null, false, false);
        requestManager = new TravelManger();
    }

    @Override
    protected Void doInBackground(Void... params) {


            // Empty strings are passed for the page number and the query string.
            response = requestManager.getPurposeList(activity.getApplicationContext(), url,"","");


        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Any exception from dismissing the dialog is swallowed, so the step after it still runs.
        try {
            dialog.dismiss();
        } catch (Exception ex) {
        }
            if (activity instanceof TravelActivity) {


            } else if (activity instanceof NewTravelActivity) {
            }
        }


}
