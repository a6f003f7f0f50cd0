/*
 * Sends an edited travel record to the server off the UI thread and hands the reply back to the
 * travel screen. The constructor shows a progress dialog and creates the manager. doInBackground
 * makes a single editTravel call with the stored URL, payload and id. onPostExecute then runs on
 * the UI thread, closes the dialog and passes the stored response to the activity's onEdit.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.NewTravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.models.NewTravelClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClass;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

import retrofit2.Response;

public class EditTravelDataLoader extends AsyncTask<Void, Void, Void> {

    Response<TravelClass> response;
    NewTravelActivity activity;
    String url;
    NewTravelClass travelClass;
    String id;
    TravelManger requestManager;
    private AppProgressDialog dialog;

    public EditTravelDataLoader(NewTravelActivity activity, String url, NewTravelClass travelClass, String id) {
        this.activity = activity;
        this.url = url;
        this.travelClass = travelClass;
        this.id = id;
        // The dialog opens when the loader is constructed, so it is visible before execute is even
        // called.
        dialog = AppProgressDialog.show(activity, null, null, false, false);
        requestManager = new TravelManger();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The reply is kept in a field because AsyncTask makes writes from the worker thread
        // visible to onPostExecute.
        response = requestManager.editTravel(activity.getApplicationContext(), url, travelClass, id);
        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Any exception from dismiss is swallowed so that onEdit below still runs.
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
        activity.onEdit(response);
    }

}
