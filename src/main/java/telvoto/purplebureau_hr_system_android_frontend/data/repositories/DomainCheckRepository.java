/*
 * Sends a domain to the server's availability check and returns the parsed DomainCheckResponse. It
 * blocks on a Retrofit client built per call for the given baseUrl.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.DomainCheckResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DomainCheckRepository {

    /**
     * Latest result. Each call overwrites it with the body or with null.
     */
    DomainCheckResponse domainCheckResponse;

    /**
     * Asks the server about domain and blocks the caller. Returns null for a non-2xx reply. On
     * IOException it returns null.
     */
    public DomainCheckResponse checkDomain(Context context, String baseUrl, String domain){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // domain is the only value sent to the service.
        Call<DomainCheckResponse> call = retrofit.create(ServicesInterface.class).checkDomainAvailability(domain);

        try{
            Response<DomainCheckResponse> mResponse = call.execute();
            domainCheckResponse = mResponse.body();

        }catch (IOException e){
            domainCheckResponse = null;
            e.printStackTrace();
        }

        return domainCheckResponse;
    }
}
