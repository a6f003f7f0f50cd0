package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base

import com.google.gson.annotations.SerializedName

/**
 * One page of a pick list, the entries wrapped under "data".
 */
data class ListingResponse(
    @SerializedName("data")
    val data: List<ListingResponseData>
)
