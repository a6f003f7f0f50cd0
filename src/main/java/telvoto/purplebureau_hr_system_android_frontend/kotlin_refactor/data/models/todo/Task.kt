package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.ListingResponseData

/**
 * One to-do task as the list returns it. Serializable, because the edit screen receives it in an
 * Intent. Dates are ISO strings ("2021-03-05T00:00:00.000Z"); callers keep the part before 'T'.
 * done is mutable: ticking a task flips it before the task is sent back.
 */
data class Task(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("done")
    var done: Boolean,
    @SerializedName("progress")
    val progress: Int?,
    @SerializedName("pos_lat")
    val posLat: String?,
    @SerializedName("pos_long")
    val posLong: String?,
    @SerializedName("due_date")
    val dueTo: String?,
    @SerializedName("work_date")
    val startDate: String?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("category")
    val category: ListingResponseData?,
    @SerializedName("group")
    val group: ListingResponseData?,
    @SerializedName("project")
    val project: ListingResponseData?,
    @SerializedName("client")
    val client: ListingResponseData?,
    @SerializedName("assigned_to")
    val assignedTo: ListingResponseData?,
    @SerializedName("task")
    val task: ListingResponseData?
) : Serializable
