/*
 * Lazily builds one Retrofit instance and hands it back, so callers can create their own service
 * proxies from it.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SalaryInfoRepository {

    Retrofit retrofit = null;

    public SalaryInfoRepository()
    {

    }

    public Retrofit getSalaryInfo(Context context, String baseUrl) throws IOException {

        // Only the first call builds the instance. Later calls return it unchanged and do not read
        // their context or baseUrl, so passing a second baseUrl has no effect.
        if(retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

}
