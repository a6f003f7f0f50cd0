/*
 * Runs as a WorkManager job that turns a push payload, stored in the input data, into a shown
 * notification. It reads "remote_message" and "notification_type_key", which defaults to -1, and
 * passes both to NotificationBuilder. Without the message string the work reports failure and
 * builds nothing, so whatever enqueues it must set that key.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.service.fcm

import android.app.NotificationManager
import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class NotificationService(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    private val notificationManager: NotificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private var notificationBuilder: NotificationBuilder =
        NotificationBuilder(appContext, notificationManager)

    override fun doWork(): Result {
        return if (inputData.getString("remote_message") != null) {
            val remoteMessage =
                inputData.getString("remote_message")!!
            val notificationType =
                inputData.getInt("notification_type_key", -1)
            notificationBuilder.buildNotification(remoteMessage, notificationType)
            Result.success()
        } else {
            Result.failure()
        }
    }
}
