package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.app.Activity;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FcmRepository {
    FcmTokenResponse response;

    /**
     * The baseUrl argument is used as the Retrofit base URL, and empId is the only request
     * parameter. Retrofit rejects a base URL that does not end in "/". Blocks on execute(), so
     * call it off the main thread.
     */
    public FcmTokenResponse getSubCount(Activity context, String baseUrl, String empId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface = retrofit.create(ServicesInterface.class);
        Call<FcmTokenResponse> call = servicesInterface.getSubCount(empId);
        try {
            Response<FcmTokenResponse> res = call.execute();
            response = res.body();
        } catch (IOException e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
