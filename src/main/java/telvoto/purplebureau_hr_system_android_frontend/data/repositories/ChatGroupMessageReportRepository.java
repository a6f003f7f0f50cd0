/*
 * Reports one group chat message by id and returns the "status" string from the server's JSON
 * reply. It blocks until the reply arrives, on a Retrofit client built per call.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatGroupMessageReportRepository {

    /**
     * Written only when a reply carries "status" or when an IOException occurs, so it can keep a
     * value from an earlier report on this object.
     */
    String response;

    public String reportChatRoomMessage(Context context, String baseUrl , int chat_message_id , String token , String email){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        // The server reply is taken as a raw JsonObject rather than a model, so only the "status"
        // field is read.
        Call<JsonObject> call = retrofit.create(ServicesInterface.class).reportChatGroupMessages(chat_message_id);

        try {
            Response<JsonObject> mResponse = call.execute();
            JsonObject temp = mResponse.body();
            // body() is null for a non-2xx reply. In that case, or if "status" is absent,
            // the earlier value or null is returned.
            if (temp != null && temp.has("status")){
                // A numeric status comes back as its text, for example 1 becomes "1". A
                // non-primitive value such as an object makes getAsString throw, and that
                // exception is not caught here.
                response = temp.get("status").getAsString();
            }


        } catch (IOException e) {
            // An IOException always clears the stored status.
            response = null;
            e.printStackTrace();
        }

        return response;
    }
}
