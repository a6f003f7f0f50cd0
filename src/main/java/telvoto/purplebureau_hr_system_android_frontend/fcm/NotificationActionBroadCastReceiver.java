/*
 * Handles taps on the accept and reject buttons built by NotificationActionBuilder. It dismisses
 * the notification and forwards the chosen action to NotificationActionService.
 */
package telvoto.purplebureau_hr_system_android_frontend.fcm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationActionBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the notification posted under ID 100 before handing the action off.
        manager.cancel(100);
        Intent newIntent = new Intent(context, NotificationActionService.class);
        // Only the action, model ID and model type extras are copied; the service does the request
        // work, keeping it out of onReceive.
        newIntent.putExtra(NotificationActionBuilder.action_key, intent.getStringExtra(NotificationActionBuilder.action_key));
        newIntent.putExtra(NotificationActionBuilder.model_id, intent.getStringExtra(NotificationActionBuilder.model_id));
        newIntent.putExtra(NotificationActionBuilder.model_type, intent.getStringExtra(NotificationActionBuilder.model_type));
        context.startService(newIntent);
        Log.e("ActionBroadCastReceiver", intent.getStringExtra("action"));
    }
}
