package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo

import com.google.gson.annotations.SerializedName

/**
 * The grouped to-do list, the groups wrapped under "data".
 */
data class ToDoListResponse(
    @SerializedName("data")
    val data: List<ToDoListResponseItem>
)
