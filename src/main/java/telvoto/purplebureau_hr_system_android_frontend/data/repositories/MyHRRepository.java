/*
 * Prepares a service interface for the given server and returns the instance's response field as
 * it stands.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHRResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyHRRepository {

    MyHRResponse response;

    /**
     * A new Retrofit is built on every call, and Retrofit rejects a baseUrl whose path lacks a
     * trailing slash.
     */
    public MyHRResponse getHrCategories(Context context, String baseUrl, String email, String token, int empId) {


        // Built against baseUrl with the Settings.getCertificate client.
        ServicesInterface servicesInterface =  new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class);

        return  response;
    }


}
