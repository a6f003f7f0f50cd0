/*
 * Pages notifications from the API for the given path, starting at page 1 and moving forward one
 * page per load until the server returns an empty list. Network and HTTP failures become
 * LoadResult.Error.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source

import androidx.paging.PagingSource

import java.io.IOException

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification.NotificationResponseData

import retrofit2.HttpException

class NotificationDataSource(val path: String) :
    PagingSource<Int, NotificationResponseData>() {
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, NotificationResponseData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationResponseData> {
        return try {
            val page = params.key ?: 1

            val response = ServiceBuilder.api.getNotifications(path, page)
            // Unsuccessful status codes are returned as errors here, before the body is read.
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            val data = response.body()?.data!!

            // For example, if page 4 comes back empty, nextKey is null and no page after it is
            // requested.
            val nextPage = if (data.isEmpty()) null else page + 1
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextPage
            )
        }
        catch (e: IOException) {
            LoadResult.Error(e)
        }
        catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
