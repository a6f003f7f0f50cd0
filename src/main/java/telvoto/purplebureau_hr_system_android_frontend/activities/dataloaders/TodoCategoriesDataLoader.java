package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AddToDoItemActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.PurpleVisitsClientsManager;
import telvoto.purplebureau_hr_system_android_frontend.managers.TodoCategoriesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.BranchModel;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoCategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoGroupsResponse;

public class TodoCategoriesDataLoader extends AsyncTask<Void, Void, Void> {
    private TodoCategoriesManager manager;
    private PurpleVisitsClientsManager manager_clients;
    private AddToDoItemActivity activity;
    private List<TodoCategoriesResponse> response;
    private List<BranchModel> branchResponse;
    private List<TodoGroupsResponse> groupsResponseList;
    private String id, token, email;
    private PurplevisitsClientsResponse responseClients;

    public TodoCategoriesDataLoader(AddToDoItemActivity activity, String id, String email, String token) {
        this.activity = activity;
        this.id = id;
        this.email = email;
        this.token = token;
        manager = new TodoCategoriesManager();
        manager_clients = new PurpleVisitsClientsManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String url = Settings.getUrlHeader(activity);
        // Only this call uses id. The category manager is given the activity itself as its
        // context, while the clients call below gets the application context.
        response = manager.getTodoCategories(activity, url, email, token, id);
        branchResponse = manager.getTodoBranches(activity, url, email, token, url);
        groupsResponseList = manager.getTodoGroups(activity, url, email, token, url);
        // The clients response is a single object rather than a list, unlike the three results
        // above.
        responseClients = manager_clients.getPurpleVisitsClientsResponse(activity.getApplicationContext(), url, email, token);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Any of the four results may be null if its manager call returned null, and each is
        // passed on as it is.
        activity.onFinishDataLoading(response, branchResponse, groupsResponseList, responseClients);
    }
}
