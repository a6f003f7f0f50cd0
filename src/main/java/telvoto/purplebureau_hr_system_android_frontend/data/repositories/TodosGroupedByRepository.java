package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import com.google.gson.JsonArray;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TodosGroupedByRepository {
    private JsonArray response;
    public JsonArray getTodosGroupedBy(Context context, String baseUrl, String groupBy, String done) {
        // groupBy and done are strings forwarded unchanged. A non-2xx reply gives a null body, and
        // an IOException also yields null after the stack trace is printed.
        Call<JsonArray> todosGroupedBy = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .getTodosGroupedBy(groupBy, done);
        try {
            response = todosGroupedBy.execute().body();

        } catch (IOException e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
