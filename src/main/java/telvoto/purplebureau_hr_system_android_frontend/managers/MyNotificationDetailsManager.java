/*
 * Fetches the details of one notification by id from MyNotificationDetailsRepository.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.MyNotificationDetailsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationDetailsResponse;

public class MyNotificationDetailsManager {
    MyNotificationDetailsRepository myNotificationDetailsRepository;

    public MyNotificationDetailsManager() {
        myNotificationDetailsRepository = new MyNotificationDetailsRepository();
    }

    /**
     * The id comes last, after email and token, and the response is returned unchanged.
     */
    public MyNotificationDetailsResponse getNotificationDetails(Context context,String host,String email,String token,String id ){
        return myNotificationDetailsRepository.getNotificationDetails(context,host,email,token,id);
    }
}
