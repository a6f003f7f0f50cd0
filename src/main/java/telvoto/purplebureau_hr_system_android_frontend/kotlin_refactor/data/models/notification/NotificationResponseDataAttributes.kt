/*
 * Holds a notification's content, status and flags as Gson maps them from the attributes object;
 * timestamps stay raw strings and are not parsed here.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only employee, receivedAt and seenAt are nullable; employeeIdList arrives as one String that is
 * not split here, and desktopIanformer reads "desktop_informer".
 */
data class NotificationResponseDataAttributes(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("employee")
    val employee: Employee?,
    @SerializedName("employee_id_list")
    val employeeIdList: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_title")
    val statusTitle: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("received_at")
    val receivedAt: String?,
    @SerializedName("seen_at")
    val seenAt: String?,
    @SerializedName("pb")
    val pb: Boolean,
    @SerializedName("mobile_informer")
    val mobileInformer: Boolean,
    @SerializedName("desktop_informer")
    val desktopIanformer: Boolean
): Serializable
