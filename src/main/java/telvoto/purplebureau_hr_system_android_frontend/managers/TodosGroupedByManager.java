package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import com.google.gson.JsonArray;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.TodosGroupedByRepository;

public class TodosGroupedByManager {
    private TodosGroupedByRepository todosGroupedByRepository=new TodosGroupedByRepository();

    public JsonArray getTodosGroupedBy(Context applicationContext, String full_url,String group_by,String done){
        // Both group_by and done are Strings, so the caller decides the text form of the done
        // filter.
        return todosGroupedByRepository.getTodosGroupedBy(applicationContext,full_url,group_by,done);
    }
}
