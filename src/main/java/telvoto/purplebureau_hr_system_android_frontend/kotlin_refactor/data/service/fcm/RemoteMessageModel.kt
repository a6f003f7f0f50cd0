/*
 * Holds the fields of a push notification and builds instances from an FCM data map.
 * parseRemoteMessage reads flat keys, while parseChatNotificationMessage takes sender details from
 * a JSON "sender" entry and returns null when parsing fails. Neither parser reads the receiver's
 * own fields, so any instance can call them. The companion invoke lets callers build a model from
 * chat-style arguments.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.service.fcm

import android.util.Log

import org.json.JSONObject

data class RemoteMessageModel(
    val id: Int?,
    val title: String?,
    val body: String?,
    val modelId: Int?,
    val modelType: Int?,
    val senderId: Int?,
    val senderFullName: String?,
    val senderAvatar: String?,
    val counter: Int?,
) {
    private val TAG = RemoteMessageModel::class.java.simpleName

    /**
     * Both id and modelId come from "model_id". A missing key yields null, but a non-numeric value
     * makes toInt throw NumberFormatException, which this method does not catch.
     */
    fun parseRemoteMessage(data: MutableMap<String, String>): RemoteMessageModel {
        return RemoteMessageModel(
            id = data["model_id"]?.toInt(),
            title = data["title"],
            body = data["body"],
            modelId = data["model_id"]?.toInt(),
            modelType = data["model_type"]?.toInt(),
            senderId = data["sender_id"]?.toInt(),
            senderFullName = data["sender_full_name"],
            senderAvatar = data["sender_avatar"],
            counter = data["counter"]?.toInt()
        )
    }

    fun parseChatNotificationMessage(
        data: MutableMap<String, String>,
        body: String
    ): RemoteMessageModel? {
        // every sender data is a json object in Chat message
        try {
            // A missing sender field makes getString or getInt throw JSONException, and a
            // non-numeric id makes toInt throw; the catch below logs either case and the method
            // returns null.
            val senderInfoAsJson = JSONObject(data["sender"])
            return RemoteMessageModel(
                id = data["message_id"]?.toInt(),
                title = senderInfoAsJson.getString("sender_full_name"),
                body = body,
                modelId = senderInfoAsJson.getInt("sender_id"),
                modelType = data["type"]?.toInt(),
                senderId = senderInfoAsJson.getInt("sender_id"),
                senderFullName = senderInfoAsJson.getString("sender_full_name"),
                senderAvatar = senderInfoAsJson.getString("sender_avatar"),
                counter = data["counter"]?.toInt()
            )
        } catch (e: Exception) {
            Log.d(TAG, "parseChatNotificationMessage: Exception => ${e.message}")
        }

        return null
    }

    companion object {
        /**
         * FCMService names the constructor arguments after what they carry in a push (message id,
         * conversation name and id, chat type, sender); they fill the constructor in order.
         */
        operator fun invoke(
            messageId: Int?, senderFullName: String?, body: String?, senderId: Int?, type: Int?,
            id: Int?, full_name: String?, avatar: String?, counter: Int?
        ) = RemoteMessageModel(messageId, senderFullName, body, senderId, type, id, full_name, avatar, counter)
    }
}
