/*
 * Represents one notification, with its id and type at the top level and its content nested under
 * the JSON "attributes" key.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationResponseData(
    @SerializedName("attributes")
    val notificationResponseDataAttributes: NotificationResponseDataAttributes,
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String
): Serializable
