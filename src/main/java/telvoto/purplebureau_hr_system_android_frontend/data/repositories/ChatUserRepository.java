/*
 * Fetches one page of employees for one-to-one chat and blocks until the reply is parsed into an
 * IndividualChatResponse. The %20 sequences in the filter become spaces before it is sent. Unlike
 * ChatAllChatsRepository, an empty filter clears the stored filter instead of reusing the last
 * one.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualChatResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatUserRepository {

    IndividualChatResponse individualChatResponse;
    /**
     * Holds the filter sent by the latest call.
     */
    String decodedFilter = "";

    /**
     * Blocks until the reply arrives. filter_key must not be null. An empty filter_key resets decodedFilter
     * to "", so no filter is sent.
     */
    public IndividualChatResponse getEmployees(Context context, String email , String token , String BaseUrl, String page_num, String filter_key)
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        if (filter_key.length()!=0){
            // For example, "ann%20lee" is sent as "ann lee". Only the exact text %20 is replaced,
            // and "+" or other escapes pass through unchanged.
            decodedFilter= filter_key.replaceAll("%20", " ");
        } else {
            decodedFilter = "";
        }
        if ((decodedFilter != null && decodedFilter.length() != 0) && decodedFilter.contains(" ")) {
            String name = decodedFilter.substring(0, decodedFilter.indexOf(" "));}
        // The service receives the decoded filter, or "" for none, together with page_num.
        Call<IndividualChatResponse> call = retrofit.create(ServicesInterface.class).getIndividualChatEmployees(page_num,decodedFilter);

        try{
            Response<IndividualChatResponse> mResponse = call.execute();
            individualChatResponse = mResponse.body();

        }catch (IOException e){
            e.printStackTrace();
            // A non-2xx reply also yields null, through body().
            individualChatResponse = null;
        }
        return individualChatResponse;
    }


}
