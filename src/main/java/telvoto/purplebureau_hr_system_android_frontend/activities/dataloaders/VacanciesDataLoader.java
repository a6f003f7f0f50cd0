package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.VacanciesActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.VacanciesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.Vacancy;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

/**
 * Loads one page of vacancies through VacanciesManager behind a progress dialog and hands the
 * result to VacanciesActivity.onFinish. Only a VacanciesActivity can be the caller, because
 * onPostExecute casts the activity without checking its type.
 */
public class VacanciesDataLoader extends AsyncTask<Void, Void, Void> {

    Vacancy response;
    Activity activity;
    String url;
    String pageNum;

    private AppProgressDialog dialog;
    VacanciesManager requestManager;

    /**
     * @param activity - Context of the calling Activity
     */
    public VacanciesDataLoader(Activity activity, String url,String pageNum) {
        this.activity = activity;
        this.url = url;
        this.pageNum = pageNum;

        // The dialog is shown at construction and closed once the request completes.
        this.dialog = AppProgressDialog.show(activity, null, null, false, false);
        requestManager = new VacanciesManager();
    }

    @Override
    protected Void doInBackground(Void... params) {


        // pageNum is forwarded as text; the response may be null and is passed on unchanged.
        response = requestManager.getVacanciesListResponse(activity.getApplicationContext(), url,pageNum);


        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Errors from dismissing the dialog are swallowed so the hand-off below still happens.
        try {
            dialog.dismiss();
        } catch (Exception ex) {
        }

        ((VacanciesActivity) activity).onFinish(response);


    }


}
