/*
 * Fetches paged HR requests. getHrRequests builds a Retrofit client on the given base URL with the
 * certificate-configured client and Gson, then runs the request synchronously. The result is
 * stored in the response field before it is returned.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.HRRequestResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HRRequestRepository {
    /**
     * getHrRequests assigns this on every run, to the body or to null.
     */
    HRRequestResponse response;

    /**
     * baseUrl is the Retrofit base URL. Blocks on execute() and returns null for a response without a
     * body, and null after an IOException.
     */
    public  HRRequestResponse getHrRequests(Context context, String baseUrl, String email, String token, int page, String id, String subId){
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface =retrofit.create(ServicesInterface.class);
        // The request takes id, page and subId in that order, which differs from the order of this
        // method's parameters.
        Call<HRRequestResponse> call=servicesInterface.getHrResponse(id,page,subId);
        try {
            Response<HRRequestResponse> responses = call.execute();
            response=responses.body();
        } catch (IOException e) {
            e.printStackTrace();
            response=null;
        }
        return response;
    }
    public  HRRequestResponse getAllHrRequests(Context context, String baseUrl, String email, String token, int page, String id){
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface =retrofit.create(ServicesInterface.class);
        return response;
    }

}
