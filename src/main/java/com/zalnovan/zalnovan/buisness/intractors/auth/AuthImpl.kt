/*
 * Logs a user in over the network and saves the result locally. The returned flow calls the auth
 * service. On a successful response that has a body, it caches the account and a bearer-prefixed
 * token, stores the user's cellphone and id in the data store, and then emits the token. A failed
 * response becomes a toast error with the status code. Any exception, including a failed token
 * save, is turned into an emitted state by handleUseCaseException.
 */
package com.zalnovan.zalnovan.buisness.intractors.auth

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zalnovan.zalnovan.buisness.datasource.cache.account.AccountDao
import com.zalnovan.zalnovan.buisness.datasource.cache.account.toEntity
import com.zalnovan.zalnovan.buisness.datasource.cache.auth.AuthTokenDao
import com.zalnovan.zalnovan.buisness.datasource.cache.auth.toEntity
import com.zalnovan.zalnovan.buisness.datasource.datastore.AppDataStore
import com.zalnovan.zalnovan.buisness.datasource.network.auth.AuthService
import com.zalnovan.zalnovan.buisness.datasource.network.util.handleUseCaseException
import com.zalnovan.zalnovan.buisness.domain.model.Account
import com.zalnovan.zalnovan.buisness.domain.model.AuthToken
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.buisness.domain.util.ErrorHandling
import com.zalnovan.zalnovan.buisness.domain.util.MessageType
import com.zalnovan.zalnovan.buisness.domain.util.UIComponentType
import com.zalnovan.zalnovan.buisness.domain.util.UiState
import com.zalnovan.zalnovan.ui.util.DataStoreKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

/**
 * Connects the remote auth API to the account cache, the token cache and the preference store, all
 * of which login uses in turn.
 */
class AuthImpl(
    private val authApi: AuthService,
    private val accountDao: AccountDao,
    private val authTokenDao: AuthTokenDao,
    private val appDataStoreManager: AppDataStore


) : AuthIntractor {

    override fun login(
        body: RequestBody
    ): Flow<DataState<AuthToken>> = flow {
        try {
            val response =
                authApi.login(body)
            if (response.isSuccessful) {
                // A successful response with no body ends the flow without emitting anything.
                if (response.body() == null) {
                    return@flow
                }
                val account = response.body()!!.user
                // The account row is written before the token, whose accountPk holds the same id.
                accountDao.insertOrIgnore(Account(account.id, account.cellphone).toEntity())

                val authToken = AuthToken(
                    accountPk = account.id,
                    token = "Bearer ${response.body()!!.token}"
                )
                val result = authTokenDao.insert(authToken.toEntity())
                // A negative insert result counts as a failed save; the thrown exception is caught
                // below and emitted like any other.
                if (result < 0){
                    throw Exception(ErrorHandling.ERROR_SAVE_AUTH_TOKEN)
                }
                appDataStoreManager.setValue(
                    stringPreferencesKey(DataStoreKeys.PREVIOUS_AUTH_USER),
                    response.body()!!.user.cellphone
                )
                appDataStoreManager.setValue(
                    intPreferencesKey(DataStoreKeys.USER_ID),
                    response.body()!!.user.id
                )
                emit(DataState.data(
                    response = null,
                    data = authToken
                ))


            } else {
                // The toast text comes from the parsed error body, and the HTTP status code is
                // attached.
                emit(
                    DataState.error<AuthToken>(
                        uiState =
                        UiState(
                            message =
                            ErrorHandling.convertErrorBody(response),
                            uiComponentType = UIComponentType.Toast,
                            messageType = MessageType.Error,
                            statusCode = response.code()
                        )
                    )
                )
            }
        }catch (e: Exception){
            emit(handleUseCaseException(e))
        }
    }

}
