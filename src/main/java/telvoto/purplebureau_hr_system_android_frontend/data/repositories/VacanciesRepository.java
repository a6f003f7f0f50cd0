/*
 * Fetches one page of vacancies with a blocking Retrofit call on a client built for each request,
 * and returns the decoded Vacancy or null.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.Vacancy;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VacanciesRepository {
    Vacancy vacancy;
    public Vacancy getVacanciesListResponse(Context context, String baseUrl, String page_num) {
        Call<Vacancy> vacanciesListResponse = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .getVacanciesListResponse(page_num);
        try {
            // Any exception, including a decoding error, leads to null. A non-2xx reply also
            // yields null because body() is null then.
            vacancy = vacanciesListResponse.execute().body();

            return vacancy;

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
