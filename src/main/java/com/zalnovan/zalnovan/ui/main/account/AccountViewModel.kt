/*
 * Loads and updates the signed-in user's profile through the repository, forwarding each result,
 * led by a Loading value, into buffered channels that the UI reads as flows. Fetch and update
 * results travel on separate channels, so collectors of one never see the other. Logout is handed
 * to the session manager.
 */
package com.zalnovan.zalnovan.ui.main.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnovan.zalnovan.buisness.datasource.network.account.AccountResponses
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.intractors.account.AccountRepository
import com.zalnovan.zalnovan.ui.auth.session.SessionEvents
import com.zalnovan.zalnovan.ui.auth.session.SessionManager

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AccountViewModel @Inject constructor(
    private val repository: AccountRepository,
    private val sessionManager: SessionManager
) : ViewModel() {
    private var job: Job? = null
    /**
     * Read once at construction; the double-bang throws if the session state or its token is null,
     * so this object can only be created while signed in.
     */
    private val token = sessionManager.state.value!!.authToken?.token!!;
    private val dataChannel: Channel<ApiResult<AccountResponses?>> = Channel(Channel.BUFFERED);
    /**
     * receiveAsFlow hands each value to only one collector, and sends suspend only once the buffer
     * is full.
     */
    val dataProfileStateFlow: Flow<ApiResult<AccountResponses?>> = dataChannel.receiveAsFlow();

    private val updateChannel: Channel<ApiResult<AccountResponses?>> = Channel(Channel.BUFFERED);
    val updateStateFlow: Flow<ApiResult<AccountResponses?>> = updateChannel.receiveAsFlow();

    //fetch data
    fun getProfile() {
        job = viewModelScope.launch {
            val data = repository.getProfile(token);
            // Loading is sent before the repository flow starts emitting.
            data.onStart {
                dataChannel.send(ApiResult.Loading())
            }.collect {
                dataChannel.send(it);
            }

        }
    }

    fun updateProfile(body: HashMap<String, String>) {
        viewModelScope.launch {
            val data = repository.updateProfile(token, hashMap = body);
            data.onStart {
                updateChannel.send(ApiResult.Loading())
            }.collect {
                updateChannel.send(it);
            }
        }
    }

    fun logout(){
        sessionManager.onTriggerEvent(SessionEvents.Logout)
    }

    //cancel job after view model destroyed
    override fun onCleared() {
        super.onCleared()
        job?.cancel();
    }
}
