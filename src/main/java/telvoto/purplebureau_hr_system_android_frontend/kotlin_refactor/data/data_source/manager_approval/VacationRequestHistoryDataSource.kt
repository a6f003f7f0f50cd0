/*
 * Feeds the Paging library vacation request history from the service API, one numbered page per
 * load and forward only, and turns every failure into LoadResult.Error.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval

import androidx.paging.PagingSource
import javax.inject.Inject
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests.VacationRequestResponseData

class VacationRequestHistoryDataSource @Inject constructor(
    val serviceApi: ServiceAPI
) : PagingSource<Int, VacationRequestResponseData>() {

    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, VacationRequestResponseData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VacationRequestResponseData> {
        try {
            // A null key marks the first load.
            val curPage = params.key ?: 1
            val response = serviceApi.getVacationRequestsHistory(page = curPage)

            return if(response.isSuccessful) {
                // A missing body or data field throws here, and the catch below turns it into
                // LoadResult.Error.
                val data = response.body()?.data!!
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey =  if (data.isEmpty()) null else (curPage+1)
                )
            } else {
                throw Exception()
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
