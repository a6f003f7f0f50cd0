/*
 * Feeds Paging with received informer history, asking ServiceBuilder.api for numbered pages from 1
 * upward and only moving forward. Each load returns a page, or an error when the body or its data
 * is missing or the call throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications

import androidx.paging.PagingSource
import java.io.IOException
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newHistoryReceiver.Data

class InfromerReceivedDataSource : PagingSource<Int, Data>() {

    /**
     * Returning null makes every refresh start again from page 1, since load treats a null key as
     * the first page.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, Data>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {

        val page = params.key ?: 1
        return try {

            val response = ServiceBuilder.api.getInformerReceivedHistory(page)
            val resp = response.body()?.data ?: return LoadResult.Error(retrofit2.HttpException(response))

            // An empty page ends paging; for example, an empty page 4 gives nextKey null, so page
            // 5 is never requested.
            val nextPage = if (resp.isEmpty()) {
                null
            }else {
                page + 1
            }
            LoadResult.Page(
                data = resp,
                prevKey = null,
                nextKey = nextPage
            )

        }catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: retrofit2.HttpException) {
            return LoadResult.Error(e)
        }
    }
}
