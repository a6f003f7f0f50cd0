/*
 * Supplies game data in two styles. Game settings come as a Retrofit Call built against a base URL
 * the caller gives. Whether public games can be played comes as an RxJava Observable from the
 * ServicesProvider service.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.GameRepositories;

import android.content.Context;

import io.reactivex.Observable;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.GameModels.GameSettingsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.GameModels.GamesCanPlayModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GameSettingsRepository {

    /**
     * A new Retrofit instance is built on each call, with the OkHttp client from
     * Settings.getCertificate and Gson for parsing. Retrofit rejects a url whose path does not end
     * in a slash, and the returned Call runs only when the caller executes or enqueues it.
     */
    public Call<GameSettingsModel> gameSettingsRepository(Context context, String url){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create()).build();
        ServicesInterface servicesInterface = retrofit.create(ServicesInterface.class);

        return servicesInterface.getGameSettings();
       }

       public Observable<GamesCanPlayModel> getIfCanPlayPublicGames(Context context){
        return new ServicesProvider().getApiService(context).getIfCanPlayPublicGames();
       }

}
