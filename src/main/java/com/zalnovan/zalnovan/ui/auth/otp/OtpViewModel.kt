/*
 * Runs the OTP request and verification calls for the UI. Each method launches a coroutine in the
 * view model's scope and collects a repository flow. The matching LiveData is set to loading when
 * collection starts, then to each emitted DataState. A verified token is also handed to the
 * session manager.
 */
package com.zalnovan.zalnovan.ui.auth.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovan.zalnovan.buisness.domain.model.AuthToken
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.buisness.intractors.auth.otp.OtpImpl
import com.zalnovan.zalnovan.ui.auth.session.SessionEvents
import com.zalnovan.zalnovan.ui.auth.session.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

class OtpViewModel @Inject constructor(
    private val repository: OtpImpl,
    private val sessionManager: SessionManager
) : ViewModel() {

    val otpRequest = MutableLiveData<DataState<Response<ResponseBody>>>()
    val verifyState = MutableLiveData<DataState<AuthToken?>>()

    fun requestOtp(body: HashMap<String, String>) {
        viewModelScope.launch {
            repository.otpRequest(body)
                .onStart {
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    otpRequest.value = DataState.loading()
                }
                .catch {
                    // Errors are only logged, so the LiveData keeps its last value, which stays
                    // loading if the flow fails before emitting.
                    Timber.e(it)
                }
                .collect {
                    otpRequest.value = it
                }
        }
    }

    fun verifyOtp(body: HashMap<String, String>) {
        viewModelScope.launch {
            repository.verifyOtp(body)
                .onStart {
                    verifyState.value = DataState.loading()
                }
                .catch {
                    Timber.e(it)
                }
                .collect {
                    verifyState.value = it
                    // Every emission carrying a non-null token sends a Login event, so two such
                    // emissions would log in twice.
                    it.data?.let {
                        sessionManager.onTriggerEvent(SessionEvents.Login(it))
                    }
                }
        }
    }
}
