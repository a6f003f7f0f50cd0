/*
 * Loads one page of messages for a chat group, chosen by group_id and page. It builds a Retrofit
 * client per call and blocks until the reply is parsed into a list of ChatRoomMessage.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatGroupMessageRepository {

    /**
     * Overwritten on every call, by the body or by null, so it holds only the latest page.
     */
    ArrayList<ChatRoomMessage> response;

    /**
     * Fetches one page of messages and blocks, so it must run off the main thread. Returns null
     * for a non-2xx reply. On IOException it also returns null.
     */
    public ArrayList<ChatRoomMessage> getChatRoomMessage(Context context, String baseUrl , String group_id , String page,String token,String email){

        // All requests of this call go through the OkHttp client returned by
        // Settings.getCertificate.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The group and the page are sent as strings exactly as given.
        Call<ArrayList<ChatRoomMessage>> call = retrofit.create(ServicesInterface.class).getChatGroupMessages(group_id,page);

        try {
            Response<ArrayList<ChatRoomMessage>> mResponse = call.execute();
            response = mResponse.body();

        } catch (IOException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }
}
