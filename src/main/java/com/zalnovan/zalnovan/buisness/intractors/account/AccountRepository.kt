/*
 * Reads and updates the account profile through MainService, passing the token unchanged and
 * handing each service call to the inherited getResult, which yields a Flow of ApiResult.
 */
package com.zalnovan.zalnovan.buisness.intractors.account

import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.buisness.datasource.network.account.AccountResponses
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.domain.util.BaseDataSource

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

class AccountRepository constructor(
    private val accountService: MainService
) : BaseDataSource() {

    suspend fun getProfile(token: String): Flow<ApiResult<AccountResponses>> = getResult {
        accountService.profile(token)
    }

    /**
     * The map's string pairs go to the service as given, with no key checks here.
     */
    suspend fun updateProfile(
        token: String,
        hashMap: HashMap<String, String>
    ): Flow<ApiResult<AccountResponses>> = getResult {
        accountService.updateProfile(token, hashMap)
    }

}
