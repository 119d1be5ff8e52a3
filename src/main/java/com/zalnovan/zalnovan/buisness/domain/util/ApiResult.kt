/*
 * Wraps a call outcome in one of three subclasses, each setting status, data, message and loading
 * flag through the base constructor. Callers can branch on status or on subclass. Error never
 * carries data, and only Loading can report isLoading as true.
 */
package com.zalnovan.zalnovan.buisness.domain.util

sealed class ApiResult<out T>(
        val status: Status,
        val data: T?,
        val stateMessage: StateMessage? = null,
        val isLoading: Boolean
) {


    /**
     * stateMessage is null unless a uiState is given.
     */
    data class Success<out R>(val _data: R?, val uiState: UiState?) : ApiResult<R>(
            status = Status.SUCCESS,
            data = _data,
            stateMessage = uiState?.let { StateMessage(it) },
            isLoading = false,
    )

    /**
     * Always builds a Toast UiState from the exception text, messageType and code. code defaults
     * to 0 when omitted.
     */
    data class Error(
            val exception: String?,
            val code: Int? = 0,
            val messageType: MessageType
    ) : ApiResult<Nothing>(
            status = Status.ERROR,
            data = null,
            stateMessage = StateMessage(
                    uiState = UiState(
                            message = exception,
                            messageType = messageType,
                            uiComponentType = UIComponentType.Toast,
                            statusCode = code
                    )
            ),
            isLoading = false,
    )

    data class Loading<out R>(val loading: Boolean = true) : ApiResult<R>(
            status = Status.LOADING,
            data = null,
            stateMessage = null,
            isLoading = loading,
            )

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

}
