package telvoto.purplebureau_hr_system_android_frontend.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Posts a plain text notification on the general channel ("0", created by AppController). Tapping
 * it starts the given intent.
 */
public class NotificationUtils {

    /**
     * The channel AppController registers as "General Notification".
     */
    private static final String GENERAL_CHANNEL_ID = "0";

    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Does nothing for an empty message. Each call posts a new notification.
     */
    public void showNotificationMessage(String title, String message, Intent intent) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        int notificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, GENERAL_CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(notificationId, builder.build());
        }
    }
}
