/*
 * Describes one received notification: the sent fields plus receiver, status and receipt times; it
 * is Serializable, as is its nested Receiver.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.received_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InformerReceivedResponseItem(
    @SerializedName("message")
    val message: String,
    @SerializedName("notification_id")
    val notificationId: Int,
    @SerializedName("notification_status")
    val notificationStatus: Int,
    @SerializedName("received_at")
    val receivedAt: String?,
    @SerializedName("receiver")
    val receiver: Receiver,
    @SerializedName("receiver_os")
    val receiverOs: Int,
    @SerializedName("seen_at")
    val seenAt: String?,
    @SerializedName("sender")
    val sender: Sender,
    @SerializedName("sent_at")
    val sentAt: String,
    @SerializedName("sent_from_os")
    val sentFromOs: Int,
    @SerializedName("title")
    val title: String
) : Serializable
