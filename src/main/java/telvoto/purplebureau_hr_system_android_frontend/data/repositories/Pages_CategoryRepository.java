package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Pages_CategoryRepository {
Retrofit retrofit =null;

    /**
     * Retrofit is built once per instance. Later calls ignore context and baseUrl and return the
     * cached one.
     */
    public Retrofit getPages(Context context, String baseUrl) throws IOException {

        if (retrofit==null){
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }
}
