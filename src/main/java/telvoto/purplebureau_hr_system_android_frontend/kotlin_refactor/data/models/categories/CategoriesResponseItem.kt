/*
 * Carries one category entry read from JSON, with its creator and last editor nested as CreatedBy
 * and UpdatedBy objects.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.categories

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as the raw strings the JSON holds, and updatedById is kept alongside the nested
 * updatedBy object, each as given.
 */
data class CategoriesResponseItem(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("created_by")
    val createdBy: CreatedBy,
    @SerializedName("employee_id")
    val employeeId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image_mobile")
    val imageMobile: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("updated_by")
    val updatedBy: UpdatedBy,
    @SerializedName("updated_by_id")
    val updatedById: Int,
    @SerializedName("url")
    val url: String
)
