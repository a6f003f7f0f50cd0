/*
 * Loads the data an AddMeetingActivity form needs, in one background pass. It always fetches the
 * branch list. The isUpdate flag then picks one extra call: a single client looked up by clientID
 * when editing, or the full client list when creating. onPostExecute reads the same flag, so it
 * calls the onFinishDataLoading overload that matches whichever client field was filled.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AddMeetingActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.PurpleVisitsClientsManager;
import telvoto.purplebureau_hr_system_android_frontend.managers.TodoCategoriesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.BranchModel;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;

public class CalendarFieldsDataLoader extends AsyncTask<Void, Void, Void> {
    private AddMeetingActivity activity;
    private String id;
    private String email;
    private String token;
    private TodoCategoriesManager manager;
    private PurpleVisitsClientsManager manager_clients;
    private List<BranchModel> branchResponse;
    /**
     * Set only when isUpdate is true; otherwise it stays null.
     */
    PurplevisitsClientResponse responseClient;
     /**
      * Set only when isUpdate is false; otherwise it stays null.
      */
     private PurplevisitsClientsResponse responseClients;
    /**
     * A boxed Boolean, so a null value would throw a NullPointerException when unboxed in either
     * method.
     */
    Boolean isUpdate;
    private String clientID;
    public CalendarFieldsDataLoader(AddMeetingActivity activity,
                                    String id,String email,String token,String clientID,Boolean isUpdate){
        this.activity = activity;
        this.id=id;
        this.email=email;
        this.token=token;
        this.isUpdate=isUpdate;
        this.clientID=clientID;
        this.manager = new TodoCategoriesManager();
        this.manager_clients = new PurpleVisitsClientsManager();
    }
    @Override
    protected Void doInBackground(Void... voids) {
        String URLHeader = Settings.getUrlHeader(activity);
        // The URL header is passed twice, as the second argument and again as the last one.
        branchResponse = manager.getTodoBranches(activity,URLHeader,email,token,URLHeader);
        if (isUpdate) {
            responseClient = manager_clients.getPurpleVisitsClientResponse(activity.getApplicationContext(),URLHeader,clientID);
        }else {
            responseClients = manager_clients.getPurpleVisitsClientsResponse(activity.getApplicationContext(),URLHeader,email,token);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Because it tests the same flag as doInBackground, the overload always receives the
        // client field that was actually loaded.
        if (isUpdate) {
            activity.onFinishDataLoading(branchResponse, responseClient);
        }else {
            activity.onFinishDataLoading(branchResponse, responseClients);
        }
    }

}
