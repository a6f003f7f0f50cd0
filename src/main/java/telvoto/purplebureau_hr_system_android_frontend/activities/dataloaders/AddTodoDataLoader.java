package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AddToDoItemActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.TodoCategoriesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.TodolistTodo;

public class AddTodoDataLoader extends AsyncTask<Void, Void, Void> {
    private AddToDoItemActivity activity;
    private String id;
    private String email;
    private String token;
    private TodoCategoriesManager manager;
    private TodolistTodo todolistTodo;
    private TodoModel result;
    public AddTodoDataLoader(AddToDoItemActivity activity,
                             String id,String email,String token,TodolistTodo todolistTodo){
        this.activity = activity;
        this.id=id;
        this.email=email;
        this.token=token;
        this.todolistTodo=todolistTodo;
        this.manager = new TodoCategoriesManager();
    }
    @Override
    protected Void doInBackground(Void... voids) {
        String URLHeader = Settings.getUrlHeader(activity);
        result = manager.addTodo(activity,URLHeader,todolistTodo);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
            // The callback runs on every completion, so the activity receives addTodo's return
            // value unchanged, whatever it is.
            activity.onFinishAddingTodo(result);

    }

}
