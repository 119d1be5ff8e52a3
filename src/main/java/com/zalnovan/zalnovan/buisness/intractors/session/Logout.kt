/*
 * Logs out by calling authTokenDao.clearTokens() between a loading state and a success dialog
 * state; if anything throws, an error dialog carrying the exception message is emitted instead.
 */
package com.zalnovan.zalnovan.buisness.intractors.session

import com.zalnovan.zalnovan.buisness.datasource.cache.auth.AuthTokenDao
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.buisness.domain.util.MessageType
import com.zalnovan.zalnovan.buisness.domain.util.SuccessHandling
import com.zalnovan.zalnovan.buisness.domain.util.UIComponentType
import com.zalnovan.zalnovan.buisness.domain.util.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class Logout(
    private val authTokenDao: AuthTokenDao
) {

    fun execute(): Flow<DataState<UiState>> = flow {

        // Collectors see loading before the clear starts.
        emit(DataState.loading())
        // The success state is built and emitted only after this returns, so a failed clear never
        // reports logout success.
        authTokenDao.clearTokens()

        val dataState: DataState<UiState> =
            DataState.data(
                    null,
                    UiState(SuccessHandling.SUCCESS_LOGOUT, UIComponentType.Dialog, MessageType.Success)
             )

        emit(dataState)
    }.catch { e ->
        e.printStackTrace()

        emit(
            DataState.error(
                UiState(
                    e.message,
                    UIComponentType.Dialog,
                    MessageType.Error
                )
            )
        )

    }
}
