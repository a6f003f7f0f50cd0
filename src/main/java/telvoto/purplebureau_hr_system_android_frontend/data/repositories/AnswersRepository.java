/*
 * Posts an AnswersRequest to the server on a Retrofit client built per call from baseUrl and
 * Settings.getCertificate. The parsed reply is stored in a field and not returned.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.AnswerResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.AnswersRequest;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AnswersRepository {

    /**
     * Holds the latest reply: the parsed body, null for a non-2xx reply, or null after an
     * IOException.
     */
    AnswerResponse response;

    public void setAnswers(Context context, String baseUrl , String email , String token, AnswersRequest answersRequest)
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Call<AnswerResponse> call = retrofit.create(ServicesInterface.class).setAnswersQuestions(answersRequest);

        try{
            // execute() blocks until the server answers, so setAnswers must be called off the
            // Android main thread.
            Response<AnswerResponse> mResponse = call.execute();
            response = mResponse.body();

        }catch (IOException e){
            response = null;
            e.printStackTrace();
        }
    }




}
