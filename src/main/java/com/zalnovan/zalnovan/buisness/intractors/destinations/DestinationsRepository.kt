/*
 * Gives the destination screens their server calls. paginate turns MainService.destinations into a
 * PagingData flow through DestinationPagingSource, while create, update, loginInstagram and
 * deleteDestination each run one MainService request inside BaseDataSource's getResult. Every call
 * takes the token as passed in.
 */
package com.zalnovan.zalnovan.buisness.intractors.destinations

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.DestinationPagingSource
import com.zalnovan.zalnovan.buisness.domain.util.BaseDataSource
import java.util.HashMap

/**
 * The only state is mainService. The paging factory captures the token, so a new token needs a
 * fresh paginate flow.
 */
class DestinationsRepository(private val mainService: MainService) : BaseDataSource() {

    /**
     * A new paging source each time paging is invalidated; pages hold 10 items, no placeholders.
     */
    fun paginate(token: String) =
        Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false), pagingSourceFactory = {
            DestinationPagingSource(mainService, token)
        }).flow

    suspend fun create(token: String, body: HashMap<String, Any>) =
        getResult { mainService.addDestination(token, body) }

    suspend fun update(token: String, id: Int, body: HashMap<String, Any>) =
        getResult { mainService.updateDestination(token, id, body) }

    suspend fun loginInstagram(token: String, id: Int, body: HashMap<String, Any>) =
        getResult { mainService.loginInstagram(token, id, body) }

    suspend fun deleteDestination(token: String, id: Int) =
        getResult { mainService.deleteDestination(token, id) }
}
