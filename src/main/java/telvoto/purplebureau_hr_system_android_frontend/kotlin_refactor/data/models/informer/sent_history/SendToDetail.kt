/*
 * Describes one recipient of a sent notification, with a status code and the OS code of the
 * receiving device.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.sent_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * receivedAt and seenAt are nullable, so a recipient with no receive or seen time is stored as
 * null.
 */
data class SendToDetail(
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("notification_status")
    val notificationStatus: Int,
    @SerializedName("received_at")
    val receivedAt: String?,
    @SerializedName("receiver_os")
    val receiverOs: Int,
    @SerializedName("seen_at")
    val seenAt: String?
) : Serializable
