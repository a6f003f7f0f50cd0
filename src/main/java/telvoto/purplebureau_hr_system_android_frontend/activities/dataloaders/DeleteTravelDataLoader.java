/*
 * Deletes one travel entry by id through TravelManger and reports the outcome in the header of a
 * TravelActivity. The progress dialog opens in the constructor, so it is already showing before
 * execute is called. It is closed in onPostExecute once the server reply has been checked.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

import retrofit2.Response;

public class DeleteTravelDataLoader extends AsyncTask<Void, Void, Void> {
    Activity activity;
    Response<Void> response;
    String url,id;
    TravelManger requestManager;
    private AppProgressDialog dialog;


    public DeleteTravelDataLoader(Activity _activity, String _url , String _id){
        activity = _activity;
        url = _url;
        id = _id;
        // Showing a dialog needs the main thread, so the task must be constructed there.
        dialog = AppProgressDialog.show(activity, null, null, false, false);
        requestManager = new TravelManger();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The application context is passed to the manager, and the activity is used only for the
        // UI afterwards.
        response = requestManager.deleteTravel(activity.getApplicationContext(),url,id);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try{dialog.dismiss();}catch (Exception ex){}

            // Both a null response and a non-2xx status count as failure. The list is then left as
            // it was.
            if (response == null || !response.isSuccessful()) {
                // The activity is cast to TravelActivity here, so passing any other Activity
                // throws a ClassCastException.
                ErrorView.show(((TravelActivity)activity).getHeaderView(), Settings.getLocal("delete_failed", "Delete failed"), null);
                return;
            }
            // On success the travel list is reloaded so the deleted entry disappears.
            ErrorView.show(((TravelActivity)activity).getHeaderView(), Settings.getLocal("deleted", "Deleted"), null);
            ((TravelActivity)activity).DisplayTravelingList();



    }

}
