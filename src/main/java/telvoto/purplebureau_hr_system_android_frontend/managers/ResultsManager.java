/*
 * Forwards game result lookups to a ResultsRepository field and returns ResultsResponse objects
 * instead of Calls.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ResultsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;

public class ResultsManager {


    ResultsRepository resultsRepository = new ResultsRepository();

    public ResultsResponse getGameResults(Context applicationContext, String full_url, String gameid, String email, String token, ResultsRequest resultsRequest) {
        // Sends resultsRequest along with the game id, email and token, in the same order as
        // received.
        return resultsRepository.getGameResults(applicationContext,full_url,gameid,email,token,resultsRequest);
    }

    public ResultsResponse getOpponentResult(Context applicationContext, String full_url, String gameid, String email, String token) {
        // Same lookup path as getGameResults but with no request body, asking for the opponent's
        // result for gameid.
        return resultsRepository.getOpponentResult(applicationContext,full_url,gameid,email,token);
    }
}
