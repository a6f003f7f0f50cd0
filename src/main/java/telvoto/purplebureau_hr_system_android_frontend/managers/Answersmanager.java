package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.AnswersRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.AnswersRequest;

public class Answersmanager {
    AnswersRepository answersRepository;

     public Answersmanager(){
         answersRepository = new AnswersRepository();

     }

    /**
     * The argument order changes here: the repository takes email and token before the request,
     * while this method takes the request first.
     */
    public void setAnswers(Context context,String url, AnswersRequest answersRequest, String email, String token){
        answersRepository.setAnswers(context,url,email,token,answersRequest);
    }
}
