package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.models.EditTravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.models.EditedTravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

/**
 * Sends the edited statuses for one travel day, then shows a confirmation toast.
 */
public class editTravelStatusDataLoader extends AsyncTask<Void, Void, EditedTravelStatuses> {

    EditedTravelStatuses response;
    Activity activity;
    String url;
    int travelID, dayID;
    EditTravelStatuses editTravelStatuses;


    private AppProgressDialog dialog;
    TravelManger requestManager;

    /**
     * @param activity - Context of the calling Activity
     */
    public editTravelStatusDataLoader(Activity activity, String url, int travelID, int dayID, EditTravelStatuses editTravelStatuses) {
        this.activity = activity;
        this.url = url;

        // The dialog is opened before the ids are stored. It is dismissed in onPostExecute
        // whether or not the save succeeds.
        this.dialog = AppProgressDialog.show(activity, null, null, false, false);
        requestManager = new TravelManger();
        this.travelID = travelID;
        this.dayID = dayID;
        this.editTravelStatuses = editTravelStatuses;
    }

    @Override
    protected EditedTravelStatuses doInBackground(Void... params) {


        // The result is kept in the field as well as returned. onPostExecute reads the field, not
        // its parameter.
        response = requestManager.editTravellingStatuses(activity.getApplicationContext(), url, travelID, dayID, editTravelStatuses);


        return response;
    }

    @Override
    protected void onPostExecute(EditedTravelStatuses result) {
        super.onPostExecute(result);
        try {

            // If the response is null this line throws, so the success toast is skipped; the
            // catch block closes the dialog and shows an error instead.
            Log.i("zzresponse=>", response.toString());
            Toast.makeText(activity, Settings.getLocal("status_saved", "Status saved successfully"), Toast.LENGTH_LONG).show();
            dialog.dismiss();
        } catch (Exception ex) {
            Log.i("zzException=>", ex.toString());
            dialog.dismiss();
            Toast.makeText(activity, Settings.getLocal("status_save_failed", "Failed to save status"), Toast.LENGTH_LONG).show();

        }
    }


}
