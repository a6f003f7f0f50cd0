/*
 * Sender of a sent-history entry; Gson reads its id as a String, not a number.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newSentHistory

import com.google.gson.annotations.SerializedName

data class Sender(
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: String
)
