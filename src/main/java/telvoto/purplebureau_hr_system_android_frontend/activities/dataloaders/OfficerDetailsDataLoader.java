/*
 * Fetches the details of one HR sub-page in the background and hands them to
 * HRInformationActivity. doInBackground resolves the URL header through Settings and calls
 * HrOfficerManager.getSubPageDet with the email, token and pageId. onPostExecute, on the UI
 * thread, passes the resulting Last_Sub_DetailsModel to activity.onFinishDataPageLoading.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.HRInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.HrOfficerManager;
import telvoto.purplebureau_hr_system_android_frontend.models.Last_Sub_DetailsModel;

public class OfficerDetailsDataLoader extends AsyncTask<Void, Void, Void> {
    HrOfficerManager manager;
    HRInformationActivity activity;
    String email;
    String token;
    String pageId;
    String hrId;
    Last_Sub_DetailsModel lastSubDetailsModel;

    public OfficerDetailsDataLoader(HRInformationActivity activity, String email, String token, String pageId, String hrId) {
        this.activity = activity;
        this.email=email;
        this.token=token;
        this.pageId=pageId;
        this.hrId=hrId;
        manager=new HrOfficerManager();

    }


    @Override
    protected Void doInBackground(Void... params) {

        String urlHeader = Settings.getUrlHeader(activity);
        // pageId selects the sub-page. The model is kept in a field for onPostExecute, because the
        // task's result type is Void.
        lastSubDetailsModel =manager.getSubPageDet(activity.getApplicationContext(),urlHeader,email,token,pageId);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.onFinishDataPageLoading(lastSubDetailsModel);
    }

}
