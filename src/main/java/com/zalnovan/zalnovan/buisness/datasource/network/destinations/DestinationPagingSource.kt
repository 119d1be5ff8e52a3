package com.zalnovan.zalnovan.buisness.datasource.network.destinations

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data

/**
 * Pages of MainService.destinations, numbered from 1. A failed call becomes a load error, which
 * the list shows with its retry.
 */
class DestinationPagingSource(
    private val mainService: MainService,
    private val token: String
) : PagingSource<Int, Data>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        val page = params.key ?: 1
        return try {
            val response = mainService.destinations(token, page)
            LoadResult.Page(
                data = response.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.currentPage >= response.lastPage) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Data>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
