/*
 * Holds the sender's full name and id, read as a string as in Receiver.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newHistoryReceiver

import com.google.gson.annotations.SerializedName

data class Sender(
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: String
)
