package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AddToDoItemActivity;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByCategoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByDateFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.TodoGroupedByPreviousFragment;
import telvoto.purplebureau_hr_system_android_frontend.managers.TodoCategoriesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.TodolistTodo;

public class UpdateTodoDataLoader extends AsyncTask<Void, Void, Void> {

    private TodoModel result;
    private Activity activity;
    private String todo_id;
    private TodolistTodo todolistTodo;
    /**
     * May be null; when it is null, the result goes to the activity instead.
     */
    private Fragment fragment;
    private TodoCategoriesManager manager;


    public UpdateTodoDataLoader(Activity activity, Fragment fragment,String todo_id, TodolistTodo todolistTodo) {
        this.activity = activity;
        this.todo_id = todo_id;
        this.todolistTodo = todolistTodo;
        this.fragment = fragment;
        manager = new TodoCategoriesManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The base URL comes from Settings and is read on each run, using the activity as context.
        String URL_header = Settings.getUrlHeader(activity);
        result = manager.updateTodo(activity, URL_header,todo_id, todolistTodo);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The fragment check comes first, so when both a fragment and an AddToDoItemActivity are
        // given, only the fragment is notified.
        if (fragment != null) {
            // A fragment of any other type is skipped without notice, and the activity is not
            // tried as a fallback.
            if (fragment instanceof TodoGroupedByDateFragment) {
                ((TodoGroupedByDateFragment) fragment).onFinishUpdateTodo(result);
            } else if (fragment instanceof TodoGroupedByPreviousFragment) {
                ((TodoGroupedByPreviousFragment) fragment).onFinishUpdateTodo(result);
            } else if (fragment instanceof TodoGroupedByCategoryFragment) {
                ((TodoGroupedByCategoryFragment) fragment).onFinishUpdateTodo(result);
            }
        } else {
            // Reached only when no fragment was passed.
            if (activity instanceof AddToDoItemActivity) {
                ((AddToDoItemActivity) activity).onFinishAddingTodo(result);
            }
        }
    }
}
