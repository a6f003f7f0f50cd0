/*
 * Posts a chat room message and returns the server's ChatRoomMessage, and also prepares paged
 * requests for group members. Posting blocks on a Retrofit client built per call. getGroupMembers
 * instead returns the Call without running it, so the caller chooses between execute() and
 * enqueue() and picks the thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.GroupMembers;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessageObject;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatRoomMessageObjectRepository {

    /**
     * Latest reply to a post. Each call overwrites it, either with the body or with null.
     */
    ChatRoomMessage chatRoomMessage;

    public ChatRoomMessage getMyChatRoomMessage(Context context, String baseUrl , String token , String email, ChatRoomMessageObject chatRoomMessageObjectRequest )
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Blocks on the post. Returns null for a non-2xx reply, and null
        // on IOException.
        Call<ChatRoomMessage> call = retrofit.create(ServicesInterface.class).postChatRoomMessage(chatRoomMessageObjectRequest);

        try{
            Response<ChatRoomMessage> mResponse = call.execute();
            chatRoomMessage= mResponse.body();

        }catch (IOException e){
            e.printStackTrace();
            chatRoomMessage = null;
        }
        return chatRoomMessage;
    }

    /**
     * Builds a fresh Retrofit client and returns the Call unexecuted. A Retrofit Call can run only
     * once, so a caller that wants to retry must clone() it.
     */
    public Call<GroupMembers> getGroupMembers(Context context, String baseUrl , String id , int page_num){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // id is a string and page_num an int, and both go straight to the service.
        return retrofit.create(ServicesInterface.class).getGroupMembers(id,page_num);
    }
}
