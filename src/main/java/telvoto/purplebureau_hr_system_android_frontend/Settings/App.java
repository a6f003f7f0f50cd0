package telvoto.purplebureau_hr_system_android_frontend.Settings;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;

/**
 * Static access to the application context for helpers that are not handed one. It is the
 * context AppController stores in onCreate, so it is null before the application has started.
 */
public class App {

    public static Context getContext() {
        return AppController.context;
    }
}
