/*
 * Hands out unexecuted Retrofit Calls for the vacation extras list, either unpaged or for one
 * page. Each call builds a new Retrofit against baseUrl with the Settings.getCertificate client.
 * The caller decides whether to execute or enqueue.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationExtra;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyVacationRepository {

    public Call<VacationExtra> getVacationList(Context context, String baseUrl, String id)  {


        ServicesInterface servicesInterface =new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ServicesInterface.class);


        return servicesInterface.getVacationExtras();
    }

    /**
     * page is the only value passed on. For example, getVacationList(ctx, url, id, "2") asks
     * getVacationExtras for page "2".
     */
    public Call<VacationExtra> getVacationList(Context context, String baseUrl, String id, String page)  {


        ServicesInterface servicesInterface =new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ServicesInterface.class);


        return servicesInterface.getVacationExtras(page);
    }
}
