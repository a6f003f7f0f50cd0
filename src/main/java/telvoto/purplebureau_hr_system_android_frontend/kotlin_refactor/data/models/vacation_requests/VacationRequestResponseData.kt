/*
 * Holds one vacation request as Gson decodes it from a JSON response, binding each property to the
 * snake_case key in its SerializedName annotation rather than to its Kotlin name.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets an instance be written with Java serialization, which succeeds
 * only if the nested Employee and RequestsDefinition values are serializable too.
 * requestsDefinition is the only property typed nullable, so callers must handle its absence.
 * Count-like and id-like values such as numberDays and parentCreatorId are kept as text and must
 * be parsed before any arithmetic.
 */
data class VacationRequestResponseData(
	@SerializedName("approval_hint")
	val approvalHint: String,
	@SerializedName("attachment")
	val attachment: String,
	@SerializedName("comment")
	val comment: String,
	@SerializedName("edit")
	val edit: Int,
	@SerializedName("employee")
	val employee: Employee,
	@SerializedName("end_time")
	val endTime: String,
	@SerializedName("from")
	val from: String,
	@SerializedName("id")
	val id: Int,
	@SerializedName("number_days")
	val numberDays: String,
	@SerializedName("parent_creator_id")
	val parentCreatorId: String,
	@SerializedName("requests_definition")
	val requestsDefinition: RequestsDefinition?,
	@SerializedName("show_buttons")
	val showButtons: Boolean,
	@SerializedName("skip_apporvals")
	val skipApporvals: Boolean,
	@SerializedName("skip_conditions")
	val skipConditions: Boolean,
	@SerializedName("skip_eligibility")
	val skipEligibility: Boolean,
	@SerializedName("start_time")
	val startTime: String,
	@SerializedName("status")
	val status: String,
	@SerializedName("status_change_user_id")
	val statusChangeUserId: String,
	@SerializedName("status_hr")
	val statusHr: String,
	@SerializedName("status_manager")
	val statusManager: String,
	@SerializedName("status_reason")
	val statusReason: String,
	@SerializedName("status_reason_text")
	val statusReasonText: String,
	@SerializedName("status_title")
	val statusTitle: String,
	@SerializedName("to")
	val to: String,
	@SerializedName("url")
	val url: String
): Serializable
