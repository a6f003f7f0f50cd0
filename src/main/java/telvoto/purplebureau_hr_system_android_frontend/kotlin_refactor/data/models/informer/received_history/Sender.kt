/*
 * Holds the full name and string ID of the person who sent a received notification.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.received_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sender(
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: String
) : Serializable
