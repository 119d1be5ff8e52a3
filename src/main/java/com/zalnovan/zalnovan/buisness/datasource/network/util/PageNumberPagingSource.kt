package com.zalnovan.zalnovan.buisness.datasource.network.util

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * One page of a list as the API's paginator answers it; pages are numbered from 1, and the last
 * one is reached when currentPage >= lastPage.
 */
interface Page<T> {
    val data: List<T>
    val currentPage: Int
    val lastPage: Int
}

/**
 * Loads the pages that [loadPage] asks for, from page 1. A failed call becomes a load error, which
 * the list shows with its retry.
 */
open class PageNumberPagingSource<T : Any>(
    private val loadPage: suspend (page: Int) -> Page<T>
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        return try {
            val response = loadPage(page)
            LoadResult.Page(
                data = response.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.currentPage >= response.lastPage) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
