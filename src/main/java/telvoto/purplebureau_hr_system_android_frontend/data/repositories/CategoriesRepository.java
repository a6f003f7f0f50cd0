package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;

public class CategoriesRepository {
    Retrofit retrofit = null;

    /**
     * Builds the Retrofit instance for host on the first call; later calls reuse it and ignore
     * their host. The client is the app's common one, made from the application context.
     */
    public Retrofit getCategories(String host) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(Settings.getCertificate(AppController.context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
