/*
 * Offers two ways to list chat groups. getMyChatGroups returns an RxJava Single from a service
 * obtained once from APIProvider when the object is created. getChatGroup builds its own Retrofit
 * client from baseUrl and blocks on the reply. The two use different service calls and return
 * types.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatGroup;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatGroupRepository {
    /**
     * Fetched from APIProvider when the repository is constructed. getChatGroup does not use it.
     */
    ServicesInterface servicesInterface =  APIProvider.getApiService();

    /**
     * The list comes wrapped in a Response, so the caller can check the status code before reading
     * the body.
     */
    public Single<Response<List<ChatGroup>>> getMyChatGroups(){
        return servicesInterface.getMyChatGroups();
    }


     /**
      * Not cleared before the call, so after an IOException getChatGroup returns the previous
      * list, or null on the first call.
      */
     ArrayList<ChatGroup> response;

    public ArrayList<ChatGroup> getChatGroup(Context context, String baseUrl , String token, String email){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Call<ArrayList<ChatGroup>> call = retrofit.create(ServicesInterface.class).getChatGroups();

        try {
            Response<ArrayList<ChatGroup>> mResponse = call.execute();
            // A non-2xx reply sets it to null, because body() is null then.
            response = mResponse.body();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;
    }
}
