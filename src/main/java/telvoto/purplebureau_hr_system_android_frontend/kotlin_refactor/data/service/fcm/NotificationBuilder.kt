package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.service.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI.NotificationDetails
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.activities.NewManagerApprovalActivity
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.NotificationsChannelsHelper

/**
 * Shows the notification for one push, handed over by NotificationService as the JSON of a
 * RemoteMessageModel (built by FCMService). Chat messages go to the chat channels, one
 * notification per conversation. A vacation request (model type 1) goes to the manager approval
 * channel with Approve and Reject actions that NotificationRequestsReceiver carries out; it is
 * posted under the request id, grouped under a summary whose id is the channel id, which is what
 * the receiver and the pending requests screen cancel. Anything else is a general notification
 * that opens its details.
 */
class NotificationBuilder(
    private val context: Context,
    private val notificationManager: NotificationManager
) {
    private val TAG = NotificationBuilder::class.java.simpleName

    private val channelsHelper = NotificationsChannelsHelper()

    fun buildNotification(remoteMessageJson: String, notificationType: Int) {
        val model: RemoteMessageModel? = try {
            Gson().fromJson(remoteMessageJson, RemoteMessageModel::class.java)
        } catch (e: Exception) {
            Log.d(TAG, "buildNotification: unreadable message => ${e.message}")
            null
        }
        if (model == null) {
            Log.d(TAG, "buildNotification: nothing to show for => $remoteMessageJson")
            return
        }
        when {
            notificationType == CHAT_NOTIFICATION -> buildChatNotification(model)
            model.modelType == MANAGER_APPROVAL_MODEL_TYPE && model.modelId != null ->
                buildManagerApprovalNotification(model, model.modelId)
            else -> buildGeneralNotification(model)
        }
    }

    /**
     * One notification per conversation (the group or the other person), replaced by each new
     * message; counter is the number of unread messages.
     */
    private fun buildChatNotification(model: RemoteMessageModel) {
        val channelId = when (model.modelType) {
            GROUP_CHAT_TYPE -> GROUP_CHAT_CHANNEL_ID
            PUBLIC_CHAT_TYPE -> PUBLIC_CHAT_CHANNEL_ID
            else -> PRIVATE_CHAT_CHANNEL_ID
        }
        val notificationId = model.modelId ?: model.senderId ?: model.id ?: 0
        val builder = baseBuilder(channelId, model.title ?: model.senderFullName, model.body)
            .setContentIntent(activityIntent(notificationId, launcherIntent()))
        if (model.counter != null && model.counter > 0) {
            builder.setNumber(model.counter)
        }
        notificationManager.notify(notificationId, builder.build())
    }

    private fun buildManagerApprovalNotification(model: RemoteMessageModel, requestId: Int) {
        val channelId = channelsHelper.NOTIFICATION_MANAGER_APPROVAL_CHANNEL_ID
        val groupKey = channelsHelper.NOTIFICATIONS_CHANNEL_GROUP_MAP[channelId]?.groupId ?: channelId
        val openList = activityIntent(
            requestId,
            Intent(context, NewManagerApprovalActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )

        val notification = baseBuilder(channelId, model.title, model.body)
            .setGroup(groupKey)
            .setContentIntent(openList)
            .addAction(
                0,
                Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_approve, "Approve"),
                requestActionIntent(requestId, true)
            )
            .addAction(
                0,
                Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_reject, "Reject"),
                requestActionIntent(requestId, false)
            )
            .build()
        notificationManager.notify(requestId, notification)

        val summary = baseBuilder(
            channelId,
            channelsHelper.NOTIFICATIONS_CHANNEL_GROUP_MAP[channelId]?.channelName,
            model.body
        )
            .setGroup(groupKey)
            .setGroupSummary(true)
            .setContentIntent(openList)
            .build()
        notificationManager.notify(channelId.toInt(), summary)
    }

    /**
     * Opens the notification's details when the push names one (model_id), the app otherwise.
     */
    private fun buildGeneralNotification(model: RemoteMessageModel) {
        val notificationId = model.modelId ?: model.id ?: (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        val target = if (model.modelId != null) {
            Intent(context, NotificationDetails::class.java)
                .putExtra("notification_du_informer_details_key", model.modelId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            launcherIntent()
        }
        val notification = baseBuilder(GENERAL_CHANNEL_ID, model.title, model.body)
            .setContentIntent(activityIntent(notificationId, target))
            .build()
        notificationManager.notify(notificationId, notification)
    }

    private fun baseBuilder(channelId: String, title: String?, body: String?): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title ?: context.getString(R.string.app_name))
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)

    /**
     * Broadcast to NotificationRequestsReceiver: approve (true) or reject (false) request ItemId.
     * Each request and action gets its own request code, so the extras are not shared.
     */
    private fun requestActionIntent(requestId: Int, approve: Boolean): PendingIntent {
        val intent = Intent(context, NotificationRequestsReceiver::class.java)
            .putExtra("manager_approval_notification_action", approve)
            .putExtra("ItemId", requestId)
        return PendingIntent.getBroadcast(
            context,
            requestId * 2 + if (approve) 0 else 1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun activityIntent(requestCode: Int, intent: Intent?): PendingIntent? {
        if (intent == null) return null
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun launcherIntent(): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    companion object {
        /**
         * notificationType that FCMService gives chat pushes.
         */
        private const val CHAT_NOTIFICATION = 1

        /**
         * model_type of a vacation request waiting for the manager.
         */
        private const val MANAGER_APPROVAL_MODEL_TYPE = 1

        /**
         * Chat "type" of group and public room messages; any other is a private chat.
         */
        private const val GROUP_CHAT_TYPE = 2
        private const val PUBLIC_CHAT_TYPE = 3

        /**
         * Channel ids NotificationsChannelsHelper defines (and AppController creates at start).
         */
        private const val GENERAL_CHANNEL_ID = "0"
        private const val PRIVATE_CHAT_CHANNEL_ID = "13"
        private const val GROUP_CHAT_CHANNEL_ID = "14"
        private const val PUBLIC_CHAT_CHANNEL_ID = "15"
    }
}
