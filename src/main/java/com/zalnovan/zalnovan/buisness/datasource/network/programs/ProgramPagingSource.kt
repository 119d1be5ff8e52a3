package com.zalnovan.zalnovan.buisness.datasource.network.programs

import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.Data
import com.zalnovan.zalnovan.buisness.datasource.network.util.PageNumberPagingSource

/**
 * Pages of MainService.programs.
 */
class ProgramPagingSource(
    mainService: MainService,
    token: String
) : PageNumberPagingSource<Data>({ page -> mainService.programs(token, page) })
