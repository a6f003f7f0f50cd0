/*
 * Passes notification sending and its lookup lists to one SendNotificationRepository. Sending has
 * two forms: one returns a SendNotificationResponse object directly, the other returns a Call for
 * the caller to run. The remaining methods return Calls for alarm types, alarm severities and a
 * company response.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.SendNotificationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationResponse;

import retrofit2.Call;

public class SendNotificationManager {

    SendNotificationRepository sendNotificationRepository = new SendNotificationRepository();

    public SendNotificationResponse getSentNotification(Context applicationContext, String full_url,SendNotificationRequest sendNotificationRequest ,String email, String token) {
        // The repository expects email and token before the request body, so the order differs
        // from this method's own parameters, where the body comes first.
        return sendNotificationRepository.getSentNotification(applicationContext, full_url,email,token, sendNotificationRequest);
    }

    public Call<SendNotificationResponse> getSentNotificationNormal(Context applicationContext, String full_url,SendNotificationRequest sendNotificationRequest ,String email, String token) {
        // Same argument reordering as getSentNotification. Nothing is sent until the returned Call
        // is executed or enqueued.
        return sendNotificationRepository.getSentNotificationNormal(applicationContext, full_url,email,token, sendNotificationRequest);
    }

    public Call<ArrayList<AlarmTypesResponse>> getAlarmTypes(Context applicationContext, String full_Url){
        return sendNotificationRepository.getAlarmType(applicationContext,full_Url);
    }

    public Call<ArrayList<AlarmTypesResponse>> getAlarmSeverity(Context applicationContext, String full_url){
        // Uses the same AlarmTypesResponse element type as getAlarmTypes, so severities and types
        // are read with one model.
        return sendNotificationRepository.getAlarmSeverity(applicationContext,full_url);
    }

    public Call<NaosCompanyResponse> getcoCompanyResponseCall(Context applicationContext, String full_url){
        return sendNotificationRepository.getcoCompanyResponseCall(applicationContext,full_url);
    }

}
