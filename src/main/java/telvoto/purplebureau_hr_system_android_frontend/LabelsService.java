/*
 * A started service that reads the lang_id and lang_version integer preferences through Settings
 * using the application context. It returns START_STICKY, so the system recreates it if it is
 * killed.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;

public class LabelsService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Settings.getIntFromPreference(AppController.context, "lang_id");
        Settings.getIntFromPreference(AppController.context, "lang_version");
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
