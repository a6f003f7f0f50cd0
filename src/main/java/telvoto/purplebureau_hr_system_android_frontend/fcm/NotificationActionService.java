/*
 * Performs the accept or reject chosen from a notification. It reads the server URL and stored
 * credentials, then calls AccRejRepository.AccRej for the model ID with status "1" for accept or
 * "2" for reject.
 */
package telvoto.purplebureau_hr_system_android_frontend.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.AccRejRepository;

public class NotificationActionService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("Service", "start");
        // onStartCommand runs on the main thread, so the repository call is moved to a separate
        // thread.
        new Thread(() -> {
            String url = Settings.getUrlHeader(getApplicationContext());
            String token = Settings.getFromPreference(getApplicationContext(), "authentication");
            String email = Settings.getFromPreference(getApplicationContext(), "email");
            String modelID = intent.getStringExtra(NotificationActionBuilder.model_id);
            String actionKey = intent.getStringExtra(NotificationActionBuilder.action_key);

            AccRejRepository accRejRepository = new AccRejRepository();
            // Action names are compared ignoring case; any other value sends no request.
            if (actionKey.equalsIgnoreCase(NotificationActionBuilder.accept_request_action)) {
                // Accept request
                accRejRepository.AccRej(getApplicationContext(), url, email, token, modelID, "1");
            } else if (actionKey.equalsIgnoreCase(NotificationActionBuilder.reject_request_action)) {
                // Reject Request
                accRejRepository.AccRej(getApplicationContext(), url, email, token, modelID, "2");
            }

        }).start();

        // If the system kills the process, the service is not restarted, so an action interrupted
        // that way is not retried.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
