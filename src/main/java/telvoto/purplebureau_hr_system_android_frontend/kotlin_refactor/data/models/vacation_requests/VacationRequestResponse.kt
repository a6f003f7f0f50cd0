/*
 * Wraps a list of vacation request items together with the Links and Meta objects that come with
 * it, as Gson deserializes them.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.Links
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.Meta

/**
 * Every property is nullable, so a payload without one of these keys still parses; callers must
 * handle null data as well as an empty list.
 */
data class VacationRequestResponse(
    @SerializedName("data")
    val data: ArrayList<VacationRequestResponseData>?,
    @SerializedName("links")
    val links: Links?,
    @SerializedName("meta")
    val meta: Meta?
): Serializable
