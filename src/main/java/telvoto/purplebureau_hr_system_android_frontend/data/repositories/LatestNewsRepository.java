/*
 * Fetches the news list and single news items. getLatestNews builds a Retrofit client on the given
 * URL, blocks on execute() and stores the body in a field. getNewsItem returns a Single from the
 * shared service obtained from APIProvider.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Single;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsResultsModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LatestNewsRepository {
    /**
     * Not cleared when an IOException occurs. After a network failure, getLatestNews returns the
     * value from the previous call, or null if there was none.
     */
    NewsResultsModel response;
    ServicesInterface servicesInterface = APIProvider.getApiService();

    public NewsResultsModel getLatestNews(Context context, String latestNewsUrl, String email, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(latestNewsUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // This local variable hides the shared field of the same name, so the news list request
        // goes to latestNewsUrl.
        ServicesInterface servicesInterface = retrofit.create(ServicesInterface.class);
        Call<NewsResultsModel> call = servicesInterface.getLastNews();
        try {
            Response<NewsResultsModel> response1 = call.execute();
            response = response1.body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Uses the APIProvider service, not a client built on a caller-given URL.
     */
    public Single<NewsInfoModel> getNewsItem(int id) {
        return this.servicesInterface.getNewsItem(id);
    }
}
