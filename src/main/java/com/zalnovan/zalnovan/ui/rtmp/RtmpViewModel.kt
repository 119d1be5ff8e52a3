/*
 * Manages a program's active destinations and pages through destinations, publishing each network
 * result into LiveData. Each repository call returns a Flow; the matching LiveData is set to
 * Loading when the flow starts, then receives every ApiResult the flow emits. All requests reuse
 * the token read at construction and run in viewModelScope, so they stop when the ViewModel is
 * cleared.
 */
package com.zalnovan.zalnovan.ui.rtmp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.Data
import com.zalnovan.zalnovan.buisness.domain.model.ActiveDestinationResponse
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.intractors.rtmp.RtmpRepository
import com.zalnovan.zalnovan.buisness.intractors.rtmp.network_response.FetchActiveDestination
import com.zalnovan.zalnovan.ui.auth.session.SessionManager

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import timber.log.Timber

class RtmpViewModel @Inject constructor(
    private val repository: RtmpRepository,
    state: SavedStateHandle,
    sessionManager: SessionManager
) : ViewModel() {
    private var jobForCancel: Job? = null
    /**
     * Null when the saved state has no entry under "items".
     */
    val item = state.get<Data>("items")
    /**
     * Read once at construction. The !! throws if there is no session state or it carries no
     * token, so this ViewModel can only be built after sign-in.
     */
    private val token=sessionManager.state.value!!.authToken?.token!!

    /**
     * Each holds the latest result of one operation. They are set with value, which works because
     * viewModelScope runs on the main dispatcher.
     */
    val fetchActiveState :MutableLiveData<ApiResult<FetchActiveDestination>> =  MutableLiveData()
    val activeState:MutableLiveData<ApiResult<ActiveDestinationResponse>> =  MutableLiveData()
    val deleteState:MutableLiveData<ApiResult<ResponseBody>> =  MutableLiveData()

    fun fetchActiveDes(programId: Int) {
        // Requires item to be present, since the !! throws otherwise.
        Timber.d("Call activeDes ${item?.id!!}")
        // A second call cancels the earlier job, so its late result can't overwrite a newer one.
        jobForCancel?.cancel()
        jobForCancel= viewModelScope.launch {
            repository.fetchActiveDestinations(token,programId).onStart {
                fetchActiveState.value= ApiResult.Loading()
            }.collect {
                fetchActiveState.value=it
            }
        }
    }

    /**
     * Returns the Job so the caller can wait for or cancel the delete. Earlier deletes are not
     * cancelled, so overlapping calls write deleteState in the order they finish.
     */
    fun deleteActiveDes(id: Int):Job{
       return viewModelScope.launch {
            repository.deleteActiveDes(token,id).onStart{
                deleteState.value= ApiResult.Loading()
            }.collect{
                deleteState.value=it
            }
        }
    }

    /**
     * Each call builds a new paging flow. cachedIn keeps its loaded pages for as long as
     * viewModelScope lives.
     */
    fun getdestinations(): Flow<PagingData<com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data>> =
        repository.paginate(token).cachedIn(viewModelScope)

    /**
     * Overlapping calls are not cancelled, and each one writes into activeState.
     */
    fun activeDes(programId: Int,desId:Int){
        viewModelScope.launch {
            repository.createActiveDestination(token,programId,desId).onStart {
                activeState.value= ApiResult.Loading()
            }.collect{
                activeState.value=it
            }
        }
    }
}
