/*
 * Keeps an activity, a month, a year and a CompanyCalrenderManager. In the background it only
 * reads the URL header from Settings, and the value is not stored. onPostExecute is empty, so
 * nothing is reported back to the caller.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.managers.CompanyCalrenderManager;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendersModel.CompanyCalendarModel;

public class CompanyCalendarDataLoader extends AsyncTask<Void, Void, Void> {
    private Activity activity;
    private String month;
    private String year;
    private CompanyCalrenderManager manager;
    private List<CompanyCalendarModel> response;
    public CompanyCalendarDataLoader(Activity activity,
                                 String month,String year){
        this.activity = activity;
        this.month= month;
        this.year=year;
        this.manager = new CompanyCalrenderManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The return value is not assigned, and the response field stays null.
        Settings.getUrlHeader(activity);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

    }


}
