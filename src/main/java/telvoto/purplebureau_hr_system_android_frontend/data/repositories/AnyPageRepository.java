/*
 * Lazily builds one Retrofit instance per repository object and hands it to callers, who create
 * their own service interfaces from it.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AnyPageRepository {

    Retrofit retrofit = null;
    public Retrofit getAnyPage(Context context , String baseUrl)throws IOException{

        // Only the first call's baseUrl and context take effect. Later calls return the cached
        // instance unchanged, whatever URL they pass.
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
