/*
 * Holds an employee id, a month and a year together with a calendar manager for a background task.
 * doInBackground reads the server URL prefix from Settings using the activity and then returns.
 * onPostExecute has an empty body, so running this task calls nothing on the activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.managers.CompanyCalrenderManager;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarObject;

public class EmployeeCalendarDataLoader extends AsyncTask<Void, Void, Void> {

    private Activity activity;
    private CompanyCalrenderManager manager;
    private List<CalendarObject> response;
    /**
     * Month and year are kept as text exactly as passed, not as numbers.
     */
    private String employee_id, month, year;

    public EmployeeCalendarDataLoader(Activity activity, String employee_id, String month, String year) {
        this.activity = activity;
        this.month = month;
        this.year = year;
        this.employee_id = employee_id;

        manager = new CompanyCalrenderManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        String url = Settings.getUrlHeader(activity);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

    }
}
