/*
 * Fetches client lists, one client, vacation extras and planned visits. The first four run
 * blocking Retrofit requests on the caller's thread; each builds a new Retrofit and caches its
 * reply in a field that is then returned. Planned visits come back as a cold Single from a
 * ServicesProvider service and share no state with the rest.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Single;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.PlannedVisitsModels.PlannedVisits;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationExtra;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PurpleVisitsClientsRepository {

    /**
     * Each field keeps the last result of its method. For purplevisitsClientResponse and extra an
     * IOException leaves the earlier value in place, so a failed call can return stale data; the
     * client list methods return null instead.
     */
    PurplevisitsClientsResponse purplevisitsClientsResponse;
    PurplevisitsClientResponse purplevisitsClientResponse;
    VacationExtra extra;

    /**
     * Must run off the Android main thread. A non-2xx reply gives a null body and so a null
     * result.
     */
    public PurplevisitsClientsResponse getPurplevisitsClientsResponse(Context context, String baseUrl, String email, String token) {

        Call<PurplevisitsClientsResponse> call = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ServicesInterface.class)
                .getPurpleVisitsClientsResponse();

        try {
            purplevisitsClientsResponse = call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            purplevisitsClientsResponse = null;
        }

        return purplevisitsClientsResponse;
    }


    /**
     * id is the only argument passed to getClient.
     */
    public PurplevisitsClientResponse getPurplevisitsClientResponse(Context context, String baseUrl, String id) {


        Call<PurplevisitsClientResponse> client = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ServicesInterface.class)
                .getClient(id);
        try {
            // A non-2xx reply sets the field to null, since body() is null then. Only an
            // IOException keeps the previous client.
            purplevisitsClientResponse = client.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return purplevisitsClientResponse;
    }



    public VacationExtra getExtra(String baseUrl, String email, String token) {

        // No client is set here, unlike the other methods, so Retrofit uses its default
        // OkHttpClient rather than the one from Settings.getCertificate, and no Context is needed.
        Call<VacationExtra> call = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ServicesInterface.class)
                .getVacationExtras();
        try {
            extra = call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return extra;
    }

    /**
     * Paged variant of the client list. page and queryString go to getPurpleVisitsClientsResponse
     * in that order. Its reply replaces the same field the unpaged method uses, so whichever ran
     * last is cached.
     */
    public PurplevisitsClientsResponse getVisitsClientsResponse(Context context, String url, String page, String queryString) {

        Call<PurplevisitsClientsResponse> call = new Retrofit.Builder()
                .baseUrl(url)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ServicesInterface.class)
                .getPurpleVisitsClientsResponse(page, queryString);
        try {
            purplevisitsClientsResponse = call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            purplevisitsClientsResponse = null;
        }

        return purplevisitsClientsResponse;
    }


    public Single<PlannedVisits> getPlannedVisits(Context context, String page, String start){
        // page and start pass through unchanged. Nothing is sent until the Single is subscribed,
        // and each subscription repeats the request.
        return new ServicesProvider().getApiService(context).getPlannedVisits( page , start);
    }


}
