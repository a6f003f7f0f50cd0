package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.ToDoActivity;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByCategoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByDateFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByPreviousFragment;
import telvoto.purplebureau_hr_system_android_frontend.managers.TodosGroupedByManager;

public class TodosGroupByDataLoader extends AsyncTask<Void, Void, Void> {
    private TodosGroupedByManager manager;
    private ToDoActivity activity;
    private String group_by, done;
    private JsonArray response;
    private Fragment fragment;

    /**
     * This leaves fragment null, so the request is still made but onPostExecute delivers the
     * response to no one.
     */
    public TodosGroupByDataLoader(ToDoActivity activity, String group_by, String done) {
        this.activity = activity;
        this.group_by = group_by;
        this.done = done;
        manager = new TodosGroupedByManager();
    }

    /**
     * The fragment, not the activity, receives the result, and it is held by this task until the
     * task ends.
     */
    public TodosGroupByDataLoader(ToDoActivity activity, Fragment fragment, String group_by, String done) {
        this.activity = activity;
        this.group_by = group_by;
        this.done = done;
        this.fragment = fragment;
        manager = new TodosGroupedByManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String url = Settings.getUrlHeader(activity);
        // group_by and done are passed through exactly as given; the activity serves as the
        // context for the manager.
        response = manager.getTodosGroupedBy(activity, url, group_by, done);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (fragment != null) {
            // A fragment of any type outside these three receives nothing, and the response handed
            // over may be null.
            if (fragment instanceof TodoGroupedByDateFragment) {
                ((TodoGroupedByDateFragment) fragment).onFinishDataLoading(response);
            } else if (fragment instanceof TodoGroupedByPreviousFragment) {
                ((TodoGroupedByPreviousFragment) fragment).onFinishDataLoading(response);
            } else if (fragment instanceof TodoGroupedByCategoryFragment) {
                ((TodoGroupedByCategoryFragment) fragment).onFinishDataLoading(response);
            }
        }
    }
}
