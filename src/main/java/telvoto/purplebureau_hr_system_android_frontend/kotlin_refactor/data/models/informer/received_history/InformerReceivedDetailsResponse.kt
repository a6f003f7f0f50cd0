/*
 * Holds one received notification's details in the same JSON shape as a sent entry; as
 * Serializable, Java serialization also requires its nested sender to be serializable.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.received_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InformerReceivedDetailsResponse(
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
