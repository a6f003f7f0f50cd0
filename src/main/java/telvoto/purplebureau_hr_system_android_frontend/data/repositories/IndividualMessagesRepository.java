/*
 * Reads, reports and sends one-to-one chat messages over HTTP. Each method builds its own Retrofit
 * client on the given URL and blocks on execute(), so it runs off the main thread. Results are
 * kept in fields that persist between calls. sendMessageUser also turns a rejected send into a
 * ChatRoomMessage that carries the server's error list.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.RestError;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomIndMessageRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IndividualMessagesRepository {
    /**
     * getIndividualMessages sets this on every call, to the body or to null.
     */
    ArrayList<ChatRoomMessage> chatRoomMessages;
    ChatRoomMessage message;

    /**
     * Reset to null at the start of every sendMessageUser call, so an error from an earlier send
     * cannot affect a later one.
     */
    RestError errorResponse;

    /**
     * Not reset at the start of reportChatRoomMessage, so it keeps its value from call to call.
     */
    String response;


    public ArrayList<ChatRoomMessage> getIndividualMessages(Context context, String chatRoomURL, String email, String token , int id, int partnerId,String pageNum) {
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(chatRoomURL)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface =retrofit.create(ServicesInterface.class);
        // The request takes partnerId, id and pageNum in that order, which differs from the
        // method's parameter order. pageNum is passed as a String.
        Call<ArrayList<ChatRoomMessage>>call=servicesInterface.getIndividualMessages(partnerId,id,pageNum);
        try{
            Response<ArrayList<ChatRoomMessage>>messages=call.execute();
            chatRoomMessages=messages.body();
        }catch (IOException e){
            e.printStackTrace();
            chatRoomMessages = null;
        }
        return chatRoomMessages;
    }


    /**
     * baseUrl is the Retrofit base URL and chatRoomMsgId is the message being reported. Returns
     * the "status" field as a string. When the body is missing or has no "status", it returns the
     * previously stored value.
     */
    public String reportChatRoomMessage(Context context, String baseUrl, int chatRoomMsgId, String token, String email) {

        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface =retrofit.create(ServicesInterface.class);
        Call<JsonObject>call=servicesInterface.reportChatIndMessage(chatRoomMsgId);
        try{
            Response<JsonObject>responseBody=call.execute();
            JsonObject jsonObject=responseBody.body();
            if (jsonObject != null && jsonObject.has("status")){
                response = jsonObject.get("status").getAsString();
            }
        } catch (IOException e){
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    /**
     * Returns the server's message on success. If the send was rejected with a parsable error
     * body, it returns a new ChatRoomMessage whose only content is the error list. It returns null
     * after an IOException.
     */
    public ChatRoomMessage sendMessageUser(Context context, String url , String email, String token , ChatRoomIndMessageRequest chatRoomMessageRequest) {
        ChatRoomMessage returnedValue = new ChatRoomMessage();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface = retrofit.create(ServicesInterface.class);

        Call<ChatRoomMessage> call = servicesInterface.postIndividualMessages(chatRoomMessageRequest);
        // The converter comes from the same Retrofit instance, so the error body is decoded with
        // Gson into RestError.
        Converter<ResponseBody, RestError> errorConverter =
                retrofit.responseBodyConverter(RestError.class, new Annotation[0]);

        errorResponse = null;
        try {
            Response<ChatRoomMessage> response = call.execute();
            message = response.body();
            // A null body means the reply was not successful, so the error body is decoded
            // instead. A decode failure that throws IOException ends in the catch below and leaves
            // message null.
            if (message == null){
                errorResponse = errorConverter.convert(response.errorBody());

            }
        } catch (IOException e) {
            e.printStackTrace();
            message = null;
        }

        // If a RestError was parsed, the placeholder replaces the null message. For example, a
        // rejected send whose error JSON lists field errors returns an object with only those
        // errors set.
        if (errorResponse != null){
            returnedValue.setErrors(errorResponse.getErrors());
            message = returnedValue;
        }

        return message;
    }



}
