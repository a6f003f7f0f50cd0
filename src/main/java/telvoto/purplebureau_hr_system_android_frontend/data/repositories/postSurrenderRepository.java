package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit used for a multiplayer surrender (game/plays/{id}/surrender.json): the company base URL, the app's signed-in HTTP
 * client and plain Gson. A new instance is built per call; baseUrl must end with '/'.
 */
public class postSurrenderRepository {

    public Retrofit getsurrender(Context context, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
