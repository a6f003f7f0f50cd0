package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.TravelDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelStatusesActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusesModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

/**
 * Fetches one page of status entries for a single travel record behind a progress dialog and
 * passes the result to the calling activity's onFinished. The travel ID and page number given to
 * the constructor go straight to TravelManger.getTravellingStatuses on the background thread. The
 * UI-thread step closes the dialog and picks the callback by activity type.
 */
public class TravelStatusesDataLoader extends AsyncTask<Void, Void, Void> {

    TravelStatusesModel response;
    Activity activity;
    String url;
    /**
     * Identifies the travel record whose statuses are requested.
     */
    int travelID;
    /**
     * The page number is held as text and forwarded unchanged to the manager.
     */
    String pageNum;
    private AppProgressDialog dialog;
    TravelManger requestManager;

    /**
     * @param activity - Context of the calling Activity
     */
    public TravelStatusesDataLoader(Activity activity, String url, int travelID, String pageNum) {
        this.activity = activity;
        this.url = url;
        this.travelID = travelID;
        this.pageNum = pageNum;

        // The dialog is opened here rather than in onPreExecute, so it appears as soon as the
        // loader is constructed.
        this.dialog = AppProgressDialog.show(activity, null, null, false, false);
        requestManager = new TravelManger();
    }

    @Override
    protected Void doInBackground(Void... params) {


            // response stays null if the manager returns nothing, and that null is what the
            // activity receives.
            response = requestManager.getTravellingStatuses(activity.getApplicationContext(), url, travelID, pageNum);

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Errors from dismissing the dialog are ignored so the result is still delivered.
        try {
            dialog.dismiss();
        } catch (Exception ex) {
        }
            // Only these two activity types are notified; any other caller just sees the dialog
            // close.
            if (activity instanceof TravelStatusesActivity) {
                ((TravelStatusesActivity) activity).onFinished(response);


            }
            else if (activity instanceof TravelDetailsActivity) {
                ((TravelDetailsActivity) activity).onFinished(response);
            }
        }


}
