package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByCategoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByDateFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByPreviousFragment;
import telvoto.purplebureau_hr_system_android_frontend.managers.TodoCategoriesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;

public class DeleteTodoDataLoader extends AsyncTask<Void, Void, Void> {
    private Activity activity;
    private String id;
    private String email;
    private String token;
    private  Fragment fragment;
    private TodoCategoriesManager manager;
    private String todo_id;
    /**
     * Written in doInBackground and read only in onPostExecute, which AsyncTask runs afterwards on
     * the main thread.
     */
    private TodoModel result;
    public DeleteTodoDataLoader(Activity activity,
                                       Fragment fragment,String todo_id){
        this.activity = activity;
        this.fragment=fragment;
        this.todo_id=todo_id;
        this.manager = new TodoCategoriesManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String URLHeader = Settings.getUrlHeader(activity);
        result = manager.deleteTodo(activity,URLHeader,todo_id);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // A null fragment, or a fragment of any other class, gets no callback. Each of the three
        // known classes is matched by an instanceof check and cast to reach its own
        // onFinishDeleteTodo.
        if (fragment!=null) {
            if (fragment instanceof TodoGroupedByDateFragment)
                ((TodoGroupedByDateFragment) fragment).onFinishDeleteTodo(result);
            else if (fragment instanceof TodoGroupedByPreviousFragment)
                ((TodoGroupedByPreviousFragment) fragment).onFinishDeleteTodo(result);
            else if (fragment instanceof TodoGroupedByCategoryFragment)
                ((TodoGroupedByCategoryFragment) fragment).onFinishDeleteTodo(result);
        }
    }
}
