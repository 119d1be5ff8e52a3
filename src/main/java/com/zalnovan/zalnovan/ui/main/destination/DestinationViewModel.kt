/*
 * Exposes destination listing and changes to the UI, each authorized with a token captured once at
 * construction. Listing returns a paged flow cached in the view model scope. Create, update,
 * Instagram login and delete each launch a coroutine that forwards a Loading result, then every
 * repository emission, into that action's own buffered channel. The UI reads each channel through
 * its receiveAsFlow view, so a result is delivered once and not replayed to later collectors.
 */
package com.zalnovan.zalnovan.ui.main.destination

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.intractors.destinations.DestinationsRepository
import com.zalnovan.zalnovan.ui.auth.session.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class DestinationViewModel
@Inject
constructor(
    private val repository: DestinationsRepository,
    sessionManager : SessionManager
) : ViewModel(){
    val token: String

    // receiveAsFlow gives each element to a single collector, so two collectors split the results
    // between them rather than both seeing every one.
    private val updateChannel = Channel<ApiResult<Data>>(Channel.BUFFERED)
    val updateStateFlow: Flow<ApiResult<Data>>
            = updateChannel.receiveAsFlow()

    private val createChannel = Channel<ApiResult<Data>>(Channel.BUFFERED)
    val createStateFlow: Flow<ApiResult<Data>>
            = createChannel.receiveAsFlow()

    private val loginChannel = Channel<ApiResult<ResponseBody>>(Channel.BUFFERED)
    val loginStateFlow: Flow<ApiResult<ResponseBody>>
            = loginChannel.receiveAsFlow()

    private val deleteChannel = Channel<ApiResult<ResponseBody>>(Channel.BUFFERED)
    val deleteStateFlow: Flow<ApiResult<ResponseBody>>
            = deleteChannel.receiveAsFlow()

    init {
        // Construction throws if the session state is null or has no token. The token is read
        // only here, so later session changes are not seen.
        this.token = sessionManager.state.value!!.authToken?.token!!
    }

    // cachedIn keeps loaded pages in viewModelScope, so a screen that collects the returned flow
    // again, such as after rotation, gets them back without reloading.
    fun getdestinations(): Flow<PagingData<Data>> {
        return repository.paginate(token).cachedIn(viewModelScope)
    }

    // onStart sends Loading before the repository flow emits anything. If the buffer is full and
    // nothing collects, send suspends this coroutine.
    fun create(body : HashMap<String, Any>): Job = viewModelScope.launch {
        repository.create(token, body)
            .onStart {
                createChannel.send(ApiResult.Loading())
            }
            .collect {
                createChannel.send(it)
            }
    }

    // Each call launches its own job, so results of overlapping updates can interleave in
    // updateChannel.
    fun update(id: Int, body : HashMap<String, Any>): Job = viewModelScope.launch {
        repository.update(token, id, body)
            .onStart {
                updateChannel.send(ApiResult.Loading())
            }
            .collect {
                updateChannel.send(it)
            }
    }


    fun loginInstagram(id: Int, body : HashMap<String, Any>): Job = viewModelScope.launch {
        repository.loginInstagram(token, id, body)
            .onStart {
                loginChannel.send(ApiResult.Loading())
            }
            .collect {
                loginChannel.send(it)
            }
    }

    fun deleteDestination(id: Int): Job = viewModelScope.launch {
        repository.deleteDestination(token, id)
            .onStart {
                deleteChannel.send(ApiResult.Loading())
            }
            .collect {
                deleteChannel.send(it)
            }
    }
}
