/*
 * Builds a one-off Retrofit client for the given base URL and returns an unexecuted Call that
 * loads one page of request types.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.RequestsRepositories;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.ResponseRequestTypesModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestsTypesRepository {

    /**
     * filter, usernId and page pass through unchanged to getRequestTypes. Retrofit requires url to
     * end with a slash, and nothing is sent until the caller executes or enqueues the Call.
     */
    public Call<ResponseRequestTypesModel> getTypes(Context context, String url, String filter , String usernId, int page){


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create()).build();

        ServicesInterface servicesInterface = retrofit.create(ServicesInterface.class);

        return servicesInterface.getRequestTypes(filter , usernId, page);
    }


}
