/*
 * Fetches the current Firebase instance ID token on an IntentService worker thread and stores it
 * in preferences through sendRegistrationToServer. It records the outcome in the default shared
 * preferences under "sentTokenToServer". It then sends a local "registrationComplete" broadcast
 * whether or not that worked, so listeners must read the flag to learn whether the token was
 * saved.
 */
package telvoto.purplebureau_hr_system_android_frontend.fcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

import org.json.JSONObject;

public class GcmIntentService extends IntentService {

    Context mContext;
    private static final String TAG = GcmIntentService.class.getSimpleName();
    public static final String KEY = "key";
    public static final String PREFS_NAME = "MyPrefsFile";
    private static String device_uuid;
    JSONObject object;

    public GcmIntentService() {
        // The name passed to super names the worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent runs off the main thread, so the blocking token lookup is allowed here;
        // queued intents are handled one at a time.
        registerGCM();
        mContext =GcmIntentService.this;
    }

    public void registerGCM() {

            Intent registrationComplete = null;
            String token = null;
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            try {
                // Getting reg token from Firebase
                token = FirebaseInstanceId.getInstance().getToken();
                Log.e(TAG, "GCM Registration Token received");
                // Saving the registration token locally
                sendRegistrationToServer(token);
                // The flag is set true only after the token has been stored; an exception anywhere
                // above sets it false instead.
                sharedPref.edit().putBoolean("sentTokenToServer", true).apply();
            } catch (Exception e) {
                Log.e(TAG, "Failed to complete token refresh", e);
                sharedPref.edit().putBoolean("sentTokenToServer", false).apply();
            }
            // Notify that registration has completed
            registrationComplete = new Intent("registrationComplete");
            // Sent after the flag is written, so receivers see the new value; the local broadcast
            // stays inside the app process.
            LocalBroadcastManager.getInstance(GcmIntentService.this).sendBroadcast(registrationComplete);
    }


    /**
     * This only stores the token locally under "device_token" (the key the login reads); it makes no network request.
     */
    private void sendRegistrationToServer(final String token) {

        Settings.saveInPreference(GcmIntentService.this, "device_token",token);

    }


}
