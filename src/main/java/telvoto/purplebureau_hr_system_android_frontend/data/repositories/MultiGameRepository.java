/*
 * Loads multiplayer questions for a player and hands out unexecuted Calls for surrendering and for
 * checking whether games can be played. The question fetch builds a new Retrofit on each call,
 * blocks until the reply arrives and stores it in the response field. The other two methods get
 * their Retrofit from helper repositories.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.GameModels.GamesCanPlayModel;
import telvoto.purplebureau_hr_system_android_frontend.models.MultiGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MultiGameRepository {

    /**
     * Keeps the last result. An IOException clears it, so a failed call returns null.
     */
    MultiGameResponse response;

    private CanPlayRepository canPlayRepository = new CanPlayRepository();
    /**
     * Static, so one instance serves every MultiGameRepository and the static postSurrender
     * method.
     */
    private static postSurrenderRepository postSurrenderRepository =new postSurrenderRepository();


    public MultiGameResponse getGameQuestion(Context context, String baseUrl, String email, String token, String player1_id) {


        JsonObject jsonObject = new JsonObject();
        // For player1_id "7" the request body is {"player_1_id":"7"}.
        jsonObject.addProperty("player_1_id", player1_id);

        Call<MultiGameResponse> call = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .getMultiQuestions(jsonObject);
        // execute runs on the calling thread, so this must not be called from the Android main
        // thread. A non-2xx reply gives a null body rather than an exception.
        try {
            response = call.execute().body();
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Returns an unexecuted Call; nothing is sent until the caller executes or enqueues it.
     */
    public static Call<Void> postSurrender(Context context, String baseUrl, String id) {

        return postSurrenderRepository.getsurrender(context, baseUrl).create(ServicesInterface.class).postSurrender(id);
    }

    public Call<GamesCanPlayModel> getCanPlay(Context context, String baseUrl) {

        return canPlayRepository.getCanPlay(context, baseUrl).create(ServicesInterface.class).getCanPlay();
    }

}
