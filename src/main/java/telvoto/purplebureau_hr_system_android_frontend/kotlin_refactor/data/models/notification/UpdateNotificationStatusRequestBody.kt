/*
 * Gson serializes this request body for a notification status update using snake_case keys;
 * employeeId is a String while the other four fields are Int.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification

import com.google.gson.annotations.SerializedName

data class UpdateNotificationStatusRequestBody (
    @SerializedName("employee_id")
    val employeeId: String,
    @SerializedName("account_id")
    val accountId: Int,
    @SerializedName("notification_id")
    val notificationId: Int,
    @SerializedName("received_or_seen")
    val receivedOrSeen: Int,
    @SerializedName("sender_from")
    val senderFrom: Int,
)
