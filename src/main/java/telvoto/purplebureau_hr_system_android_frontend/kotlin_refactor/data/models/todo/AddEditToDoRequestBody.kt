package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo

import com.google.gson.annotations.SerializedName

/**
 * Body of a task add or edit, and the task the server sends back after an edit. Related records
 * go by id; dates are "yyyy-MM-dd". Callers fill it positionally, so the order is fixed.
 */
data class AddEditToDoRequestBody(
    @SerializedName("file")
    val file: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("category_id")
    val categoryId: Int?,
    @SerializedName("pos_lat")
    val posLat: String?,
    @SerializedName("is_assigned_to_group")
    val isAssignedToGroup: Boolean,
    @SerializedName("reminder_date")
    val reminderDate: String?,
    @SerializedName("group_id")
    val groupId: Int?,
    @SerializedName("progress")
    val progress: Int?,
    @SerializedName("voice_note")
    val voiceNote: String,
    @SerializedName("project_id")
    val projectId: Int?,
    @SerializedName("due_date")
    val dueDate: String?,
    @SerializedName("pos_long")
    val posLong: String?,
    @SerializedName("finished_date")
    val finishedDate: String?,
    @SerializedName("assigned_to_id")
    val assignedToId: Int?,
    @SerializedName("done")
    val done: Boolean,
    @SerializedName("client_id")
    val clientId: Int?,
    @SerializedName("phone_notification")
    val phoneNotification: String,
    @SerializedName("work_date")
    val startDate: String?,
    @SerializedName("task_id")
    val taskId: Int?,
    @SerializedName("note")
    val note: String?
)
