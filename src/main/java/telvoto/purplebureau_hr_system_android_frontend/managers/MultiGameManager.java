/*
 * Fetches game questions for one category from MultiGameRepository.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.MultiGameRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MultiGameResponse;

public class MultiGameManager {
    MultiGameRepository  multiGameRepository;
     public MultiGameManager(){
         multiGameRepository= new MultiGameRepository();
     }
    public MultiGameResponse getGameQuestions(Context context, String host, String catID, String email, String token){
        // catID arrives third but is passed last, after email and token, because the repository
        // expects it there.
        return multiGameRepository.getGameQuestion(context,host,email,token,catID);

    }


}
