package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.GraphVacationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.RequestDefinitions;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ManagerBoardRepository {


    public ManagerBoardRepository() {

    }

    /**
     * baseUrl is the Retrofit base URL. Retrofit throws IllegalArgumentException if it is not a valid
     * URL or its path lacks a trailing slash.
     */
    public Call<ArrayList<RequestDefinitions>> getVacationDefinitions(Context context, String baseUrl) {


        // A new Retrofit is built on every call, using the client that Settings.getCertificate
        // returns.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServicesInterface repo = retrofit.create(ServicesInterface.class);
        return repo.getRequestTypes();
    }

    /**
     * Returns an unexecuted Call. year, page and vacationId go to getSubTypeVac in that order.
     */
    public Call<GraphVacationResponse> getVacationBalance(Context context, String baseUrl, int year, int page, String vacationId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServicesInterface repo = retrofit.create(ServicesInterface.class);
        return repo.getSubTypeVac(year, page, vacationId);

    }
}
