/*
 * Returns an unexecuted Call for one page of the subordinate-vacation listing, built on a fresh
 * Retrofit client for each call.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.SubordinateVacationResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubVacationRepository {

    public SubVacationRepository(){

    }

    /**
     * page is passed to getSubVacation unchanged, so the caller must track it and advance it to
     * load later pages.
     */
    public Call<SubordinateVacationResponse> getSubVacation(Context context, String baseUrl, int page){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface = retrofit.create(ServicesInterface.class);


        return servicesInterface.getSubVacation(page);
    }
}
