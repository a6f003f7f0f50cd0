/*
 * Pages through informer notification history on the sender side, with the same injected request
 * arguments, page size 10 and forward-only numbering from 1 as the receiver source. A missing body
 * or data list is reported as an IOException with a fixed message rather than as an HTTP error.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications

import androidx.paging.PagingSource
import java.io.IOException
import javax.inject.Inject
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI
import telvoto.purplebureau_hr_system_android_frontend.models.informer_notifications.sender_history.Data

class NotificationsSenderHistoryDataSource @Inject constructor(
    val serviceApi: ServiceAPI,
    val informerUrl: String,
    val accountId: Int,
    val employeeId: String,
    val isAdmin: Boolean
) : PagingSource<Int, Data>() {

    /**
     * Null means a refresh always restarts at page 1.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, Data>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        val page = params.key ?: 1

        return try {
            val notificationsSenderHistoryResponse = serviceApi.getInformerNotificationsHistoryResponse(
                informerUrl, accountId, employeeId, page, 10, isAdmin
            )

            // This IOException is returned rather than thrown, so it bypasses the catch blocks
            // below and goes straight to Paging as the error.
            val notificationsSenderHistory = notificationsSenderHistoryResponse.body()?.data
                ?: return LoadResult.Error(IOException("History response has no data"))

            // Paging stops after the first empty page; for example, an empty page 6 sets nextKey
            // to null.
            val nextPage = if (notificationsSenderHistory.isEmpty()) {
                null
            } else {
                page + 1
            }

            LoadResult.Page(
                data = notificationsSenderHistory,
                prevKey = null,
                nextKey = nextPage
            )

        }catch (e: IOException) {
            // Thrown network and HTTP failures are wrapped as load errors, and anything else
            // propagates.
            return LoadResult.Error(e)
        } catch (e: retrofit2.HttpException) {
            return LoadResult.Error(e)
        }
    }
}
