package com.zalnovan.zalnovan.buisness.datasource.network.destinations

import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data
import com.zalnovan.zalnovan.buisness.datasource.network.util.PageNumberPagingSource

/**
 * Pages of MainService.destinations.
 */
class DestinationPagingSource(
    mainService: MainService,
    token: String
) : PageNumberPagingSource<Data>({ page -> mainService.destinations(token, page) })
