/*
 * Pages pending vacation requests from the service API for the Paging library, starting at page 1
 * and only moving forward; the class is open so that it can be subclassed.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval

import androidx.paging.PagingSource
import javax.inject.Inject
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests.VacationRequestResponseData

open class VacationRequestPendingDataSource @Inject constructor(
    val serviceApi: ServiceAPI
) : PagingSource<Int, VacationRequestResponseData>() {
    /**
     * With no refresh key, an invalidation reloads from page 1 instead of the last viewed
     * position.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, VacationRequestResponseData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VacationRequestResponseData> {
        try {
            val curPage = params.key ?: 1
            val response = serviceApi.getPendingVacationRequests(page = curPage)
            return if (response.isSuccessful) {
                // A null body or data field throws NullPointerException, which is reported as an
                // error page.
                val data = response.body()?.data!!
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = if (data.isEmpty()) null else (curPage + 1)
                )
            } else {
                // An unsuccessful HTTP status takes the same error path as a thrown exception.
                throw Exception()
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
