/*
 * Serves a manager's view of vacation requests through two paged streams, one for pending requests
 * and one for history, plus a call that accepts or rejects one request. The streams build new data
 * sources from the injected ones and reuse only their serviceApi. The accept/reject call goes
 * straight to ServiceBuilder.api and turns every outcome into a Resource, thrown exceptions
 * included.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.google.gson.JsonObject

import javax.inject.Inject

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestHistoryDataSource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestPendingDataSource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.manager_approval.ManagerApprovalDataProvider
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse

import org.json.JSONObject

open class ManagerApprovalRepository @Inject constructor(
    private val vacationRequestPendingDataSource: VacationRequestPendingDataSource,
    private val vacationRequestHistoryDataSource: VacationRequestHistoryDataSource,
) : ManagerApprovalDataProvider {

    /**
     * The factory builds a new source each time the Pager asks for one, because a Pager cannot
     * reuse a source after invalidation. Pages hold 10 items and show no placeholders.
     */
    fun getVacationRequestsPending() =
        Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                VacationRequestPendingDataSource(vacationRequestPendingDataSource.serviceApi)
            }).flow

    /**
     * Uses the same paging setup as the pending stream, over the request history.
     */
    fun getVacationRequestsHistory() =
        Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                VacationRequestHistoryDataSource(vacationRequestHistoryDataSource.serviceApi)
            }).flow


    override suspend fun acceptOrRejectRequest(
        requestId: Int,
        actionId: Int
    ): Resource<AccRejResponse> {

        // Sends {"vacation_transaction": {"status": "<actionId>"}}, so an actionId of 2 goes out
        // as the string "2".
        val statusObject = JsonObject().apply {
            addProperty("status", actionId.toString())
        }

        val requestBody = JsonObject().apply {
            add("vacation_transaction", statusObject)
        }

        try {
            val response = ServiceBuilder.api.acceptOrRejectRequest(requestId, requestBody)

            // A successful reply with no body still becomes an error that carries the HTTP
            // message.
            return if (response.isSuccessful) {
                response.body()?.let {
                    return@let Resource.Success(it)
                } ?: Resource.Error(response.message())
            } else {
                // On 422, returns the first entry of the error body's base array, so
                // {"base":["Already approved"]} gives Error("Already approved"). A body without
                // that shape falls to the catch and reports the parser's message.
                if (response.code() == 422) {
                    val error = response.errorBody()?.string().toString()
                    try {
                        val errorObj = JSONObject(error)
                        val err = errorObj.getJSONArray("base").get(0).toString()
                        Resource.Error(err)

                    } catch (e: java.lang.Exception) {
                        Resource.Error(e.message)
                    }

                } else {
                    Resource.Error(response.message())
                }

            }

        } catch (e: Exception) {
            // Failures thrown by the call itself come back as an error and are not rethrown.
            return Resource.Error(e = e)
        }
    }

}
