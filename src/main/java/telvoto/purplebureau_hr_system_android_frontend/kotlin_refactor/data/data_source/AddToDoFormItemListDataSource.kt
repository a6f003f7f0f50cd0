/*
 * Pages the list items for the add-to-do form from the API, passing one listingItem with each
 * request and keying pages by number from 1. Pages only move forward, and an empty page ends
 * loading.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source

import androidx.paging.PagingSource

import java.io.IOException

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.ListingResponseData

import retrofit2.HttpException

class AddToDoFormItemListDataSource(private val listingItem: String) : PagingSource<Int, ListingResponseData>() {
    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, ListingResponseData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListingResponseData> {
        return try {
            val page = params.key ?: 1

            val response = ServiceBuilder.api.getAddToDoFormItemList(listingItem, page)
            // A missing body, as Retrofit gives for error status codes, throws HttpException,
            // which the catch below turns into LoadResult.Error.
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
