/*
 * Sends an accept-or-reject status for one vacation record and returns the server's parsed reply.
 * Each call builds a new Retrofit client from baseUrl with the OkHttp client from
 * Settings.getCertificate and Gson conversion, then blocks on execute(), so it must run off the
 * Android main thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AccRejRepository {

    AccRejResponse requests;



    public AccRejResponse AccRej(Context context, String baseUrl , String email , String token, String vac_id, String status)
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        // The body is nested as {"vacation_transaction": {"status": status}}, and vac_id is passed
        // to accRej as a separate argument.
        JsonObject vacation_transaction = new JsonObject();
        vacation_transaction.addProperty("status",status);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("vacation_transaction",vacation_transaction);

        Call<AccRejResponse> call = retrofit.create(ServicesInterface.class).accRej(vac_id,jsonObject);

        // Cleared before the call so an IOException returns null instead of an older reply. A
        // non-2xx reply also gives null, because body() is null then.
        requests = null;
        try{
            Response<AccRejResponse> mResponse = call.execute();
            requests = mResponse.body();

        }catch (IOException e){
            e.printStackTrace();
        }
        return requests;
    }




}
