/*
 * Pairs one sent notification's details with its list of recipients, read from the JSON keys given
 * in each @SerializedName annotation.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.sent_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also needs NotificationDetails and every SendToDetail to be
 * Serializable, and both are.
 */
data class InformerSentDetailsResponse(
    @SerializedName("notification_details")
    val notificationDetails: NotificationDetails,
    @SerializedName("send_to_details")
    val sendToDetails: List<SendToDetail>
) : Serializable
