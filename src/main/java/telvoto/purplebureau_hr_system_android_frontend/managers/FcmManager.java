package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.app.Activity;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.FcmRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;

public class FcmManager {
    FcmRepository fcmRepository;
    public FcmManager(){
        fcmRepository = new FcmRepository();
    }


    /**
     * Requires an Activity, not a plain Context. It delegates to the repository's
     * getSubCount.
     */
    public FcmTokenResponse getSubCount(Activity activity,String host,String empId) {
        return fcmRepository.getSubCount(activity,host,empId);
    }
}
