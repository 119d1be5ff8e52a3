/*
 * Fetches the app version from MainService by passing the suspend service call to the getResult
 * helper inherited from BaseDataSource, which returns it as a Flow of ApiResult.
 */
package com.zalnovan.zalnovan.buisness.intractors

import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.buisness.datasource.network.VersionResponse
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.domain.util.BaseDataSource

import kotlinx.coroutines.flow.Flow

class MainRepository constructor(
    private val mainService: MainService
) : BaseDataSource() {

    suspend fun appVersion(): Flow<ApiResult<VersionResponse>> = getResult {
        mainService.version()
    }

}
