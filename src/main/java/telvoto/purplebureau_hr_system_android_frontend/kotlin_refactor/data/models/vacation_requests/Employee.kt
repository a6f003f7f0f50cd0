/*
 * Holds one employee's JSON fields as Gson maps them by the SerializedName keys; Serializable lets
 * the object travel whole.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Employee(
    @SerializedName("avatar_mobile")
    val avatarMobile: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: Int
): Serializable
