/*
 * Maps a Gson-parsed clients response: the ClientData records under "data", plus the sibling
 * "links" and "meta" objects as Links and Meta.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.clients

import com.google.gson.annotations.SerializedName
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.Links
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.Meta

data class ClientsResponse(
    @SerializedName("data")
    val data: List<ClientData>,
    @SerializedName("links")
    val links: Links,
    @SerializedName("meta")
    val meta: Meta
)
