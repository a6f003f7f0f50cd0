/*
 * One public game category as parsed by Gson, with its id, active flag and display name.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.GameModels

import com.google.gson.annotations.SerializedName

data class PublicCategory  (
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("name")
    val name: String

)
