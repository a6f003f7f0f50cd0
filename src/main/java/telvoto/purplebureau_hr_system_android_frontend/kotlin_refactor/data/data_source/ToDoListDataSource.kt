/*
 * Pages to-do items from the API for one filter value, ten items per request, starting at page 1.
 * Each page's key is one more than the last, and loading stops once a page comes back empty.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source

import androidx.paging.PagingSource

import java.io.IOException

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.ToDoListResponseItem

import retrofit2.HttpException

class ToDoListDataSource(val filter: String) : PagingSource<Int, ToDoListResponseItem>() {
    /**
     * With no refresh key, a refresh reloads from page 1.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, ToDoListResponseItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ToDoListResponseItem> {
        return try {
            val page = params.key ?: 1

            val response = ServiceBuilder.api.getToDoList(filter = filter, page = page, perPage = 10)
            // A null body, as Retrofit gives for error status codes, throws HttpException and ends
            // up as LoadResult.Error below.
            val data = response.body()?.data ?: throw HttpException(response)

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
