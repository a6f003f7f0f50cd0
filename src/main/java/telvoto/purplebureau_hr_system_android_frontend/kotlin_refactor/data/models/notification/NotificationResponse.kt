/*
 * Models a notification list response. The "data" array becomes NotificationResponseData items,
 * and links and meta are nullable so a response without those keys still parses.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.Links
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.Meta

data class NotificationResponse(
    @SerializedName("data")
    val data: List<NotificationResponseData>,
    @SerializedName("links")
    val links: Links?,
    @SerializedName("meta")
    val meta: Meta?,
): Serializable
