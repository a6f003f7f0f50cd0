/*
 * Describes the employee embedded in a notification's attributes, with Gson mapping the snake_case
 * JSON keys onto these fields.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Employee(
    @SerializedName("avatar_mobile")
    val avatarMobile: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("job")
    val job: String
): Serializable
