/*
 * Holds an id and name pair typed Any, so Gson keeps whatever JSON value type arrives.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.clients

import com.google.gson.annotations.SerializedName

data class CompanyDecisionContact(
    @SerializedName("id")
    val id: Any,
    @SerializedName("name")
    val name: Any
)
