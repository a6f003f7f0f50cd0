package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of a pick list (category, branch, client, project, group, task, employee): an id and a
 * display text in name or, for lists that have no name, title. Also the shape of the objects a
 * to-do task points to, so it travels inside a Serializable Task.
 */
data class ListingResponseData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?
) : Serializable
