package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.BranchModel;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoCategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoGroupsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.TodolistTodo;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TodoCategoriesRepository {
    /**
     * Shared by addTodo, updateTodo and deleteTodo, so it holds the result of whichever of them
     * ran last.
     */
    private TodoModel todosResponse;
    List<TodoCategoriesResponse> response;
    List<BranchModel> branchModelRespons;
    List<TodoGroupsResponse> groupsResponse;
    public List<TodoCategoriesResponse> getTodoCategories(Context context, String baseUrl, String email, String token, String fingerPrint) {
        // A fresh Retrofit instance and service are built for every call, and nothing is cached
        // between methods.
        Call<List<TodoCategoriesResponse>> todoCategories = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .getTodoCategories();

        // Only IOException from the network is caught. A runtime error thrown while decoding the
        // body propagates to the caller.
        try {
            // body() is null when the server answers with a non-2xx status, so a null return
            // covers both an error reply and, through the catch, a network failure.
            response = todoCategories.execute().body();

        } catch (IOException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }
    /**
     * Same flow as getTodoCategories against the branches endpoint: an IOException clears the
     * field and null is returned.
     */
    public List<BranchModel> getBranches(Context context, String baseUrl, String email, String token, String fingerPrint) {
        Call<List<BranchModel>> todoBranches = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .getTodoBranches();

        try {
            branchModelRespons = todoBranches.execute().body();

        } catch (IOException e) {
            e.printStackTrace();
            branchModelRespons = null;
        }

        return branchModelRespons;
    }
    public List<TodoGroupsResponse> getGroups(Context context, String baseUrl, String email, String token, String fingerPrint) {

        Call<List<TodoGroupsResponse>> todoGroups = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .getTodoGroups();

        try {
            groupsResponse = todoGroups.execute().body();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return groupsResponse;
    }

    public TodoModel addTodo(Context context, TodolistTodo todosPayloadModel, String baseUrl) {
        Call<TodoModel> call = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .addTodo(todosPayloadModel);

        try {
            todosResponse = call.execute().body();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return todosResponse;
    }

    public TodoModel updateTodo(Context context, String id, TodolistTodo todosPayloadModel, String baseUrl) {
        Call<TodoModel> call = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .updateTodo(todosPayloadModel, id);

        try {
            todosResponse = call.execute().body();

        } catch (IOException e) {
            e.printStackTrace();
            todosResponse = null;
        }

        return todosResponse;
    }

    public TodoModel deleteTodo(Context context, String id, String baseUrl) {
        Call<TodoModel> call = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .deleteTodo(id);

        try {
            todosResponse = call.execute().body();

        } catch (IOException e) {
            e.printStackTrace();
            todosResponse = null;
        }

        return todosResponse;
    }
}
