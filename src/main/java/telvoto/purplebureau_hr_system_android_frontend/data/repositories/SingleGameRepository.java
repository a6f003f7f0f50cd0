/*
 * Returns the Call that fetches game questions, choosing the training or the regular endpoint by a
 * flag; both send the same SingleGameRequest body.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SingleGameRepository {

    SingleGameResponse response;

    public SingleGameRepository (){

    }

    public Call<SingleGameResponse> getGameQuestion(Context context,Boolean traingingFlag, String baseUrl, String email, String token, SingleGameRequest request){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface si = retrofit.create(ServicesInterface.class);
        Call<SingleGameResponse> call;

        // traingingFlag is a boxed Boolean, so a null value throws NullPointerException when it is
        // unboxed here. true selects getTrainingQuestions, and false selects getGameQuestions.
        if(traingingFlag){

            call = si.getTrainingQuestions(request);
        }
        else{
            call = si.getGameQuestions(request);

        }

        return call;
    }

}
