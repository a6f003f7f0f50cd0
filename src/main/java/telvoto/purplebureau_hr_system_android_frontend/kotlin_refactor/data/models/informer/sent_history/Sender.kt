/*
 * Holds the sender's full name and string ID within the sent history models.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.sent_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This type is Serializable, which lets the types that contain it be serialized too.
 */
data class Sender(
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: String
) : Serializable
