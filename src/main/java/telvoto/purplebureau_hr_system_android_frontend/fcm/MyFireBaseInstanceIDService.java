/*
 * On each Firebase token refresh, starts GcmIntentService to fetch and store the new token away
 * from the main thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.fcm;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFireBaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        startService(new Intent(this, GcmIntentService.class));
    }
}
