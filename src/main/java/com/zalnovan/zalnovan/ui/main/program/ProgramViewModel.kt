/*
 * Gives the program screens create, read, update, delete and a paged list, passing the session
 * token captured at construction to ProgramRepository on every request. Create, read, update and
 * delete each have their own buffered channel, exposed through receiveAsFlow. The call sends a
 * Loading result first via onStart, then forwards each repository result, so each value reaches
 * one collector only and is never replayed.
 */
package com.zalnovan.zalnovan.ui.main.program

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.zalnovan.zalnovan.buisness.datasource.datastore.AppDataStore
import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.create.CreateProgramResponses
import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.Data
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.intractors.programs.ProgramRepository
import com.zalnovan.zalnovan.ui.auth.session.SessionManager

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.http.Body

class ProgramViewModel
@Inject
constructor(
    private val repository: ProgramRepository,
    sessionManager: SessionManager,
    val prefs: AppDataStore,
    ) : ViewModel(){

    // Read once when the view model is built, so a later token change is not seen here. Throws if
    // there is no session state or it holds no token.
    val token  = sessionManager.state.value!!.authToken?.token!!


    /**
     ****** fetch program from server ******
     */
    fun getprograms() :  Flow<PagingData<Data>>{
        // Each call builds a new paging flow from the repository. cachedIn keeps loaded pages for
        // that flow while viewModelScope is alive, so collecting it again reuses them instead of
        // starting over.
        return repository.pagination(token = token).cachedIn(viewModelScope)
    }


    /**
     ****** create program ******
     */
    private val createChannel = Channel<ApiResult<CreateProgramResponses>>(Channel.BUFFERED)
    // Results wait in the channel's buffer until a collector takes them; send suspends once the
    // buffer is full.
    val createStateFlow : Flow<ApiResult<CreateProgramResponses>> = createChannel.receiveAsFlow()
    // Unlike the other operations, this runs in the caller's coroutine and suspends until the
    // repository flow completes, so cancelling the caller also stops forwarding results.
    suspend fun createProgram(
         @Body param : HashMap<String, Any>
    ) {
        repository.create(
            token = token,
            param = param
        )
            .onStart {
                createChannel.send(ApiResult.Loading())
            }
            .collect{
                createChannel.send(it)
            }
    }



    /**
     ****** read program ******
     */
    private val readChannel = Channel<ApiResult<Data>>(Channel.BUFFERED)
    val readProgramStateFlow: Flow<ApiResult<Data>> = readChannel.receiveAsFlow()
    // The launched coroutine belongs to viewModelScope, so it is cancelled when the view model is
    // cleared.
    fun readProgram(id: Int){
        viewModelScope.launch {
            repository.read(
                token = token,
                id = id
            ).onStart { readChannel.send(ApiResult.Loading()) }
                .collect {
                    readChannel.send(it)
                }
        }
    }


    /**
     ****** update program ******
     */
    private val updateChannel = Channel<ApiResult<Data>>(Channel.BUFFERED)
    val updateStateFlow = updateChannel.receiveAsFlow()
    fun updateProgram(
        id : Int,
        body : HashMap<String, Any>
    ){
        viewModelScope.launch {
            repository.update(
                token = token,
                id= id,
                body = body
            ).onStart { updateChannel.send(ApiResult.Loading()) }
                .collect {
                    updateChannel.send(it)
                }
        }
    }

    private val deleteChannel = Channel<ApiResult<ResponseBody>>(Channel.BUFFERED)
    val deleteStateFlow : Flow<ApiResult<ResponseBody>> = deleteChannel.receiveAsFlow()
    // The returned Job lets the caller wait for the delete to finish or cancel it.
    fun deleteProgram(
       id: Int
    ) : Job = viewModelScope.launch {
        repository.deleteProgram(
            token = token,
            id = id
        ).onStart {
            deleteChannel.send(ApiResult.Loading())
        }.collect {
            deleteChannel.send(it)
        }
    }




}
