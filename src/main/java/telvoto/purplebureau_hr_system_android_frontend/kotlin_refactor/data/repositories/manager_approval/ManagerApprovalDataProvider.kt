/*
 * Declares one suspending call that sends an action id for a request id and returns AccRejResponse
 * wrapped in Resource.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.manager_approval

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse

interface ManagerApprovalDataProvider {
    suspend fun acceptOrRejectRequest(requestId: Int, actionId: Int): Resource<AccRejResponse?>
}
