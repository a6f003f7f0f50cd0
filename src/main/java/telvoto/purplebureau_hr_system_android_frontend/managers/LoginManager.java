/*
 * Loads the words for a language from LoginRepository as an RxJava Single.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import io.reactivex.Single;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.LoginRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.LanguageWords;

public class LoginManager {
    LoginRepository loginRepository;

    public LoginManager() {
        loginRepository = new LoginRepository();
    }


    /**
     * Returns the Single from the repository; the caller subscribes to it to get the ArrayList of
     * LanguageWords for langId.
     */
    public Single<ArrayList<LanguageWords>> getLanguageWords(Context context, String langId){
       return loginRepository.getLanguageWords(context,langId);
    }

}
