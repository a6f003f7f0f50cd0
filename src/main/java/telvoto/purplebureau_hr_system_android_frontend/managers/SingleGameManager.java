/*
 * Requests the questions for one game through SingleGameRepository and returns an unexecuted Call.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.SingleGameRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameResponse;

import retrofit2.Call;

public class SingleGameManager {

    SingleGameRepository singleGameRepository = new SingleGameRepository();

    public Call<SingleGameResponse> getGameQuestions(Context applicationContext, Boolean traingingFlag,String full_Url,SingleGameRequest singleGameRequest ,String email, String token) {
        // traingingFlag is forwarded as a boxed Boolean. The request body moves from before email
        // and token to after them in the repository call.
        return singleGameRepository.getGameQuestion(applicationContext,traingingFlag,full_Url,email,token, singleGameRequest);
    }
}
