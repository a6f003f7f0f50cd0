/*
 * Handles the public chat room. It loads a page of public messages, posts a new message and gets
 * back the server's copy, and reports a public message by id. Every method builds its own Retrofit
 * client from baseUrl with the OkHttp client from Settings.getCertificate and blocks on execute(),
 * so all of them must run off the main thread. Each result is also kept in its own field, which
 * the next call of the same method overwrites.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatPublicRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatPublicResponse {

    /**
     * Latest page from getChatPublicMessage.
     */
    ArrayList<ChatRoomMessage> response;
    /**
     * Latest server copy of a posted message from getDeliveredMessage.
     */
    ChatRoomMessage message;
    /**
     * Latest status from reportChatRoomMessage.
     */
    String reported;

    /**
     * Returns null for a non-2xx reply or on IOException.
     */
    public ArrayList<ChatRoomMessage> getChatPublicMessage(Context context, String baseUrl , String group_id , String page,String token,String email){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The public feed is requested by page alone.
        Call<ArrayList<ChatRoomMessage>> call = retrofit.create(ServicesInterface.class).getChatPublic(page);

        try {
            Response<ArrayList<ChatRoomMessage>> mResponse = call.execute();
            response = mResponse.body();

        } catch (IOException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    /**
     * Returns the server's ChatRoomMessage for the posted request, or null for a non-2xx reply or
     * on IOException.
     */
    public ChatRoomMessage getDeliveredMessage(Context context, String baseUrl , String token , String email, ChatPublicRequest chatRoomMessageRequest )
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Call<ChatRoomMessage> call = retrofit.create(ServicesInterface.class).getDeliveredMessage(chatRoomMessageRequest);

        try{
            Response<ChatRoomMessage> mResponse = call.execute();
            // Holds the message as the server returned it, which can differ from the request
            // object sent.
            message= mResponse.body();

        }catch (IOException e){
            e.printStackTrace();
            message = null;
        }
        return message;
    }

    /**
     * Reports a public message and returns the "status" text. Unlike the group version in
     * ChatGroupMessageReportRepository, a null body here clears the stored status.
     */
    public String reportChatRoomMessage(Context context, String baseUrl , int chat_message_id , String token , String email){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        // Calls repostChatPubMessage, the public counterpart of the group report call.
        Call<JsonObject> call = retrofit.create(ServicesInterface.class).repostChatPubMessage(chat_message_id);

        try {
            Response<JsonObject> mResponse = call.execute();
            JsonObject temp = mResponse.body();
            // body() is null for a non-2xx reply, which then returns null.
            // A reply without "status" returns the earlier value or null.
            if (temp == null) {
                reported = null;
            } else if (temp.has("status")){
                // For example, a reply {"status":"done"} returns "done", and a numeric status 1
                // returns "1".
                reported = temp.get("status").getAsString();
            }


        } catch (IOException e) {
            e.printStackTrace();
            reported = null;
        }

        return reported;
    }

}
