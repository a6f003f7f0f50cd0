/*
 * Holds the Gson-parsed flags on which games can be played; every field is nullable, so absent
 * JSON keys become null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.GameModels

import com.google.gson.annotations.SerializedName

data class GamesCanPlayModel(
    @SerializedName("have_public_game")
    val havePublicGame: Boolean?,
    @SerializedName("multi_player")
    val multiPlayer: Int?,
    @SerializedName("status")
    val status: String?
)
