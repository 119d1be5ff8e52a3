/*
 * Runs the OTP login steps as cold flows of DataState built on AuthService calls. otpRequest sends
 * the body and emits either the raw successful response or an error UiState shown as a toast,
 * carrying the converted error body and the HTTP code. verifyOtp goes further on success: it
 * caches the account and a Bearer-prefixed auth token through the two DAOs, stores the phone
 * number and user id in the data store, then emits the token. Exceptions in both methods are
 * emitted as states by handleUseCaseException instead of reaching the collector.
 */
package com.zalnovan.zalnovan.buisness.intractors.auth.otp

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

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The DAOs and the data store are written only by verifyOtp; otpRequest uses just the service.
 */
class OtpImpl(
    private val authApi: AuthService,
    private val accountDao: AccountDao,
    private val authTokenDao: AuthTokenDao,
    private val appDataStoreManager: AppDataStore,
): OtpIntractor {
    /**
     * Nothing runs until the flow is collected; flowOn moves the request onto the IO dispatcher,
     * and the trailing catch emits an error state for anything thrown upstream that escapes the
     * inner try.
     */
    override suspend fun otpRequest(body: HashMap<String, String>):
            Flow<DataState<Response<ResponseBody>>?> = flow {
                try {
                    val response = authApi.otpRequest(body)
                    if (response.isSuccessful){
                        // The whole Retrofit response is passed through as data, so callers read
                        // its body themselves.
                        emit(
                            DataState.data(
                            response = null,
                            data = response
                        )
                        )
                    }else {
                        emit(DataState.error(
                            uiState = UiState(
                                message = ErrorHandling.convertErrorBody(response),
                                uiComponentType = UIComponentType.Toast ,
                                messageType = MessageType.Error,
                                statusCode = response.code()
                            )
                        ))
                    }
                }catch (e: Exception){
                    emit(handleUseCaseException(e))
                }
    }.catch { emit(handleUseCaseException(it)) }.flowOn(Dispatchers.IO)
    override suspend fun verifyOtp(body: HashMap<String, String>):
            Flow<DataState<AuthToken?>> =
        flow {
            try {
                val response = authApi.verifyOtp(body)

                // A non-2xx reply emits one error state and ends the flow, so nothing is cached.
                if (!response.isSuccessful) {
                    emit(DataState.error(
                        uiState = UiState(
                            message = ErrorHandling.convertErrorBody(response),
                            uiComponentType = UIComponentType.Toast ,
                            messageType = MessageType.Error,
                            statusCode = response.code()
                        )
                    ))
                    return@flow
                }

                // If a successful reply has no body, the flow completes without emitting any
                // state.
                val user = response.body() ?: return@flow

                // insert into cache
                accountDao.insertOrIgnore(
                    Account(
                        pk = user.user.id,
                        phoneNumber =  user.user.cellphone
                    ).toEntity()
                )



                // insert into cache
                val authToken = AuthToken(
                    accountPk = user.user.id,
                    token = "Bearer ${user.token}"
                )
                // The token row is saved after the account row, so a failed token insert can leave
                // the account row cached.
                val result = authTokenDao.insert(authToken.toEntity())

                // A negative row id counts as a failed save; the exception thrown here is caught
                // below and emitted as an error state before the data store is touched.
                if (result < 0){
                    throw Exception(ErrorHandling.ERROR_SAVE_AUTH_TOKEN)
                }

                // The phone number and numeric user id are stored only after both cache writes
                // have gone through.
                appDataStoreManager.setValue(
                    stringPreferencesKey(DataStoreKeys.PREVIOUS_AUTH_USER),
                    user.user.cellphone
                )
                appDataStoreManager.setValue(
                    intPreferencesKey(DataStoreKeys.USER_ID),
                    user.user.id
                )

                // The emitted token already carries the prefix, so a server token abc is handed on
                // as "Bearer abc".
                emit(DataState.data(
                    response = null,
                    data = authToken
                ))
            } catch (e: Exception) {
                // This flow has no flowOn and no trailing catch, unlike otpRequest, so it runs on
                // the collector's dispatcher.
                emit(handleUseCaseException(e))
            }
        }
}
