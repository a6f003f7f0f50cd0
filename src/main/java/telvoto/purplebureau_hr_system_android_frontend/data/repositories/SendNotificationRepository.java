/*
 * Wraps the notification endpoints: posting a notification request, either blocking or as an
 * unexecuted Call, and reading alarm types, alarm severities and company data. Every method builds
 * its own Retrofit instance from baseUrl with the client from Settings.getCertificate and a Gson
 * converter, then creates a ServicesInterface proxy. Only getSentNotification executes a request,
 * and it keeps the outcome in the response field. The other methods return Calls that the caller
 * must enqueue or execute, each at most once.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.RestError;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SendNotificationRepository {

    /**
     * Holds the last result of getSentNotification and is overwritten on each call, including with
     * null.
     */
    SendNotificationResponse response;

    RestError errorResponse;


    public SendNotificationRepository(){

    }

    /**
     * Blocking variant: execute() runs on the calling thread, so keep it off the main thread. Only
     * IOException is caught, after which null is
     * returned. A non-2xx reply also gives null, and runtime exceptions propagate.
     */
    public SendNotificationResponse getSentNotification(Context context, String baseUrl, String email, String token, SendNotificationRequest request){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface si = retrofit.create(ServicesInterface.class);
        // The Gson converter serializes the SendNotificationRequest into the JSON body.
        Call<SendNotificationResponse> call = si.postNotification(request);

        try {
            response = call.execute().body();
        }catch (IOException e) {

            response = null;
            e.printStackTrace();

        }

        return response;
    }
    /**
     * Sends the same request as getSentNotification but returns it unexecuted. When the caller
     * enqueues it, a non-2xx reply arrives in the callback's onResponse with isSuccessful() false,
     * instead of being collapsed to null.
     */
    public Call<SendNotificationResponse> getSentNotificationNormal(Context context, String baseUrl, String email, String token, SendNotificationRequest request){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface si = retrofit.create(ServicesInterface.class);
        return si.postNotification(request);
    }


    /**
     * Returns the Call for getAlarmTypes; the reply is parsed into a list of AlarmTypesResponse
     * items when the Call runs.
     */
    public Call<ArrayList<AlarmTypesResponse>> getAlarmType(Context context, String baseUrl){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface service = retrofit.create(ServicesInterface.class);


    return service.getAlarmTypes();
    }
    /**
     * Uses the same AlarmTypesResponse element type as getAlarmType, so severities are parsed into
     * that shape too.
     */
    public Call<ArrayList<AlarmTypesResponse>> getAlarmSeverity (Context context, String baseUrl){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface service = retrofit.create(ServicesInterface.class);


        return service.getAlarmSeverity();
    }

    /**
     * Builds a fresh client like the other methods and returns the Call for
     * getNaosCompanyResponse, whose body is parsed into NaosCompanyResponse.
     */
    public Call<NaosCompanyResponse> getcoCompanyResponseCall(Context context, String baseUrl){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface service = retrofit.create(ServicesInterface.class);


        return service.getNaosCompanyResponse();

    }
}
