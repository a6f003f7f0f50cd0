/*
 * Fetches one page of the notification list in a blocking request. Each call builds a new Retrofit
 * with the Settings.getCertificate client and stores the reply in the response field.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyNotificationRepository {

    MyNotificationResponse response;

    public MyNotificationResponse getNotificationList(Context context, String baseUrl, String email, String token, String empId, String pageNumber) {


        Call<MyNotificationResponse> call = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .getNotificationList(pageNumber);
        // Runs on the calling thread, so keep it off the Android main thread. Only pageNumber
        // reaches the request.
        try {
            response = call.execute().body();
        } catch (IOException e) {
            // The field is not cleared here. A failed call therefore returns the list from the
            // last successful call, or null if there was none.
            e.printStackTrace();
        }

        return response;
    }


}
