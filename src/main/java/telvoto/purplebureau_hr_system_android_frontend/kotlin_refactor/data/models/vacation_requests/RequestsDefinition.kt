/*
 * Describes one kind of request as Gson reads it from JSON: its id, code, type, name and hint,
 * plus flags for the approvals it needs and whether it adds from-and-to values.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two approval flags are independent Booleans, so HR and manager approval may both be required
 * at once.
 */
data class RequestsDefinition(
    @SerializedName("action_hr_approval_required")
    val actionHrApprovalRequired: Boolean,
    @SerializedName("action_manager_approval_required")
    val actionManagerApprovalRequired: Boolean,
    @SerializedName("add_from_and_to")
    val addFromAndTo: Boolean,
    @SerializedName("code")
    val code: String,
    @SerializedName("hint")
    val hint: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String
): Serializable
