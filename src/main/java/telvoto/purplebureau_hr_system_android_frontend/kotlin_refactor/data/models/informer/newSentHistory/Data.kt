/*
 * Holds one sent-history entry; Gson fills each property from the JSON key in its SerializedName
 * and builds the nested sender as a Sender object.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newSentHistory

import com.google.gson.annotations.SerializedName

data class Data(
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
)
