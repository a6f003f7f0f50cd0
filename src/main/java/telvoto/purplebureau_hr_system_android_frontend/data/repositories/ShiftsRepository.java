/*
 * Builds shift-related calls: a week's own shifts, the list of swap requests, and a status update
 * on one swap. Each method makes a fresh Retrofit instance with the Settings.getCertificate client
 * and a Gson converter, and returns the Call unexecuted. The status update wraps request_status
 * inside a vacation_swap_shift object before sending.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import com.google.gson.JsonObject;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.MyShiftsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ShiftResponses;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapRequestsResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShiftsRepository {

    MyShiftsResponse response;

    public ShiftsRepository(){

    }

    /**
     * weekNumber and yearNumber are passed to getMyShifts as strings in that order, so the caller
     * is responsible for formatting them.
     */
    public Call<MyShiftsResponse> getMyShifts(Context context, String baseurl, String weekNumber, String yearNumber){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        ServicesInterface service = retrofit.create(ServicesInterface.class);

        return service.getMyShifts(weekNumber,yearNumber);
    }
    public Call<SwapRequestsResponse> getSwapRequests(Context context, String baseUrl){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface si = retrofit.create(ServicesInterface.class);
        return si.getSwapRequests();
    }
    /**
     * Sends {"vacation_swap_shift":{"request_status":status}}, with the swap id as the second
     * argument. The status string is passed as given, so the caller must supply a value the server
     * accepts.
     */
    public Call<ShiftResponses> patchResult(Context context, String baseurl,String status,String id){


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseurl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            JsonObject body = new JsonObject();

            JsonObject param = new JsonObject();
            param.addProperty("request_status",status);

            body.add("vacation_swap_shift",param);

            ServicesInterface service = retrofit.create(ServicesInterface.class);

            return service.patchresult(body,id);


    }

}
