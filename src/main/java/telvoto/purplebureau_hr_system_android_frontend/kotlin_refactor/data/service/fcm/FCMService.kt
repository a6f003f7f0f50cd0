/*
 * Receives Firebase Cloud Messaging pushes and hands each one to background work. An alarm is
 * first offered as a local broadcast. If nothing takes it, the message is handled like the others:
 * its data map is classified by which keys are present and parsed into a RemoteMessageModel. That
 * model is serialized with Gson and given to NotificationService as a one-time WorkManager job
 * that waits for a network. New registration tokens are saved to preferences and passed to
 * GenerateDeviceTokenService.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.service.fcm

import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import org.json.JSONObject

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController

class FCMService : FirebaseMessagingService() {
    private val TAG = FCMService::class.java.simpleName
    private val generateDeviceTokenService = GenerateDeviceTokenService()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d(TAG, "FCMService onMessageReceived data => " + remoteMessage.data)
        // An alarm (type 4) goes to the screen in front, whose "pushNotification" receiver opens
        // NotificationAlert; with no such screen it is shown as a notification.
        if (remoteMessage.data["type"] == "4") {
            // The type extra is put as an Int, while every other entry is copied as a String, so
            // receivers must read type as an int.
            val alarm = Intent("pushNotification").putExtra("type", 4)
            remoteMessage.data.forEach { (key, value) -> if (key != "type") alarm.putExtra(key, value) }
            // sendBroadcast returns true only if some receiver is registered for the action. An
            // unclaimed alarm falls through and is classified like any other message.
            if (LocalBroadcastManager.getInstance(this).sendBroadcast(alarm)) return
        }
        if (remoteMessage.data != null) {
            var model: RemoteMessageModel? = null
            // 1 marks chat notifications, 0 plain ones
            var type: Int = 0
            // The branch order decides the parser. grp_id plus grp_name means a group chat, and
            // grp_name alone means a public chat. A missing data title or body with a notification
            // body means a direct chat, and anything else is a plain notification. For example,
            // data holding only grp_name "A" and body "hi" takes the public branch.
            if (remoteMessage.data["grp_id"] != null && remoteMessage.data["grp_name"] != null) {
                model = parseGroupChatNotificationMessage(remoteMessage.data)
                type = 1
            } else if (remoteMessage.data["grp_name"] != null) {
                model = parsePublicChatNotificationMessage(remoteMessage.data)
                type = 1
            } else if ((remoteMessage.data["title"] == null || remoteMessage.data["body"] == null) && remoteMessage.notification?.body != null) {
                Log.d(
                    TAG,
                    "FCMService onMessageReceived notification => " + remoteMessage.notification!!.body
                )
                // Both !! rely on the null check on notification.body in the condition; the body
                // comes from the notification part, not from the data map.
                model = parseChatNotificationMessage(remoteMessage.data, remoteMessage.notification!!.body!!)
                type = 1
            } else {
                Log.d(TAG, "FCMService remoteMessage  title => " + remoteMessage.data["title"])
                Log.d(TAG, "FCMService remoteMessage body => " + remoteMessage.data["body"])
                model = parseRemoteMessage(remoteMessage.data)
            }
            // If a parser returned null, Gson writes the string "null", and the worker receives
            // that string.
            val remoteMessageModelAsString = Gson().toJson(model)
            Log.d(
                TAG,
                "FCMService remoteMessageModelAsString body => $remoteMessageModelAsString"
            )

            // The job stays queued until the device has a connected network.
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            // The worker gets the model JSON and the 0 or 1 type under these two keys.
            val oneTimeWorkRequest = OneTimeWorkRequestBuilder<NotificationService>().setInputData(
                workDataOf(
                    "remote_message" to remoteMessageModelAsString,
                    "notification_type_key" to type
                )
            ).setConstraints(constraints).build()

            // Each push enqueues its own unnamed job, so duplicate pushes give duplicate jobs.
            WorkManager.getInstance(applicationContext).enqueue(oneTimeWorkRequest)
        } else {
            Log.d(TAG, "FCMService remoteMessage null =>")
        }
    }


    /**
     * Parses a plain notification whose title and body come in the data payload.
     **/
    private fun parseRemoteMessage(data: Map<String, String>): RemoteMessageModel? {
        // messageId and senderId both come from model_id, id comes from sender_id, and type from
        // model_type. There is no catch here, so a non-numeric value throws NumberFormatException
        // out of onMessageReceived; a missing key just gives null.
        return RemoteMessageModel(
            messageId = data["model_id"]?.toInt(),
            senderFullName = data["title"],
            body = data["body"],
            senderId = data["model_id"]?.toInt(),
            type = data["model_type"]?.toInt(),
            id = data["sender_id"]?.toInt(),
            full_name = data["sender_full_name"],
            avatar = data["sender_avatar"],
            counter = data["counter"]?.toInt()
        )
    }


    /**
     * Parses a direct chat message; the sender is a JSON object in the "sender" entry.
     **/
    private fun parseChatNotificationMessage(
        data: Map<String, String>,
        body: String
    ): RemoteMessageModel? {
        try {
            // Malformed sender JSON, or a missing sender_full_name, sender_id or sender_avatar
            // key, throws and is caught below, making the whole model null.
            val sender = JSONObject(data["sender"])
            val model = RemoteMessageModel(
                messageId = data["message_id"]?.toInt(),
                senderFullName = sender.getString("sender_full_name"),
                body = body,
                senderId = sender.getInt("sender_id"),
                type = data["type"]?.toInt(),
                id = sender.getInt("sender_id"),
                full_name = sender.getString("sender_full_name"),
                avatar = sender.getString("sender_avatar"),
                counter = data["counter"]?.toInt()
            )
            Log.d(TAG, "parseChatNotificationMessage: success => $model")
            Log.d(TAG, "parseChatNotificationMessage: success => ${model.senderFullName}")
            return model
        } catch (e: Exception) {
            Log.d(TAG, "parseChatNotificationMessage: Exception => " + e.message)
            return null
        }
    }

    /**
     * Parses a group chat message; the group is named by "grp_name" and "grp_id".
     **/
    private fun parseGroupChatNotificationMessage(data: Map<String, String>): RemoteMessageModel? {
        try {
            // The group sender object uses the keys id, full_name and avatar, not the sender_
            // prefixed keys of direct chats.
            val sender = JSONObject(data["sender"])
            // The group name and id fill senderFullName and senderId, so the message is attributed
            // to the group. id, full_name and avatar describe the person who sent it.
            val model = RemoteMessageModel(
                messageId = data["message_id"]?.toInt(),
                senderFullName = data["grp_name"],
                body = data["body"],
                senderId = data["grp_id"]?.toInt(),
                type = data["type"]?.toInt(),
                id = sender.getInt("id"),
                full_name = sender.getString("full_name"),
                avatar = sender.getString("avatar"),
                counter = data["counter"]?.toInt()
            )
            Log.d(TAG, "parseChatNotificationMessage: success => $model")
            Log.d(TAG, "parseChatNotificationMessage: success => ${model.senderFullName}")
            return model
        } catch (e: Exception) {
            Log.d(TAG, "parseChatNotificationMessage: Exception => " + e.message)
            return null
        }
    }

    /**
     * Same mapping as the group parser. It is reached only when grp_id is absent, so senderId here
     * is always null.
     */
    private fun parsePublicChatNotificationMessage(data: Map<String, String>): RemoteMessageModel? {
        try {
            val sender = JSONObject(data["sender"])
            val model = RemoteMessageModel(
                messageId = data["message_id"]?.toInt(),
                senderFullName = data["grp_name"],
                body = data["body"],
                senderId = data["grp_id"]?.toInt(),
                type = data["type"]?.toInt(),
                id = sender.getInt("id"),
                full_name = sender.getString("full_name"),
                avatar = sender.getString("avatar"),
                counter = data["counter"]?.toInt()
            )
            Log.d(TAG, "parseChatNotificationMessage: success => $model")
            Log.d(TAG, "parseChatNotificationMessage: success => ${model.senderFullName}")
            return model
        } catch (e: Exception) {
            Log.d(TAG, "parseChatNotificationMessage: Exception => " + e.message)
            return null
        }
    }


    /**
     * Called if the FCM registration token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the FCM registration
     * token is initially generated so this is where you would retrieve the token.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Log.d(TAG, "onNewToken => " + newToken)
        // Stored under the same "device_token" key that
        // GenerateDeviceTokenService.getFirebaseDeviceToken writes, before the token is passed on.
        Settings.saveInPreference(AppController.context, "device_token", newToken)
        generateDeviceTokenService.startSubscriptionService(newToken)
    }

}
