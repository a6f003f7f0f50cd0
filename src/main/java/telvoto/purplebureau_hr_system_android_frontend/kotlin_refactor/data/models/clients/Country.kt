/*
 * Holds a country's id and name, both typed Any, so their JSON value type is kept.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.clients

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("id")
    val id: Any,
    @SerializedName("name")
    val name: Any
)
