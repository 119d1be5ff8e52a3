/*
 * Looks up a saved session for a phone number: after a loading state it resolves the cached
 * account, then that account's token, and emits the token or a success message; thrown exceptions
 * become an error state.
 */
package com.zalnovan.zalnovan.buisness.intractors.session

import com.zalnovan.zalnovan.buisness.datasource.cache.account.AccountDao
import com.zalnovan.zalnovan.buisness.datasource.cache.auth.AuthTokenDao
import com.zalnovan.zalnovan.buisness.datasource.cache.auth.toAuthToken
import com.zalnovan.zalnovan.buisness.domain.model.AuthToken
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.buisness.domain.util.ErrorHandling
import com.zalnovan.zalnovan.buisness.domain.util.MessageType
import com.zalnovan.zalnovan.buisness.domain.util.UIComponentType
import com.zalnovan.zalnovan.buisness.domain.util.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Paired with MessageType.Success, so a check that finds no saved session ends as a success, not
 * an error.
 */
const val RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE = "Done checking for previously authenticated user."

class CheckPreviousAuthUser(
    private val accountDao: AccountDao,
    private val authTokenDao: AuthTokenDao
) {

    /**
     * Finds the saved account of this phone number and its token. Without one, the flow ends
     * with the done message and no data.
     */
    fun execute(phoneNumber: String): Flow<DataState<AuthToken>> = flow {
        emit(DataState.loading())
        // A missing account or a missing token row for account.pk both leave authToken null.
        val authToken = accountDao.searchByPhone(phoneNumber)?.let { account ->
            authTokenDao.searchByPk(account.pk)?.toAuthToken()
        }
        // A row whose token is null also counts as no session, so data carries only a usable
        // token.
        if (authToken?.token != null) {
            emit(DataState.data(response = null, data = authToken))
        } else {
            emit(
                DataState.data(
                    response = UiState(
                        RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE,
                        UIComponentType.None,
                        MessageType.Success
                    )
                )
            )
        }
    }.catch { e ->
        e.printStackTrace()
        // Every failure here reports the fixed ERROR_NO_PREVIOUS_AUTH_USER text; the exception
        // message is dropped.
        emit(
            DataState.error(
                UiState(
                    ErrorHandling.ERROR_NO_PREVIOUS_AUTH_USER,
                    UIComponentType.None,
                    MessageType.Error
                )
            )
        )
    }
}
