/*
 * Login contract: takes a request body and returns a flow of data states carrying an auth token.
 */
package com.zalnovan.zalnovan.buisness.intractors.auth

import com.zalnovan.zalnovan.buisness.domain.model.AuthToken
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface AuthIntractor {
    fun login(
        body: RequestBody,
    ): Flow<DataState<AuthToken>>
}
