package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AddMeetingActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.CompanyCalrenderManager;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarEmployeeModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarObject;

/**
 * Sends an edited calendar meeting to the server on a background thread and reports the returned
 * CalendarObject to an AddMeetingActivity caller. The base URL is read from Settings when the task
 * runs rather than passed in, and no progress dialog is shown.
 */
public class UpdateMeetingToMyCalendarDataLoader extends AsyncTask<Void, Void, Void> {

    private CalendarObject response;
    private Activity activity ;
    private CalendarEmployeeModel model;
    private String id ;
    private  CompanyCalrenderManager manager;
    public UpdateMeetingToMyCalendarDataLoader(Activity activity , CalendarEmployeeModel model , String id) {
        this.activity = activity;
        this.model = model;
        // Identifies which meeting the model updates; it is passed to the manager together with
        // the model.
        this.id = id;
        manager = new CompanyCalrenderManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The URL is looked up on the background thread each time the task runs.
        String url = Settings.getUrlHeader(activity);
        response = manager.updateMeetingToMyCalendar(activity, url, model, id);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // A caller of any other activity type gets no notification, and a null response is passed
        // through unchanged.
        if (this.activity instanceof AddMeetingActivity) {
            ((AddMeetingActivity) this.activity).onFinishDataLoading(response);
        }
    }
}
