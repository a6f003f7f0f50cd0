/*
 * Instance-based counterpart that builds a ServicesInterface client from the base URL and HTTP
 * client that Settings provides for the given context, with an RxJava2 adapter. Its Gson converter
 * uses default settings, so JSON keys must match Java field names exactly.
 */
package telvoto.purplebureau_hr_system_android_frontend.webservices;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServicesProvider {

    private static ServicesInterface servicesInterface;

    public ServicesInterface getApiService(Context context) {
        Retrofit retrofit = getRetrofit(context);
        servicesInterface = retrofit.create(ServicesInterface.class);
        return servicesInterface;
    }

    private Retrofit getRetrofit(Context context) {
        String urlHeader = Settings.getUrlHeader(context);
        return new Retrofit.Builder()
                .baseUrl(urlHeader)
                .client(Settings.getCertificate(context))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
