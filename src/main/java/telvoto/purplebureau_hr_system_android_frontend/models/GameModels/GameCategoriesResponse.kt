/*
 * Gson maps the game categories reply here: assigned categories arrive as a single string and
 * public ones as a PublicCategory list, beside game type and maximum response time.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.GameModels

import com.google.gson.annotations.SerializedName

data class GameCategoriesResponse (
    @SerializedName("assigned_to_me_categories")
    val assignedToMeCategories: String,
    @SerializedName("game_max_response_time")
    val gameMaxResponseTime: Int,
    @SerializedName("game_type")
    val gameType: Int,
    @SerializedName("public_categories")
    val publicCategories: List<PublicCategory>
)
