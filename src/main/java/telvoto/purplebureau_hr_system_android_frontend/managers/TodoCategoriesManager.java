package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.TodoCategoriesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.BranchModel;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoCategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoGroupsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.TodolistTodo;

public class TodoCategoriesManager {

    TodoCategoriesRepository todoCategoriesRepository = new TodoCategoriesRepository();

    /**
     * The three list reads share the email, token and page_size arguments; page_size is a
     * String here.
     */
    public List<TodoCategoriesResponse> getTodoCategories(Context applicationContext, String full_url, String email, String token, String page_size) {
        return todoCategoriesRepository.getTodoCategories(applicationContext, full_url, email, token, page_size);
    }
    public List<BranchModel> getTodoBranches(Context applicationContext, String full_url, String email, String token, String page_size){
        // Calls the repository's getBranches, so the manager and repository method names differ.
        // The result is a list of BranchModel.
        return todoCategoriesRepository.getBranches(applicationContext, full_url, email, token, page_size);



    }

    public List<TodoGroupsResponse> getTodoGroups(Context applicationContext, String full_url, String email, String token, String page_size){

        return todoCategoriesRepository.getGroups(applicationContext, full_url, email, token, page_size);
    }

    public TodoModel addTodo(Context applicationContext, String full_url,  TodolistTodo todolistTodo){

        return todoCategoriesRepository.addTodo(applicationContext, todolistTodo,full_url);
    }

    public TodoModel updateTodo(Context applicationContext, String full_url,String id, TodolistTodo todolistTodo){

        return todoCategoriesRepository.updateTodo(applicationContext,  id,todolistTodo,full_url);
    }
    public TodoModel deleteTodo(Context applicationContext, String full_url,String id){

        return todoCategoriesRepository.deleteTodo(applicationContext,  id,full_url);
    }


}
