/*
 * Runs a login request on the view model's coroutine scope and publishes every state it yields
 * through LiveData. A loading state is posted before the flow starts, and each state carrying a
 * token also fires a session login event.
 */
package com.zalnovan.zalnovan.ui.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnovan.zalnovan.buisness.domain.model.AuthToken
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.buisness.intractors.auth.AuthImpl
import com.zalnovan.zalnovan.ui.auth.session.SessionEvents
import com.zalnovan.zalnovan.ui.auth.session.SessionManager

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import okhttp3.RequestBody

import timber.log.Timber

class AuthViewModel
@Inject
constructor(
    private val repository: AuthImpl, private val sessionManager: SessionManager
) : ViewModel() {
    val dataState: MutableLiveData<DataState<AuthToken>> = MutableLiveData()
    fun authenticate(body: RequestBody) {
        viewModelScope.launch {
            repository.login(body)
                .onStart {
                    // setValue needs the main thread, which viewModelScope's default dispatcher
                    // gives.
                    dataState.setValue(DataState.loading())
                }
                .catch { e ->
                    Timber.e("Message: ${e.localizedMessage}")
                }
                .collect { state ->
                    dataState.value = state
                    // Only states with non-null data reach the session manager.
                    state.data?.let {
                        sessionManager.onTriggerEvent(SessionEvents.Login(it))
                    }
                }
        }
    }
}
