/*
 * Fetches the details of one notification by id in a blocking request and keeps the result in the
 * response field before returning it. A new Retrofit with the client from Settings.getCertificate
 * is built on every call, so nothing is reused between requests.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyNotificationDetailsRepository {

    MyNotificationDetailsResponse response;

    /**
     * Blocking call on the caller's thread. It returns null on a non-2xx reply. On IOException it
     * returns null.
     */
    public MyNotificationDetailsResponse getNotificationDetails(Context context, String baseUrl, String email, String token, String id) {

        Call<MyNotificationDetailsResponse> call = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .getNotificationDetails(id);
        try {
            response = call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the field here keeps a failed call from returning the details of an earlier
            // notification.
            response = null;
        }

        return response;
    }


}
