package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.send_notification

import com.google.gson.annotations.SerializedName

/**
 * A notification sent to the listed employees. allEmployees and subordinates are "true"/"false"
 * strings; pb, mobileInformer and desktopInformer choose where it is delivered (the app, the
 * informer on phones, the informer on desktops).
 */
data class SendNotificationRequestBody(
    @SerializedName("employee_id_list")
    val employeeIdList: ArrayList<String>,
    @SerializedName("all_employees")
    val allEmployees: String,
    @SerializedName("subordinates")
    val subordinates: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("pb")
    val pb: Boolean,
    @SerializedName("mobile_informer")
    val mobileInformer: Boolean,
    @SerializedName("desktop_informer")
    val desktopInformer: Boolean
)
