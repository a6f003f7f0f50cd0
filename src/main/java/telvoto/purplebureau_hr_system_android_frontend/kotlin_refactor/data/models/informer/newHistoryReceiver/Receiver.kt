/*
 * Holds the receiver's full name and id, which is read as a string.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newHistoryReceiver

import com.google.gson.annotations.SerializedName

data class Receiver(
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: String
)
