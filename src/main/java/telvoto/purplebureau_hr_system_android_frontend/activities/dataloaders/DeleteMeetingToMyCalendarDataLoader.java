/*
 * Deletes a calendar meeting by id through CompanyCalrenderManager on a background thread. The
 * resulting Retrofit Response<Void> goes to AddMeetingActivity's onFinishDataLoading overload that
 * takes a Response.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AddMeetingActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.CompanyCalrenderManager;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarEmployeeModel;

import retrofit2.Response;

public class DeleteMeetingToMyCalendarDataLoader extends AsyncTask<Void, Void, Void> {
    private Activity activity;
    private CalendarEmployeeModel model;
    private CompanyCalrenderManager manager;
    private Response<Void> response;
    private String id;
    public DeleteMeetingToMyCalendarDataLoader(Activity activity,
                                          String  id){
        this.activity = activity;
        this.model=this.model;
        this.id=id;
        this.manager = new CompanyCalrenderManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String URLHeader = Settings.getUrlHeader(activity);

        // A Response<Void> has no body to read, so the HTTP status is what tells the caller
        // whether the delete worked.
        response = manager.deleteMeetingToMyCalendar(activity,URLHeader,this.id);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Other Activity types get no callback, and the result is dropped.
        if (activity instanceof AddMeetingActivity)
            ((AddMeetingActivity)activity).onFinishDataLoading(response);

    }
}
