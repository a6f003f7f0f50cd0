/*
 * Loads one page of vacation history with a blocking Retrofit call on a client built per request,
 * and returns the decoded Requests.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VacationHistoryRepository {
    Requests requests;
    public Requests getVacationRequests(Context context, String baseUrl, String email, String token, int page) {

        Call<Requests> vacationHistory = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .getVacationHistory(page);

        // An IOException clears the field and returns null. A non-2xx reply also gives null, since
        // body() is null, while runtime decoding errors propagate. execute() blocks, so this runs
        // off the main thread.
        try {
            requests = vacationHistory.execute().body();

        } catch (IOException e) {
            e.printStackTrace();
            requests = null;
        }
        return requests;
    }
}
