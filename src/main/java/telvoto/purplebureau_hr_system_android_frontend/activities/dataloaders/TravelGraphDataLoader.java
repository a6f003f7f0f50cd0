/*
 * Loads travel graph data for one employee as a JsonArray while a blocking progress dialog is
 * shown, then delivers it to TravelGraphActivity. The dialog is created in the constructor, so the
 * loader must be built on the UI thread. onPostExecute dismisses the dialog before handing over
 * the result. The caller supplies both the complete URL and the employee id.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.JsonArray;

import telvoto.purplebureau_hr_system_android_frontend.activities.TravelGraphActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class TravelGraphDataLoader extends AsyncTask<Void, Void, Void> {
    TravelManger requestManager;
    Activity activity;
    JsonArray response;
    String url;
    String employee_id;
    private AppProgressDialog dialog;

    public TravelGraphDataLoader(Activity activity, String url, String employee_id) {
        this.activity = activity;
        this.url = url;
        this.employee_id = employee_id;
        dialog = AppProgressDialog.show(activity, null, null, false, false);
        requestManager = new TravelManger();
    }

    @Override
    protected Void doInBackground(Void... params) {
        response = requestManager.getTravellingGraphData(activity.getApplicationContext(), url, employee_id);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            // A failure while dismissing is swallowed so the result still reaches the activity.
            dialog.dismiss();
        } catch (Exception ignored) {
        }

        // Any other activity type gets no callback, though its dialog has already been closed.
        if (activity instanceof TravelGraphActivity) {
            ((TravelGraphActivity) activity).onFinished(this.response);
        }


    }
}
