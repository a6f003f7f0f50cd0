/*
 * Carries request counts read from JSON: one overall total, then separate totals for accepted,
 * pending and rejected requests.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Extra(
    @SerializedName("total")
    val total: Int,
    @SerializedName("total_accepted")
    val totalAccepted: Int,
    @SerializedName("total_pending")
    val totalPending: Int,
    @SerializedName("total_rejected")
    val totalRejected: Int
): Serializable
