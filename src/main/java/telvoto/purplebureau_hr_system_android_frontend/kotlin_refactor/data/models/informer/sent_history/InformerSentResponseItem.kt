/*
 * Describes one sent notification in the sent history list, mapping each JSON key through
 * @SerializedName; sentAt stays as the raw string.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.sent_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sender here is the one in sent_history, which is a separate type from the received_history
 * Sender even though the fields match.
 */
data class InformerSentResponseItem(
    @SerializedName("message")
    val message: String,
    @SerializedName("notification_id")
    val notificationId: Int,
    @SerializedName("sender")
    val sender: Sender,
    @SerializedName("sent_at")
    val sentAt: String,
    @SerializedName("sent_from_os")
    val sentFromOs: Int,
    @SerializedName("title")
    val title: String
) : Serializable
