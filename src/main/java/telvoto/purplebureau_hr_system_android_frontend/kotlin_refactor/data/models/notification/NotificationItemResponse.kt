/*
 * Wraps a single notification under the JSON "data" key, unlike the list-based
 * NotificationResponse.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification

import com.google.gson.annotations.SerializedName

data class NotificationItemResponse (
    @SerializedName("data")
    val data: NotificationResponseData,
)
