/*
 * Loads one page from the vacation requests endpoint, using a new Retrofit client per call and a
 * blocking execute(), and returns the decoded Requests.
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

public class VacationRequestsRepository {
    Requests requests;
    public Requests getVacationRequests(Context context, String baseUrl, String email, String token, int page) {
        Call<Requests> vacationRequests = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .getVacationRequests(page);
        // Null comes back for a network IOException or a non-2xx reply; runtime exceptions from
        // decoding are not caught. Because execute() blocks, call this off the main thread.
        try {
            requests = vacationRequests.execute().body();

        } catch (IOException e) {
            requests = null;
            e.printStackTrace();
        }
        return requests;
    }
}
