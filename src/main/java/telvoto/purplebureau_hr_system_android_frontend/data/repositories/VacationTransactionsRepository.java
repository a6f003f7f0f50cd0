/*
 * Loads vacation transactions synchronously through a Retrofit client built for the given base
 * URL, and returns the parsed body.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationTransactionsResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VacationTransactionsRepository {

    /**
     * Holds the latest result, which each call overwrites before returning it.
     */
    VacationTransactionsResponse response;


    /**
     * call.execute() blocks until the reply arrives, so calling this on the Android main thread
     * raises NetworkOnMainThreadException; run it on a background thread.
     */
    public VacationTransactionsResponse getVacationTransactions(Context context, String url, String token, String email){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServicesInterface service = retrofit.create(ServicesInterface.class);

        Call<VacationTransactionsResponse> call = service.getTransactionsResponse();
        try {
            Response<VacationTransactionsResponse> body = call.execute();
            // body() is null when the HTTP status is not successful, so a non-2xx reply also
            // returns null here without any exception.
            response =body.body();
        } catch (IOException e) {
            e.printStackTrace();
            response = null;
        }

        // After an IOException this is null.
        return response;
    }
}
