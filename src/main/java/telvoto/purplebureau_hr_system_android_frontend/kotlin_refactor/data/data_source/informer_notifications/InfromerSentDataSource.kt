/*
 * Feeds Paging with sent informer history the same way: numbered pages from 1 through
 * ServiceBuilder.api, forward only, with the first empty page ending the list.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications

import androidx.paging.PagingSource
import java.io.IOException
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newSentHistory.Data

class InfromerSentDataSource : PagingSource<Int, Data>() {
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, Data>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {

        val page = params.key ?: 1
        return try {

            val response = ServiceBuilder.api.getInformerSentHistory(page)
            // Only a missing body becomes an error here; the data list is then read straight from
            // the body.
            val resp = (response.body() ?: return LoadResult.Error(retrofit2.HttpException(response))).data

            // A non-empty page 2 yields nextKey 3, while an empty one yields null and loading
            // stops.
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
