/*
 * Holds the full name and id of whoever created a category entry.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.categories

import com.google.gson.annotations.SerializedName

data class CreatedBy(
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: Int
)
