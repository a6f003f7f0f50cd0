/*
 * Adds a meeting, described by a CalendarEmployeeModel, to the user's calendar through
 * CompanyCalrenderManager on a background thread. It then hands the returned CalendarObject to
 * AddMeetingActivity on the main thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AddMeetingActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.CompanyCalrenderManager;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarEmployeeModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarObject;

public class AddMeetingToMyCalendarDataLoader extends AsyncTask<Void, Void, Void> {
    private Activity activity;
    private CalendarEmployeeModel model;
    private CompanyCalrenderManager manager;
    private CalendarObject response;
    public AddMeetingToMyCalendarDataLoader(Activity activity,
                                          CalendarEmployeeModel model){
        this.activity = activity;
        this.model=model;
        this.manager = new CompanyCalrenderManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The URL header is read from Settings on each run rather than once in the constructor.
        String URLHeader = Settings.getUrlHeader(activity);
        response = manager.addMeetingToMyCalendar(activity,URLHeader,model);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Only an AddMeetingActivity gets the result, and it is passed as the manager returned it.
        // With any other Activity the result is dropped silently.
        if (activity instanceof AddMeetingActivity)
            ((AddMeetingActivity)activity).onFinishDataLoading(response);

    }
}
