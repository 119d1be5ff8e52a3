/*
 * Sends RTMP destination requests to MainService and forwards the token unchanged on each call.
 * One-shot calls go through getResult from BaseDataSource, while the destination list is loaded
 * page by page through a Paging pager.
 */
package com.zalnovan.zalnovan.buisness.intractors.rtmp

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.DestinationPagingSource
import com.zalnovan.zalnovan.buisness.domain.util.BaseDataSource

class RtmpRepository(private val mainService: MainService) : BaseDataSource() {

    suspend fun get(token: String) =
        getResult {
            mainService.get(token, 1)
        }

    /**
     * Loads pages of 10 with placeholders off. The factory builds a new DestinationPagingSource on
     * each call, because a paging source cannot be reused once it is invalidated.
     */
    fun paginate(token: String) =
        Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false), pagingSourceFactory = {
            DestinationPagingSource(mainService, token)
        }).flow

    suspend fun createActiveDestination(
        token: String,
        programId: Int,
        desId: Int
    ) =
        getResult {
            mainService.activeDestinationOnProgram(
                token,
                programId,
                desId
            )
        }

    suspend fun fetchActiveDestinations(
        token: String,
        programId: Int,
    ) =
        getResult {
            // This uses the same service method as createActiveDestination, but without a
            // destination id.
            mainService.activeDestinationOnProgram(
                token,
                programId
            )
        }

    suspend fun deleteActiveDes(
        token: String,
        id: Int
    ) = getResult {
        mainService.deleteActiveDestinationOnProgram(
            token,
            id
        )
    }
}
