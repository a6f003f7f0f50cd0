package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo

import com.google.gson.annotations.SerializedName

/**
 * One group of the to-do list: its heading (a date "yyyy-MM-dd" or a category name, depending on
 * the filter) and the tasks under it.
 */
data class ToDoListResponseItem(
    @SerializedName("group_by")
    val groupBy: String,
    @SerializedName("tasks")
    val tasks: List<Task>
)
