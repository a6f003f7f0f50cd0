package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer

import com.google.gson.annotations.SerializedName
import telvoto.purplebureau_hr_system_android_frontend.models.informer_notifications.sender_history.Data

/**
 * One page of the informer server's notification history, the entries wrapped under "data".
 */
data class NotificationsHistoryResponse(
    @SerializedName("data")
    val data: List<Data>
)
