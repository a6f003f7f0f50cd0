/*
 * Holds one branch record read from JSON by Gson, binding each snake_case key to a camelCase
 * property.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.branches

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so a whole instance can go through Java serialization; coordinates stay
 * strings as received.
 */
data class OurBranchesResponseItem(
    @SerializedName("address")
    val address: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("pos_lat")
    val posLat: String,
    @SerializedName("pos_lng")
    val posLng: String,
    @SerializedName("url")
    val url: String
) : Serializable
