/*
 * Asks the game settings repository whether public games are available, and stores the maximum
 * game response time in preferences. The repository is a public field that callers assign, and it
 * must be set before either method runs.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.GameRepositories.GameSettingsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.GameModels.GameSettingsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.GameModels.GamesCanPlayModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameChoiceViewModel extends BaseViewModel {


    public GameSettingsRepository gameSettingsRepository;
    public MutableLiveData<Boolean> canPlay = new MutableLiveData<>();
    /**
     * Holds the status text from the latest can-play reply; it stays null until the first reply
     * arrives.
     */
    public String status;


    public void checkIfCanPlayPublicGames(Context context){
        // The disposable is kept in the inherited subscription field, doOnSubscribe and
        // doOnTerminate bracket the call with the loading start and finish hooks, and errors go to
        // onRetrieveDataError.
        subscription = gameSettingsRepository.getIfCanPlayPublicGames(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onRetrieveDataStart())
                .doOnTerminate(this::onRetrieveDataFinish)
                .subscribe(this::onRetrieveCanPlayPublicGames,this::onRetrieveDataError);
    }

    private void onRetrieveCanPlayPublicGames(GamesCanPlayModel canPlayResponseModel){
            status = canPlayResponseModel.getStatus();
            // getHavePublicGame decides the value; setValue works here because observeOn delivers
            // on the main thread.
            if (canPlayResponseModel.getHavePublicGame()){
                canPlay.setValue(true);
            }else {
                canPlay.setValue(false);
            }
    }


    /**
     * Uses a Retrofit callback instead of Rx; on a successful response the maximum response time
     * is stored as an int under MAX_TIME_GAME and logged, and a failure changes nothing.
     */
    public void getMaxTimeGame(Context context , String url) {
        gameSettingsRepository.gameSettingsRepository(context, url)
                .enqueue(new Callback<GameSettingsModel>() {
                    @Override
                    public void onResponse(Call<GameSettingsModel> call, Response<GameSettingsModel> response) {
                        if (response.isSuccessful()) {
                            Settings.saveInPreference(context , "MAX_TIME_GAME" , response.body().getData().getAttributes().getGameMaxResponseTime().intValue());
                            Log.e("MAX_TIME_GAME", "" + response.body().getData().getAttributes().getGameMaxResponseTime());
                        }
                    }

                    @Override
                    public void onFailure(Call<GameSettingsModel> call, Throwable t) {

                    }
                });

    }
}
