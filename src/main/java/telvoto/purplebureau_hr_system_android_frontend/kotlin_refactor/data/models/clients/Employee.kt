/*
 * Maps a JSON object's "id" and "name" keys to a typed Int and String.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.clients

import com.google.gson.annotations.SerializedName

data class Employee(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
