/*
 * Looks up the terms and conditions for a subdomain with one blocking request, keeping the parsed
 * reply in the domainCheckResponse field as well as returning it.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.DomainCheckResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TermsRepository {

    DomainCheckResponse domainCheckResponse;

    public TermsRepository(){

    }

    /**
     * Blocks on execute(), so call it off the main thread. On IOException null is returned.
     * A non-2xx reply also yields null.
     */
    public DomainCheckResponse getTermsAndConditions(Context context, String baseUrl, String subDomain){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface si = retrofit.create(ServicesInterface.class);

        // subDomain is passed unchanged to getTermsAndConditions, and the reply is parsed as a
        // DomainCheckResponse.
        Call<DomainCheckResponse> call =  si.getTermsAndConditions(subDomain);

        // Only IOException is caught here; a runtime exception propagates to the caller.
        try {
            domainCheckResponse = call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            domainCheckResponse = null;
        }

        return domainCheckResponse;
    }

}
