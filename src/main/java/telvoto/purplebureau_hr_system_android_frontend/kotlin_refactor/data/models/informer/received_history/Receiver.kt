/*
 * Receiver of a notification; being Serializable lets an InformerReceivedResponseItem holding it
 * be Java-serialized.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.received_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Receiver(
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: String
) : Serializable
