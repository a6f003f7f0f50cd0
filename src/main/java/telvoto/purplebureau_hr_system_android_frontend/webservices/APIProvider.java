/*
 * Builds Retrofit clients for ServicesInterface, using either the base URL stored in Settings or
 * one passed in. Each client uses the HTTP client from Settings.getCertificate, an RxJava2 call
 * adapter and a Gson converter. A new Retrofit is built on every call, and the static field only
 * holds the latest instance.
 */
package telvoto.purplebureau_hr_system_android_frontend.webservices;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIProvider {

    private static ServicesInterface servicesInterface;

    public static ServicesInterface getApiService() {
        // Reads the stored base URL through the application-wide context held by AppController, so
        // that context must be set before this is called.
        String urlHeader = Settings.getUrlHeader(AppController.context);
        Retrofit retrofit = getRetrofit(urlHeader);
        servicesInterface = retrofit.create(ServicesInterface.class);
        return servicesInterface;
    }

    public static ServicesInterface getApiService(String urlHeader) {
        Retrofit retrofit = getRetrofit(urlHeader);
        servicesInterface = retrofit.create(ServicesInterface.class);
        return servicesInterface;
    }

    private static Retrofit getRetrofit(String urlHeader) {
        return new Retrofit.Builder()
                .baseUrl(urlHeader)
                .client(Settings.getCertificate(AppController.context))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(createGsonBuilder()))
                .build();
    }

    private static Gson createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps Java camel-case field names to snake_case JSON keys. For example, a field userName
        // is read from and written to user_name.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.create();
    }

}
