/*
 * Maps one group object from JSON, binding the snake_case keys to camelCase properties through
 * Gson's SerializedName.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.groups

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings. Gson sets fields by reflection, so a key missing from the JSON
 * leaves its non-null property null.
 */
data class GroupsResponseItem(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("employee_id")
    val employeeId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("rtl_description")
    val rtlDescription: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("url")
    val url: String
)
