/*
 * Fetches a page of notifications from MyNotificationRepository.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.MyNotificationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationResponse;

public class MyNotificationManager {
    MyNotificationRepository myNotificationRepository;

    public MyNotificationManager() {
        myNotificationRepository = new MyNotificationRepository();
    }

    /**
     * id and pageNum are both Strings; id comes before pageNum, in the same order the repository
     * takes them.
     */
    public MyNotificationResponse getNotificationList(Context context, String host, String email, String token, String id,String pageNum ){
        return myNotificationRepository.getNotificationList(context,host,email,token,id,pageNum);
    }
}
