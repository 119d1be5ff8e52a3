/*
 * App-wide session held as LiveData. Events go through onTriggerEvent to login, logout, a check
 * for a previous user, or dropping the head message. At construction, a phone number saved in the
 * data store triggers the previous-user check, and a token found there signs the user in. Logout
 * clears the token only on success. Its messages are queued without duplicates for the UI to show
 * one at a time.
 */
package com.zalnovan.zalnovan.ui.auth.session

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnovan.zalnovan.buisness.datasource.datastore.AppDataStore
import com.zalnovan.zalnovan.buisness.domain.model.AuthToken
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.buisness.domain.util.StateMessage
import com.zalnovan.zalnovan.buisness.domain.util.doesMessageAlreadyExistInQueue
import com.zalnovan.zalnovan.buisness.intractors.session.CheckPreviousAuthUser
import com.zalnovan.zalnovan.buisness.intractors.session.Logout
import com.zalnovan.zalnovan.ui.util.DataStoreKeys
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The one session of the app: who is signed in, and the messages waiting to be shown. At start it
 * looks for the user saved at the last sign-in.
 */
@Singleton
class SessionManager
@Inject
constructor(
    private val checkPreviousAuthUser: CheckPreviousAuthUser,
    private val logout: Logout,
    private val appDataStoreManager: AppDataStore,
) {
    // Main dispatcher, because setting LiveData.value is only allowed on the main thread. The
    // scope is never cancelled and lives as long as this singleton.
    private val sessionScope = CoroutineScope(Main)

    // It starts with a SessionState, so every state.value!! below holds.
    private val _state = MutableLiveData(SessionState())
    val state: LiveData<SessionState> get() = _state

    init {
        sessionScope.launch {
            // A null value (no saved user) launches nothing and leaves the session signed out.
            appDataStoreManager.readValue(stringPreferencesKey(DataStoreKeys.PREVIOUS_AUTH_USER))
                ?.let { phoneNumber ->
                    onTriggerEvent(SessionEvents.CheckPreviousAuthUser(phoneNumber))
                }
        }
    }

    fun onTriggerEvent(event: SessionEvents) {
        when (event) {
            is SessionEvents.Login -> login(event.authToken)
            is SessionEvents.Logout -> logout()
            is SessionEvents.CheckPreviousAuthUser -> collect(checkPreviousAuthUser.execute(event.phoneNumber))
            is SessionEvents.OnRemoveHeadFromQueue -> removeHeadFromQueue()
        }
    }

    private fun login(authToken: AuthToken) {
        // copy keeps the queue and loading flag and only swaps the token.
        _state.value = state.value!!.copy(authToken = authToken)
    }

    private fun logout() {
        sessionScope.launch {
            logout.execute().collect { dataState ->
                _state.value = state.value!!.copy(isLoading = dataState.isLoading)
                // On an error the token stays, so the user remains signed in.
                if (dataState.status == DataState.Status.SUCCESS) {
                    _state.value = state.value!!.copy(authToken = null)
                }
                // Logout hands its success message on as the data, an error as the message; they
                // are queued after the sign-out, so the sign-in screen shows them.
                dataState.data?.let { appendToMessageQueue(StateMessage(it)) }
                dataState.stateMessage?.let { appendToMessageQueue(it) }
            }
        }
    }

    /**
     * A found token signs the user in; otherwise the state stays signed out.
     */
    private fun collect(flow: Flow<DataState<AuthToken>>) {
        sessionScope.launch {
            flow.collect { dataState ->
                _state.value = state.value!!.copy(isLoading = dataState.isLoading)
                dataState.data?.let { login(it) }
                dataState.stateMessage?.let { Timber.d(it.uiState.message) }
            }
        }
    }

    private fun appendToMessageQueue(stateMessage: StateMessage) {
        val queue = state.value!!.queue
        // A message already in the queue is skipped, so repeated emissions do not show it twice.
        if (!stateMessage.doesMessageAlreadyExistInQueue(queue)) {
            queue.add(stateMessage)
            // The queue was changed in place. Re-setting a copy that holds the same queue is what
            // makes observers fire.
            _state.value = state.value!!.copy(queue = queue)
        }
    }

    private fun removeHeadFromQueue() {
        val queue = state.value!!.queue
        // Mutates the shared queue object, so the previous state value sees the removal too.
        queue.remove()
        _state.value = state.value!!.copy(queue = queue)
    }
}
