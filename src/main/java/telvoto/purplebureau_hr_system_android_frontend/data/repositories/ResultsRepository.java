/*
 * Fetches game results synchronously. Each method builds a Retrofit client for baseUrl, issues one
 * ServicesInterface call with execute(), and returns the parsed body. Both methods write their
 * outcome into the shared resultsResponse field before returning it, so the field always holds the
 * latest result of whichever method ran last.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ResultsRepository {

    ResultsResponse resultsResponse;

    public ResultsRepository(){

    }

    public ResultsResponse getGameResults(Context context, String baseUrl, String gameId, String email, String token,ResultsRequest request){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface si = retrofit.create(ServicesInterface.class);

        // The ResultsRequest is sent as the body, and gameId is passed to getGameResult as its
        // second argument.
        Call<ResultsResponse> call =  si.getGameResult(request, gameId);

        // Any exception is only printed. The method then returns null.
        try {
            // execute() blocks the calling thread, so this must not run on Android's main thread.
            // A non-2xx reply gives a null body, the same value the caller sees on failure.
            resultsResponse = call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
            resultsResponse = null;
        }

        return resultsResponse;
    }

    public ResultsResponse getOpponentResult(Context context, String baseUrl, String gameId, String email, String token){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface si = retrofit.create(ServicesInterface.class);

        // Unlike getGameResults, no request body is sent; only gameId reaches the service.
        Call<ResultsResponse> call = si.getOpponentResult(gameId);


        try {
            // Uses the same blocking execute() and the same null-on-failure result as
            // getGameResults.
            resultsResponse = call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
            resultsResponse = null;
        }

        return resultsResponse;
    }


}
